package com.jalretro.ads.sxvivoads;

import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Runnable that reports a failed banner load with the error's message text.
 */
class BannerFailedNotifier implements Runnable {

    final Banner banner;
    final VivoAdError error;

    BannerFailedNotifier(Banner banner, VivoAdError error) {
        this.banner = banner;
        this.error = error;
    }

    @Override
    public void run() {
        // Only the error's message text reaches the listener, not its code.
        banner.adsListener.onAdFailedToLoad(banner.adKey, error.getMsg());
    }
}
