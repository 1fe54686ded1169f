/*
 * Timer task that, when it fires, stops the owning RewardBasedVideo's polling through
 * cancelPolling.
 */
package com.jalretro.ads.sxvivoads;

import java.util.TimerTask;

class RewardVideoTimerTask extends TimerTask {

    final RewardBasedVideo rewardVideo;

    RewardVideoTimerTask(RewardBasedVideo rewardVideo) {
        this.rewardVideo = rewardVideo;
    }

    @Override
    public void run() {
        rewardVideo.cancelPolling();
    }
}
