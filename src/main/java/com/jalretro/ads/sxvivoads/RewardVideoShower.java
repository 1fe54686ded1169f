/*
 * Runnable that shows the reward ad on the owner's activity, but only when an ad object exists and
 * adLoaded is set.
 */
package com.jalretro.ads.sxvivoads;

class RewardVideoShower implements Runnable {

    final RewardBasedVideo rewardVideo;

    RewardVideoShower(RewardBasedVideo rewardVideo) {
        this.rewardVideo = rewardVideo;
    }

    @Override
    public void run() {
        if (rewardVideo.rewardAd == null) {
            return;
        }

        if(rewardVideo.adLoaded){
            // adLoaded is cleared before showAd, so a repeated call cannot show the same load
            // twice.
            rewardVideo.adLoaded = false;
            rewardVideo.rewardAd.showAd(rewardVideo.activity);
        }
    }
}
