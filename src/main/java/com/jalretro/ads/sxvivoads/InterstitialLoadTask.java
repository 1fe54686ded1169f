/*
 * Creates a new interstitial ad for the owner's id and activity and starts loading it, choosing
 * the video or plain load path from the owner's videoAd flag; load results go to the given
 * listener.
 */
package com.jalretro.ads.sxvivoads;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

class InterstitialLoadTask implements Runnable {

    final Interstitial interstitial;
    final UnifiedVivoInterstitialAdListener listener;
    final MediaListener mediaListener;

    InterstitialLoadTask(Interstitial interstitial, UnifiedVivoInterstitialAdListener listener, MediaListener mediaListener) {
        this.interstitial = interstitial;
        this.listener = listener;
        this.mediaListener = mediaListener;
    }

    @Override
    public void run() {
        // A fresh builder and ad are made on every run, and the new ad replaces the owner's
        // reference that the show task reads.
        AdParams.Builder builder = new AdParams.Builder(interstitial.adId);
        interstitial.interstitialAd = new UnifiedVivoInterstitialAd(interstitial.activity, builder.build(), listener);
        // Only the video path attaches the media listener, and it does so before loadVideoAd is
        // called.
        if (interstitial.videoAd) {
            interstitial.interstitialAd.setMediaListener(mediaListener);
            interstitial.interstitialAd.loadVideoAd();
        } else {
            interstitial.interstitialAd.loadAd();
        }
    }
}
