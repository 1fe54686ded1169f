/*
 * Runnable that reports a failed interstitial load to the owner's ads listener, passing the
 * owner's adKey and the text from the SDK error's getMsg.
 */
package com.jalretro.ads.sxvivoads;

import com.vivo.mobilead.unified.base.VivoAdError;

class InterstitialFailedNotifier implements Runnable {

    final Interstitial interstitial;
    final VivoAdError error;

    InterstitialFailedNotifier(Interstitial interstitial, VivoAdError error) {
        this.interstitial = interstitial;
        this.error = error;
    }

    @Override
    public void run() {
        interstitial.adsListener.onAdFailedToLoad(interstitial.adKey, error.getMsg());
    }
}
