/*
 * Runnable that stops the reward video's retry timer, drops its ad object and clears created,
 * leaving the owner in its uncreated state.
 */
package com.jalretro.ads.sxvivoads;

class RewardVideoResetter implements Runnable {

    final RewardBasedVideo rewardVideo;

    RewardVideoResetter(RewardBasedVideo rewardVideo) {
        this.rewardVideo = rewardVideo;
    }

    @Override
    public void run() {
        rewardVideo.cancelRetryTimer();
        rewardVideo.rewardAd = null;
        rewardVideo.created = false;
    }
}
