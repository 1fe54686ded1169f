package com.jalretro.ads.sxvivoads;

import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Runnable that reports a failed reward video load with the error's message text.
 */
class RewardFailedNotifier implements Runnable {

    final RewardBasedVideo rewardVideo;
    final VivoAdError error;

    /**
     * The error is kept whole and only its message is read when this runs.
     */
    RewardFailedNotifier(RewardBasedVideo rewardVideo, VivoAdError error) {
        this.rewardVideo = rewardVideo;
        this.error = error;
    }

    @Override
    public void run() {
        rewardVideo.adsListener.onAdFailedToLoad(rewardVideo.adKey, error.getMsg());
    }
}
