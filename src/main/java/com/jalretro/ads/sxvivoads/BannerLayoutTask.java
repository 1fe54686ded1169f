/*
 * Runs the banner's applyLayoutParams step as a Runnable, so it can be posted to the UI thread.
 */
package com.jalretro.ads.sxvivoads;

class BannerLayoutTask implements Runnable {

    final Banner banner;

    BannerLayoutTask(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        banner.applyLayoutParams();
    }
}
