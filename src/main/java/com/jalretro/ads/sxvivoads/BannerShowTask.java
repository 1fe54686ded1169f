/*
 * Makes a hidden banner view visible and then applies any pending placement; nothing happens when
 * no ad view exists or it is already visible.
 */
package com.jalretro.ads.sxvivoads;

import android.util.Log;
import android.view.View;

class BannerShowTask implements Runnable {

    final Banner banner;

    BannerShowTask(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (banner.bannerView != null && banner.bannerView.getVisibility() != View.VISIBLE) {
            Log.d("SXADS", "Calling show() on Android");
            banner.bannerView.setVisibility(View.VISIBLE);
            banner.applyLayoutParams();
        }
    }
}
