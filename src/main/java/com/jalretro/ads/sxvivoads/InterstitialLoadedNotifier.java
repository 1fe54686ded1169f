/*
 * Runnable that tells the owning Interstitial's ads listener its ad finished loading, identified
 * by the owner's adKey.
 */
package com.jalretro.ads.sxvivoads;

class InterstitialLoadedNotifier implements Runnable {

    final Interstitial interstitial;

    InterstitialLoadedNotifier(Interstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        interstitial.adsListener.onAdLoaded(interstitial.adKey);
    }
}
