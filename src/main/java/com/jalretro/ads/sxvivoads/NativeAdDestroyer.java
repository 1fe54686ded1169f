/*
 * Runnable that empties the native container, destroys the current express view if there is one,
 * and then asks the owning Native to load again through loadOnUiThread.
 */
package com.jalretro.ads.sxvivoads;

class NativeAdDestroyer implements Runnable {

    final Native nativeAd;

    NativeAdDestroyer(Native nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void run() {
        nativeAd.container.removeAllViews();
        if (nativeAd.nativeView != null) {
            nativeAd.nativeView.destroy();
        }
        nativeAd.loadOnUiThread();
    }
}
