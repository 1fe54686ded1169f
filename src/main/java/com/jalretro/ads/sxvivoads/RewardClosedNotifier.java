package com.jalretro.ads.sxvivoads;

/**
 * Runnable that tells the listener the reward video was closed, keyed by the ad key.
 */
class RewardClosedNotifier implements Runnable {

    final RewardBasedVideo rewardVideo;

    /**
     * adKey and adsListener are read when this runs, not when it is built.
     */
    RewardClosedNotifier(RewardBasedVideo rewardVideo) {
        this.rewardVideo = rewardVideo;
    }

    @Override
    public void run() {
        rewardVideo.adsListener.onAdClosed(rewardVideo.adKey);
    }
}
