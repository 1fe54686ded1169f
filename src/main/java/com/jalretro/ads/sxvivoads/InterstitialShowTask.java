/*
 * Shows a ready interstitial if any configured wait has finished, using the video or plain show
 * call that matches how it was loaded.
 */
package com.jalretro.ads.sxvivoads;

class InterstitialShowTask implements Runnable {

    final Interstitial interstitial;

    InterstitialShowTask(Interstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        if (interstitial.interstitialAd == null || !interstitial.adReady) return;
        if (interstitial.waitSeconds > 0 && !interstitial.waitDone) return;

        // Cleared before showing so a second post of this task cannot show the same ad again.
        interstitial.adReady = false;

        if (interstitial.videoAd) {
            interstitial.interstitialAd.showVideoAd(interstitial.activity);
        } else {
            interstitial.interstitialAd.showAd();
        }
    }
}
