package com.jalretro.ads.sxvivoads;

class BannerDestroyTask implements Runnable {

    final Banner banner;

    BannerDestroyTask(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (banner.bannerAd != null) {
            banner.bannerAd.destroy();
        }
        // A failed load leaves no view; a view is removed from the container only while still
        // attached.
        if (banner.bannerView != null && banner.bannerView.getParent() != null) {
            banner.container.removeView(banner.bannerView);
        }
        banner.bannerAd = null;
        banner.bannerView = null;
        // Clearing created makes later show, hide and destroy calls no-ops.
        banner.created = false;
    }
}
