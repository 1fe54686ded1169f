package com.vivo.mobilead.unified.base;

/**
 * Stand-in for the vivo ads SDK's ad request: the stand-in serves any position.
 */
public class AdParams {

    public static class Builder {
        public Builder(String positionId) {
        }

        public Builder setVideoPolicy(int policy) {
            return this;
        }

        public Builder setNativeExpressWidth(int width) {
            return this;
        }

        public Builder setNativeExpressHegiht(int height) {
            return this;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
