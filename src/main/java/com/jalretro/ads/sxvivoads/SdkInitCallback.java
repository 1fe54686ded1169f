/*
 * Receives the SDK's init result: failure is only logged, while success marks the SDK initialised,
 * tries to start VivoAdsSDK's init timer, and may open the splash screen.
 */
package com.jalretro.ads.sxvivoads;

import android.content.Intent;
import android.util.Log;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.unified.base.VivoAdError;

class SdkInitCallback implements VInitCallback {

    final InitRunnable owner;

    SdkInitCallback(InitRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void failed(VivoAdError vivoAdError) {
        Log.i("SXADS", "VivoADS init failed: " + vivoAdError.getMsg());
    }

    @Override
    public void suceess() {
        VivoAdsSDK.sdkInitialized = true;
        VivoAdsSDK.getInstance().startInitTimer();
        Log.i("SXADS", "VivoADS init success");
        // The splash opens only for an init started without a fresh agreement, as from
        // ActivityOnCreate, and only when a splash id is configured.
        if (!owner.userAgreed && !owner.appInfo.metaData.getString("VivoADS_Splash_ID").isEmpty()) {
            owner.activity.startActivity(new Intent(owner.activity, Splash.class));
        }
    }
}
