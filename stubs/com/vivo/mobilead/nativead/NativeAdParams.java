/*
 * Stand-in for vivo's ads SDK, which no registry serves: only the members the vivo ads adapter
 * calls.
 */
package com.vivo.mobilead.nativead;

public class NativeAdParams {
    private final String positionId;
    private int adCount = 1;

    private NativeAdParams(String positionId) {
        this.positionId = positionId;
    }

    @Override
    public String toString() {
        return "positionId=" + positionId + " adCount=" + adCount;
    }

    public static class Builder {
        private final NativeAdParams params;

        public Builder(String positionId) {
            params = new NativeAdParams(positionId);
        }

        public Builder setAdCount(int count) {
            params.adCount = count;
            return this;
        }

        public Builder setUsePrivacyAndPermission(boolean use) {
            return this;
        }

        public NativeAdParams build() {
            return params;
        }
    }
}
