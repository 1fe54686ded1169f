/*
 * Runnable that adds the owning Native's container to frameLayer and then sets the container's
 * stored layout parameters.
 */
package com.jalretro.ads.sxvivoads;

class NativeViewAttacher implements Runnable {

    final Native nativeAd;

    NativeViewAttacher(Native nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void run() {
        // addView throws if the container still has a parent; NativeAdResetter detaches it from
        // frameLayer.
        nativeAd.frameLayer.addView(nativeAd.container);
        nativeAd.container.setLayoutParams(nativeAd.layoutParams);
    }
}
