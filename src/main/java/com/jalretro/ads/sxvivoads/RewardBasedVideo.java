/*
 * Drives one rewarded video ad through the plugin SDK's interface. Create decides from VivoAdsSDK
 * whether loading may start now or must wait for PermissinLoad; LoadAds then starts a repeating
 * poll timer and an SDK load, and AdsIsReady starts a load whenever no ad is loaded. SDK callbacks
 * stop polling on failure and on a first-time success, schedule one delayed retry on the first
 * failure, and report results to the listener on new threads when one is set. Showing and
 * destroying are posted to the UI thread.
 */
package com.jalretro.ads.sxvivoads;

import android.app.Activity;
import android.util.Log;

import com.jalretro.sxpluginsdk.SXADSListener;
import com.jalretro.sxpluginsdk.SXInterfaceADS;
import com.jalretro.sxpluginsdk.SXPermission;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class RewardBasedVideo implements SXInterfaceADS, SXPermission, UnifiedVivoRewardVideoAdListener {
    private String adId;
    String adKey;

    Activity activity;

    SXADSListener adsListener;
    UnifiedVivoRewardVideoAd rewardAd;

    boolean created;
    boolean adLoaded;
    // 0 = loading allowed, 1 = waiting for the SDK to be ready
    private int state = -1;

    /**
     * Delay before the retry, in seconds; 1 gives a 1000 ms schedule.
     */
    private int retryDelaySeconds = 1;
    private Timer retryTimer;
    private boolean retryScheduled = false;
    /**
     * Once set, later onAdReady calls are ignored and onAdFailed schedules no further retry.
     */
    boolean failed = false;

    private Timer pollTimer;
    private TimerTask pollTask;
    private boolean polling = false;
    /**
     * Used both as the first delay and the period, so the first poll runs 10 seconds after
     * LoadAds.
     */
    private int pollIntervalMs = 10000;

    private void loadRewardAd() {
        AdParams.Builder builder = new AdParams.Builder(adId);
        rewardAd = new UnifiedVivoRewardVideoAd(activity, builder.build(), this);
        rewardAd.setMediaListener(mediaListener);
        rewardAd.loadAd();
    }

    private void destroyOnUiThread() {
        activity.runOnUiThread(new RewardVideoResetter(this));
    }

    final void cancelRetryTimer() {
        // Nulling the timer and clearing the flag lets scheduleRetry arm a new one.
        if (retryTimer != null) retryTimer.cancel();
        retryTimer = null;
        retryScheduled = false;
    }

    final void cancelPolling() {
        // Both are dropped because a cancelled Timer or TimerTask cannot be scheduled again;
        // startPolling then builds fresh ones.
        if (pollTask != null) {
            pollTask.cancel();
            pollTask = null;
        }
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        polling = false;
    }

    private void scheduleRetry() {
        // Guards against stacking timers when failures arrive before the retry fires.
        if (retryScheduled) return;
        retryScheduled = true;
        // A daemon timer, so it does not keep the process alive.
        retryTimer = new Timer(true);
        retryTimer.schedule(new RewardVideoScheduleTask(this), retryDelaySeconds * 1000);
    }

    private void showOnUiThread() {
        activity.runOnUiThread(new RewardVideoShower(this));
    }

    // Periodically reloads the ad until one is ready
    private void startPolling() {
        polling = true;
        if (pollTimer == null) pollTimer = new Timer();
        if (pollTask == null) pollTask = new RewardVideoTimerTask(this);
        pollTimer.schedule(pollTask, pollIntervalMs, pollIntervalMs);
    }

    /**
     * Built during field initialisation, before any load, so loadRewardAd always has it to attach.
     */
    private MediaListener mediaListener = new RewardMediaListener(this);

    @Override
    public boolean AdsIsReady() {
        // Asking for readiness doubles as a load trigger; LoadAds itself ignores calls while
        // polling or not allowed.
        if (!adLoaded) {
            LoadAds();
        }
        return adLoaded;
    }

    @Override
    public void Create() {
        adLoaded = false;
        // An empty id leaves created false, which blocks LoadAds, ShowAds and Destory.
        if (adId.isEmpty()) return;
        created = true;
        if (VivoAdsSDK.getInstance().IsInit() == 2) {
            state = 0;
        } else {
            state = 1;
        }
    }

    @Override
    public void Destory() {
        if (created) {
            destroyOnUiThread();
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
        // -1 before Create also blocks here.
        if (state != 0) return;
        // The polling flag keeps a second call from scheduling the same pending TimerTask twice,
        // which would throw.
        if (created && !polling) {
            startPolling();
            loadRewardAd();
        }
    }

    @Override
    public void PermissinLoad() {
        // Only acts when Create deferred loading.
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

    @Override
    public void SetOtherParam(JSONObject jsonObject) {
    }

    @Override
    public void ShowAds() {
        if (created) {
            showOnUiThread();
        }
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdClose() {
        Log.d("SXADS", "RewardBasedVideo onVideoClose");
        if (adsListener != null) {
            new Thread(new RewardClosedNotifier(this)).start();
        }
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        // Polling stops on every failure, so a later LoadAds call can start it again.
        cancelPolling();
        if (!failed) {
            failed = true;
            scheduleRetry();
        }
        Log.d("SXADS", "RewardBasedVideo onAdFailed: "+vivoAdError.getMsg());
        if (adsListener != null) {
            new Thread(new RewardFailedNotifier(this, vivoAdError)).start();
        }
    }

    @Override
    public void onAdReady() {
        // After a failure, later ready callbacks are ignored and adLoaded stays false.
        if (failed) return;
        Log.d("SXADS", "RewardBasedVideo onAdLoad");
        adLoaded = true;
        cancelPolling();
        if (adsListener != null) {
            new Thread(new RewardLoadedNotifier(this)).start();
        }
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onRewardVerify() {
        Log.d("SXADS", "RewardBasedVideo onRewardVerify");
        if (adsListener != null) {
            new Thread(new RewardVerifiedNotifier(this)).start();
        }
    }

}
