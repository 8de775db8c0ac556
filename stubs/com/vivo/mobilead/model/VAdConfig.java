/*
 * Stand-in for vivo's ads SDK, which no registry serves: only the members the vivo ads adapter
 * calls.
 */
package com.vivo.mobilead.model;

public class VAdConfig {
    private VAdConfig() {
    }

    public static class Builder {
        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            return this;
        }

        /**
         * Ignores the media id, which the SDK's config keeps for init.
         */
        public Builder setMediaId(String mediaId) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig();
        }
    }
}
