/*
 * Runnable that places the loaded express view into the container and applies layout parameters,
 * but only when an ad object exists and adReady is set.
 */
package com.jalretro.ads.sxvivoads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

class NativeAdShower implements Runnable {

    final Native nativeAd;

    NativeAdShower(Native nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void run() {
        if (nativeAd.nativeAd == null) {
            return;
        }

        if(!nativeAd.adReady){
            return ;
        }

        // adReady is cleared first, so each load is shown at most once, even when nativeView turns
        // out to be null.
        nativeAd.adReady = false;
        if (nativeAd.nativeView != null) {
            nativeAd.container.addView(nativeAd.nativeView,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            nativeAd.applyLayoutParams();
        }
    }
}
