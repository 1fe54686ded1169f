/*
 * Holds what the ad SDK needs at start-up and, when run, builds the SDK config from the media id
 * and initialises the SDK on the application, with a callback that later reads the consent flag,
 * app info and activity kept here.
 */
package com.jalretro.ads.sxvivoads;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;

final class InitRunnable implements Runnable {

    final boolean userAgreed;
    final ApplicationInfo appInfo;
    final Activity activity;
    final String mediaId;

    InitRunnable(String mediaId, Activity activity, boolean userAgreed, ApplicationInfo appInfo) {
        this.mediaId = mediaId;
        this.activity = activity;
        this.userAgreed = userAgreed;
        this.appInfo = appInfo;
    }

    @Override
    public void run() {
        VAdConfig config = new VAdConfig.Builder()
                .setMediaId(mediaId)
                .setDebug(false)
                .setCustomController(new AdCustomController(this))
                .build();
        VivoAdManager adManager = VivoAdManager.getInstance();
        adManager.init(activity.getApplication(), config, new SdkInitCallback(this));
    }
}
