package com.jalretro.ads.sxvivoads;

import android.util.Log;

import java.util.TimerTask;

/**
 * Timer task that marks the SDK ready and releases every ad that waited for it.
 */
class InitTimerTask extends TimerTask {

    final VivoAdsSDK sdk;

    InitTimerTask(VivoAdsSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        // Cancelling first makes this the timer's only run.
        sdk.initTimer.cancel();
        sdk.initState = 2;
        Log.i("SXADS", "VivoADS ready");
        // Pending ads are released only after initState is 2, so the LoadAds they call is let
        // through.
        sdk.loadPendingAds();
    }
}
