/*
 * Runnable that tells the owning RewardBasedVideo's ads listener its ad loaded, identified by
 * adKey.
 */
package com.jalretro.ads.sxvivoads;

class RewardLoadedNotifier implements Runnable {

    final RewardBasedVideo rewardVideo;

    RewardLoadedNotifier(RewardBasedVideo rewardVideo) {
        this.rewardVideo = rewardVideo;
    }

    @Override
    public void run() {
        rewardVideo.adsListener.onAdLoaded(rewardVideo.adKey);
    }
}
