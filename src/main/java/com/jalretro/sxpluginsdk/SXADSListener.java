package com.jalretro.sxpluginsdk;

/**
 * The game's listener for ad events, each told under the ad's key.
 */
public interface SXADSListener {
    void onAdLoaded(String key);

    /**
     * The message format differs by ad kind, from plain text to the whole error.
     */
    void onAdFailedToLoad(String key, String message);

    void onAdOpened(String key);

    void onAdClosed(String key);

    /**
     * The reward video was watched far enough to earn its reward.
     */
    void onAdRewarded(String key);
}
