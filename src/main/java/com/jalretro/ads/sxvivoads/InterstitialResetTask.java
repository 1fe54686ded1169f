/*
 * Clears the owner's interstitial ad and loading flag; InterstitialShowTask then returns early
 * until a new ad is set.
 */
package com.jalretro.ads.sxvivoads;

class InterstitialResetTask implements Runnable {

    final Interstitial interstitial;

    InterstitialResetTask(Interstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        interstitial.interstitialAd = null;
        interstitial.loading = false;
    }
}
