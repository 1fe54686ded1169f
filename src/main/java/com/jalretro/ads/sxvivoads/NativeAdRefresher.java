/*
 * Runnable that reapplies the owning Native's layout parameters through applyLayoutParams.
 */
package com.jalretro.ads.sxvivoads;

class NativeAdRefresher implements Runnable {

    final Native nativeAd;

    NativeAdRefresher(Native nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void run() {
        nativeAd.applyLayoutParams();
    }
}
