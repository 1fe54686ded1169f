/*
 * Runnable that tears down the owning Native's views and clears its ad object, container and
 * created and adReady flags.
 */
package com.jalretro.ads.sxvivoads;

class NativeAdResetter implements Runnable {

    final Native nativeAd;

    NativeAdResetter(Native nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void run() {
        // The null check lets a second reset run without failing once container has already been
        // cleared.
        if (nativeAd.container != null) {
            nativeAd.container.removeAllViews();

            if (nativeAd.container.getParent() != null) {
                nativeAd.frameLayer.removeView(nativeAd.container);
            }
        }

        if (nativeAd.nativeView != null) {
            nativeAd.nativeView.destroy();
        }

        nativeAd.container = null;
        nativeAd.nativeAd = null;
        nativeAd.created = false;
        nativeAd.adReady = false;
    }
}
