/*
 * Runnable that tells the owning Interstitial's ads listener its ad closed, identified by the
 * owner's adKey.
 */
package com.jalretro.ads.sxvivoads;

class InterstitialClosedNotifier implements Runnable {

    final Interstitial interstitial;

    InterstitialClosedNotifier(Interstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        interstitial.adsListener.onAdClosed(interstitial.adKey);
    }
}
