/*
 * Timer task that, when it fires, cancels the owner's retry timer and clears its failed flag,
 * logging under the SXADS tag.
 */
package com.jalretro.ads.sxvivoads;

import android.util.Log;

import java.util.TimerTask;

class RewardVideoScheduleTask extends TimerTask {

    final RewardBasedVideo rewardVideo;

    RewardVideoScheduleTask(RewardBasedVideo rewardVideo) {
        this.rewardVideo = rewardVideo;
    }

    @Override
    public void run() {
        rewardVideo.cancelRetryTimer();
        rewardVideo.failed = false;
        Log.d("SXADS","Timer Schedule");
    }
}
