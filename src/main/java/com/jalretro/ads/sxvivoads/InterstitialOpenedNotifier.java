/*
 * Runnable that tells the owning Interstitial's ads listener its ad opened, identified by the
 * owner's adKey.
 */
package com.jalretro.ads.sxvivoads;

class InterstitialOpenedNotifier implements Runnable {

    final Interstitial interstitial;

    InterstitialOpenedNotifier(Interstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        interstitial.adsListener.onAdOpened(interstitial.adKey);
    }
}
