package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.splash.SplashAdListener;

/**
 * Stand-in for the vivo ads SDK's splash ad: it presents at once and is dismissed three seconds
 * later.
 */
public class VivoSplashAd {

    static final long SHOW_MILLIS = 3000;

    private final SplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onADPresent();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onADDismissed();
            }
        }, SHOW_MILLIS);
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
    }
}
