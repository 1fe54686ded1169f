package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;

/**
 * Stand-in for the vivo ads SDK's banner, an ad service: every load is filled with a plain
 * coloured view.
 */
public class UnifiedVivoBannerAd {

    private final Activity activity;
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        View view = new View(activity);
        view.setBackgroundColor(Color.rgb(0, 150, 255));
        listener.onAdReady(view);
    }

    public void destroy() {
    }
}
