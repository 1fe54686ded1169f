/*
 * Full-screen activity that loads a splash ad using the id from the app's meta-data and closes
 * itself when the ad is missing, dismissed or fails. A click sets clicked and posts
 * SplashClickTask after 200 ms; from then on dismissal no longer closes the activity, and it is
 * closed instead when it resumes. onCreate also publishes the activity to SXPluginSDK.
 */
package com.jalretro.ads.sxvivoads;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class Splash extends Activity implements SplashAdListener {

    private VivoSplashAd splashAd;
    private SplashAdParams.Builder adParamsBuilder;
    public boolean clicked = false;
    private Handler handler = new Handler();

    public boolean paused = false;

    private void finishIfNotClicked() {
        if (!clicked) {
            finishSplash();
        }
    }

    final void finishSplash() {
        finish();
    }

    public void loadSplashAd(String adId) {
        adParamsBuilder = new SplashAdParams.Builder(adId);
        adParamsBuilder.setFetchTimeout(3);
        adParamsBuilder.setAppTitle("");
        adParamsBuilder.setAppDesc("");
        adParamsBuilder.setSplashOrientation(1);

        // This activity is both the context and the listener for the ad's callbacks.
        splashAd = new VivoSplashAd(this, this, adParamsBuilder.build());
        this.splashAd.loadAd();
    }

    @Override
    public void onADClicked() {
            clicked = true;
            handler.postDelayed(new SplashClickTask(this), 200);
            Log.d("SXADS", "onADClicked");
        }

    @Override
    public void onADDismissed() {
            Log.d("SXADS", "onADDismissed");
            // After a click, finishing is left to onResume.
            finishIfNotClicked();
        }

    @Override
    public void onADPresent() {
            Log.d("SXADS", "onADPresent");
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationInfo ai = SXPluginSDK.GetAppInfo();
        // Stored on SXPluginSDK before the ad loads.
        SXPluginSDK.SplashActivity = this;

        String adId = ai.metaData.getString("VivoADS_Splash_ID");
        // With no splash id the activity closes right away without loading.
        if (adId.isEmpty()) {
            finishSplash();
        } else {
            loadSplashAd(adId);
        }
    }

    // Back and home keys are swallowed while the splash is shown
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // All other keys fall through to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNoAD(AdError adError) {
            Log.d("SXADS", "AdError:" + adError.getErrorMsg());
            if (splashAd != null) {
                // Closes the ad object before finishing, when one was created.
                splashAd.close();
            }
            finishSplash();
        }

    @Override
    protected void onPause() {
            super.onPause();
            paused = true;
        }

    @Override
    protected void onResume() {
            super.onResume();
            // Once clicked, returning to this activity closes it.
            if (clicked)
                finishSplash();
        }

}
