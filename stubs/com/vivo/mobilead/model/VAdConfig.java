/*
 * Builds a config that keeps only the media id; setDebug and setCustomController ignore their
 * arguments.
 */
package com.vivo.mobilead.model;

/**
 * Stand-in for the vivo ads SDK's init config.
 */
public class VAdConfig {

    public final String mediaId;

    VAdConfig(String mediaId) {
        this.mediaId = mediaId;
    }

    public static class Builder {
        private String mediaId;

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig(mediaId);
        }
    }
}
