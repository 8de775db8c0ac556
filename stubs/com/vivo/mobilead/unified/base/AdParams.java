/*
 * Stand-in for vivo's ads SDK, which no registry serves: only the members the vivo ads adapter
 * calls.
 */
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String positionId;
    private int fetchTimeout, splashOrientation;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    @Override
    public String toString() {
        return "positionId=" + positionId + " fetchTimeout=" + fetchTimeout + " splashOrientation=" + splashOrientation;
    }

    public static class Builder {
        private final AdParams params;

        public Builder(String positionId) {
            params = new AdParams(positionId);
        }

        public Builder setFetchTimeout(int timeout) {
            params.fetchTimeout = timeout;
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            params.splashOrientation = orientation;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
