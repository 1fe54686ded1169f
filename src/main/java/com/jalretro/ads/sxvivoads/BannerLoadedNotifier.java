package com.jalretro.ads.sxvivoads;

/**
 * Runnable that reports a loaded banner to the listener under its ad key.
 */
class BannerLoadedNotifier implements Runnable {

    final Banner banner;

    BannerLoadedNotifier(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        // adKey and adsListener are read when this runs, not when it is built.
        banner.adsListener.onAdLoaded(banner.adKey);
    }
}
