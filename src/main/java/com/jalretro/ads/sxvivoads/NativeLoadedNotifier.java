/*
 * Runnable that tells the owning Native's ads listener its ad loaded, identified by adKey.
 */
package com.jalretro.ads.sxvivoads;

class NativeLoadedNotifier implements Runnable {

    final Native nativeAd;

    NativeLoadedNotifier(Native nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void run() {
        nativeAd.adsListener.onAdLoaded(nativeAd.adKey);
    }
}
