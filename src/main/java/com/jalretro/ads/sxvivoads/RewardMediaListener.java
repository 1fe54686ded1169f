/*
 * Logs the reward video's playback events under the SXADS tag, naming the ad by its key for start
 * and completion and giving the error message on failure; it changes no state.
 */
package com.jalretro.ads.sxvivoads;

import android.util.Log;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Media listener of the reward video; it only logs the video events.
 */
class RewardMediaListener implements MediaListener {

    /**
     * Read only for its adKey in the log lines.
     */
    final RewardBasedVideo rewardVideo;

    RewardMediaListener(RewardBasedVideo rewardVideo) {
        this.rewardVideo = rewardVideo;
    }

    @Override
    public void onVideoStart() {
        Log.d("SXADS", "RewardBasedVideo onVideoStart: " + rewardVideo.adKey);
    }

    @Override
    public void onVideoCompletion() {
        Log.d("SXADS", "RewardBasedVideo onVideoCompletion: " + rewardVideo.adKey);
    }

    @Override
    public void onVideoError(VivoAdError vivoAdError) {
        Log.d("SXADS", "RewardBasedVideo onVideoError: " + vivoAdError.getMsg());
    }
}
