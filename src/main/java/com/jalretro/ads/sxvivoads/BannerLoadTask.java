/*
 * Starts a fresh banner ad request: any earlier ad is destroyed first, then a new ad is built from
 * the banner's id and activity with a 30-second refresh interval and loaded, with results reported
 * to the given listener.
 */
package com.jalretro.ads.sxvivoads;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;

class BannerLoadTask implements Runnable {

    final Banner banner;
    final UnifiedVivoBannerAdListener listener;

    BannerLoadTask(Banner banner, UnifiedVivoBannerAdListener listener) {
        this.banner = banner;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (banner.bannerAd != null) {
            banner.bannerAd.destroy();
        }

        AdParams.Builder builder = new AdParams.Builder(banner.adId);
        builder.setRefreshIntervalSeconds(30);
        banner.bannerAd = new UnifiedVivoBannerAd(banner.activity, builder.build(), listener);
        banner.bannerAd.loadAd();
    }
}
