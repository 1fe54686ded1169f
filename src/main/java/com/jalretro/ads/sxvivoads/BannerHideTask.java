/*
 * Hides a banner's ad view by marking it GONE, which also drops its layout space; a missing or
 * already-gone view is left alone and nothing is logged.
 */
package com.jalretro.ads.sxvivoads;

import android.util.Log;
import android.view.View;

class BannerHideTask implements Runnable {

    final Banner banner;

    BannerHideTask(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (banner.bannerView != null && banner.bannerView.getVisibility() != View.GONE) {
            Log.d("SXADS", "Calling hide() on Android");
            banner.bannerView.setVisibility(View.GONE);
        }
    }
}
