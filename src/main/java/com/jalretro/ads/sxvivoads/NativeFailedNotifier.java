/*
 * Runnable that reports a failed native load to the owner's ads listener, passing the owner's
 * adKey and the whole SDK error's toString text.
 */
package com.jalretro.ads.sxvivoads;

import com.vivo.mobilead.unified.base.VivoAdError;

class NativeFailedNotifier implements Runnable {

    final VivoAdError error;
    final Native nativeAd;

    NativeFailedNotifier(Native nativeAd, VivoAdError error) {
        this.nativeAd = nativeAd;
        this.error = error;
    }

    @Override
    public void run() {
        nativeAd.adsListener.onAdFailedToLoad(nativeAd.adKey, error.toString());
    }
}
