/*
 * Loads and shows a full-screen interstitial, plain or video as SetOtherParam chooses. Init
 * registers the ad with VivoAdsSDK; Create picks the load state and, when waitSeconds is above
 * zero, starts a one-second timer with InterstitialTimerTask, so SetOtherParam must run before
 * Create. LoadAds allows one load in flight through the loading flag, and SDK callbacks report to
 * the listener on new threads. On close the wait restarts and InterstitialResetTask runs on the UI
 * thread; the package-private fields are what those tasks share with this class.
 */
package com.jalretro.ads.sxvivoads;

import android.app.Activity;
import android.util.Log;

import com.jalretro.sxpluginsdk.SXADSListener;
import com.jalretro.sxpluginsdk.SXInterfaceADS;
import com.jalretro.sxpluginsdk.SXPermission;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import org.json.JSONObject;

import java.util.Timer;

/**
 * Interstitial, plain or video; with waitSeconds set, shows are held back until that many seconds
 * have passed since Create or the last close.
 */
public class Interstitial implements SXInterfaceADS, SXPermission, UnifiedVivoInterstitialAdListener, MediaListener {

    // 0 = loading allowed, 1 = waiting for the SDK to be ready
    private int state = -1;
    String adKey;
    String adId;
    Activity activity;
    SXADSListener adsListener;
    UnifiedVivoInterstitialAd interstitialAd;
    boolean videoAd;
    /**
     * Set by onAdReady and cleared by Create; AdsIsReady returns it.
     */
    boolean adReady;
    /**
     * True from LoadAds until a failure or the reset task clears it.
     */
    boolean loading;
    /**
     * 0, the default when the JSON lacks the key, means no wait and no timer.
     */
    int waitSeconds;
    /**
     * Wait fields restarted by startWait; the timer task is given this ad to work on them.
     */
    boolean waitDone;
    boolean timing;
    int elapsedSeconds;
    private boolean created;
    private Timer waitTimer;

    /**
     * Starts the count from zero; called at Create and on each close.
     */
    private void startWait() {
        elapsedSeconds = 0;
        waitDone = false;
        timing = true;
    }

    @Override
    public boolean AdsIsReady() {
        return adReady;
    }

    @Override
    public void Create() {
        // Cleared before the id check, so an ad with an empty id is never ready.
        adReady = false;
        if (adId.isEmpty()) return;
        created = true;
        // Read only here, so a waitSeconds set after Create starts no timer.
        if (waitSeconds > 0) {
            startWait();
            // Daemon timer: first tick after 1000 ms, then one each second.
            waitTimer = new Timer(true);
            waitTimer.schedule(new InterstitialTimerTask(this), 1000, 1000);
        }
        if (VivoAdsSDK.getInstance().IsInit() == 2) {
            state = 0;
        } else {
            state = 1;
        }
    }

    @Override
    public void Destory() {
        if (created) {
            // Cleared first, so Load and Show calls after this are ignored.
            created = false;
            // A timer exists only when waitSeconds was above zero at Create.
            if (waitTimer != null) waitTimer.cancel();
            waitTimer = null;
            activity.runOnUiThread(new InterstitialResetTask(this));
        }
    }

    @Override
    public void ForceUpdatePosition(int x, int y) {
    }

    @Override
    public Integer GetSDKID() {
        return VivoAdsSDK.SDKID;
    }

    @Override
    public void HideAds() {
    }

    @Override
    public void Init(String key, String id) {
        this.adKey = key;
        this.adId = id;
        activity = SXPluginSDK.GetActivity();
        adsListener = SXPluginSDK.GetADSListener();
        VivoAdsSDK.getInstance().Init().AddAds(adKey, this);
    }

    @Override
    public boolean IsCreated() {
        return created;
    }

    @Override
    public void LoadAds() {
        if (state != 0) return;
        // One load at a time: loading is cleared by a failure or by InterstitialResetTask.
        if (created && !loading) {
            // Set before posting, so a second LoadAds before the task runs is dropped.
            loading = true;
            activity.runOnUiThread(new InterstitialLoadTask(this, this, this));
        }
    }

    @Override
    public void PermissinLoad() {
        if (1 == state) {
            state = 0;
            LoadAds();
        }
    }

    @Override
    public void SetBannerPos(int pos) {
    }

    @Override
    public void SetBannerPos(int x, int y) {
    }

    @Override
    public void SetBannerSize(int size) {
    }

    @Override
    public void SetBannerSize(int width, int height) {
    }

    /**
     * The game picks a video ad with "videoAd" and the wait before each show with "waitSeconds".
     */
    @Override
    public void SetOtherParam(JSONObject jsonObject) {
        // Both keys are read on each call, so a JSON with only one of them resets the other to
        // false or 0.
        videoAd = jsonObject.optBoolean("videoAd");
        waitSeconds = jsonObject.optInt("waitSeconds");
    }

    @Override
    public void ShowAds() {
        if (created) {
            activity.runOnUiThread(new InterstitialShowTask(this));
        }
    }

    @Override
    public void onAdReady() {
        Log.d("SXADS", "Interstitial onAdReady");
        adReady = true;
        if (adsListener != null) {
            new Thread(new InterstitialLoadedNotifier(this)).start();
        }
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        Log.d("SXADS", "Interstitial onAdFailed: " + vivoAdError.getMsg());
        // Lets the next LoadAds go ahead; adReady is left as it was.
        loading = false;
        if (adsListener != null) {
            new Thread(new InterstitialFailedNotifier(this, vivoAdError)).start();
        }
    }

    @Override
    public void onAdClick() {
        Log.d("SXADS", "Interstitial onAdClick");
    }

    @Override
    public void onAdShow() {
        Log.d("SXADS", "Interstitial onAdShow");
        if (adsListener != null) {
            // The opened report comes from the SDK's show callback, not from ShowAds.
            new Thread(new InterstitialOpenedNotifier(this)).start();
        }
    }

    @Override
    public void onAdClose() {
        Log.d("SXADS", "Interstitial onAdClose");
        if (adsListener != null) {
            new Thread(new InterstitialClosedNotifier(this)).start();
        }
        // The wait starts again, so the next ad is not shown right after this one.
        if (waitSeconds > 0) startWait();
        // The closed notice runs on its own thread, so it and this reset have no fixed order.
        activity.runOnUiThread(new InterstitialResetTask(this));
    }

    @Override
    public void onVideoStart() {
        // The three video callbacks only log.
        Log.d("SXADS", "Interstitial onVideoStart: " + adKey);
    }

    @Override
    public void onVideoCompletion() {
        Log.d("SXADS", "Interstitial onVideoCompletion: " + adKey);
    }

    @Override
    public void onVideoError(VivoAdError vivoAdError) {
        Log.d("SXADS", "Interstitial onVideoError: " + vivoAdError.getMsg());
    }
}
