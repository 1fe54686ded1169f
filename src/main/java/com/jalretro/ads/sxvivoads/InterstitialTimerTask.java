/*
 * Counts timer runs while the owner's timing flag is set and, once the count reaches waitSeconds,
 * resets it, stops timing and marks the wait as done.
 */
package com.jalretro.ads.sxvivoads;

import android.util.Log;

import java.util.TimerTask;

class InterstitialTimerTask extends TimerTask {

    final Interstitial interstitial;

    InterstitialTimerTask(Interstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        if (!interstitial.timing) return;
        interstitial.elapsedSeconds++;
        Log.i("SXADS", String.format("curTime: %d", interstitial.elapsedSeconds));
        // With waitSeconds 3, the third run sets waitDone; a waitSeconds of 0 or less finishes on
        // the first run.
        if (interstitial.elapsedSeconds >= interstitial.waitSeconds) {
            interstitial.elapsedSeconds = 0;
            interstitial.timing = false;
            interstitial.waitDone = true;
        }
    }
}
