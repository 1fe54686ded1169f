package com.jalretro.ads.sxvivoads;

/**
 * Runnable that tells the listener the reward was earned, keyed by the ad key.
 */
class RewardVerifiedNotifier implements Runnable {

    final RewardBasedVideo rewardVideo;

    RewardVerifiedNotifier(RewardBasedVideo rewardVideo) {
        // adKey and adsListener are read when this runs, not when it is built.
        this.rewardVideo = rewardVideo;
    }

    @Override
    public void run() {
        rewardVideo.adsListener.onAdRewarded(rewardVideo.adKey);
    }
}
