/*
 * Shows a banner ad inside the frame that SXPluginSDK hands out, which is the Unity player. Init
 * takes the activity, frame and listener and registers the ad with VivoAdsSDK, and Create, which
 * needs a non-empty id, decides whether loading may start now or must wait for PermissinLoad. Size
 * and position setters write into one shared layoutParams object and set layoutPending, which
 * applyLayoutParams consumes once a view exists. The loaded view arrives in onAdReady, and load,
 * show, hide, destroy and layout work are each posted to the UI thread.
 */
package com.jalretro.ads.sxvivoads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalretro.sxpluginsdk.SXADSListener;
import com.jalretro.sxpluginsdk.SXInterfaceADS;
import com.jalretro.sxpluginsdk.SXPermission;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

import org.json.JSONObject;

/**
 * Banner in the player's frame; every view change runs on the UI thread through the Banner tasks,
 * and loading waits for the SDK as in Native.
 */
public class Banner implements SXInterfaceADS, SXPermission, UnifiedVivoBannerAdListener {

    // 0 = loading allowed, 1 = waiting for the SDK to be ready
    private int permissionState = -1;
    /**
     * Key passed to the listener with each report and used to register this ad with the SDK.
     */
    String adKey;
    String adId;
    Activity activity;
    /**
     * Copied from SXPluginSDK in Init; it may be null, so each report checks it first.
     */
    SXADSListener adsListener;
    FrameLayout container;
    UnifiedVivoBannerAd bannerAd;
    /**
     * Null until the first onAdReady; AdsIsReady reports only whether it is set.
     */
    View bannerView;
    boolean created;
    /**
     * Made in Init, so Init must come before any size setter; the same object is later handed to
     * the view.
     */
    private FrameLayout.LayoutParams layoutParams;
    /**
     * A position code, or -1 for free placement at posX and posY.
     */
    private int bannerPosition;
    private int posX;
    private int posY;
    private boolean layoutPending;

    /**
     * Applies a pending position change to the banner view; it stays pending until a view is loaded.
     */
    final void applyLayoutParams() {
        // With no view yet the flag stays set, and onAdReady applies the change after adding the
        // view.
        if (!layoutPending || bannerView == null) return;
        layoutPending = false;
        Native.placeLayoutParams(layoutParams, bannerPosition, posX, posY);
        bannerView.setLayoutParams(layoutParams);
    }

    private void layoutOnUiThread() {
        layoutPending = true;
        // Before Create nothing is posted; the pending change waits for the view in onAdReady.
        if (created) {
            activity.runOnUiThread(new BannerLayoutTask(this));
        }
    }

    @Override
    public boolean AdsIsReady() {
        return bannerView != null;
    }

    @Override
    public void Create() {
        // An empty id leaves created false, so every later call that checks it does nothing.
        if (adId.isEmpty()) return;
        created = true;
        // 2 is the ready state that InitTimerTask sets.
        if (VivoAdsSDK.getInstance().IsInit() == 2) {
            permissionState = 0;
        } else {
            permissionState = 1;
        }
    }

    @Override
    public void Destory() {
        if (created) {
            activity.runOnUiThread(new BannerDestroyTask(this));
        }
    }

    @Override
    public void ForceUpdatePosition(int x, int y) {
        SetBannerPos(x, y);
    }

    @Override
    public Integer GetSDKID() {
        return VivoAdsSDK.SDKID;
    }

    @Override
    public void HideAds() {
        if (created) {
            activity.runOnUiThread(new BannerHideTask(this));
        }
    }

    @Override
    public void Init(String key, String id) {
        this.adKey = key;
        this.adId = id;
        activity = SXPluginSDK.GetActivity();
        container = SXPluginSDK.GetFrameLayer();
        adsListener = SXPluginSDK.GetADSListener();
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        VivoAdsSDK.getInstance().Init().AddAds(adKey, this);
    }

    @Override
    public boolean IsCreated() {
        return created;
    }

    @Override
    public void LoadAds() {
        // Calls before Create (state -1) or while waiting (1) are dropped; PermissinLoad calls
        // this again on release.
        if (permissionState != 0) return;
        if (created) {
            // This object is passed twice, as the banner and as the SDK banner listener it also
            // implements.
            activity.runOnUiThread(new BannerLoadTask(this, this));
        }
    }

    @Override
    public void PermissinLoad() {
        // Only the waiting state moves on, so a release before Create or a second release does
        // nothing.
        if (1 == permissionState) {
            permissionState = 0;
            LoadAds();
        }
    }

    @Override
    public void SetBannerPos(int pos) {
        this.bannerPosition = pos;
        layoutOnUiThread();
    }

    @Override
    public void SetBannerPos(int x, int y) {
        // -1 selects free placement, which SXPluginAdsUtils maps to top-left through its default
        // case.
        this.bannerPosition = -1;
        this.posX = x;
        this.posY = y;
        layoutOnUiThread();
    }

    @Override
    public void SetBannerSize(int size) {
        // The size code is ignored, as in Native.
        layoutParams.width = 520;
        // Raw pixels, not scaled by density as the two-argument form is.
        layoutParams.height = 435;
        layoutOnUiThread();
    }

    @Override
    public void SetBannerSize(int width, int height) {
        // Example: 100 by 50 at density 2.0 gives 200 by 100; the cast drops any fraction.
        layoutParams.width = (int) (width * SXPluginSDK.GetScaleFactor());
        layoutParams.height = (int) (height * SXPluginSDK.GetScaleFactor());
        layoutOnUiThread();
    }

    @Override
    public void SetOtherParam(JSONObject jsonObject) {
    }

    @Override
    public void ShowAds() {
        if (created) {
            activity.runOnUiThread(new BannerShowTask(this));
        }
    }

    /**
     * Called back inside BannerLoadTask, on the UI thread; the view stays hidden until ShowAds.
     */
    @Override
    public void onAdReady(View view) {
        Log.d("SXADS", "Banner onAdReady");
        // The old view is removed first, so the frame never holds two banners from this ad.
        if (bannerView != null) {
            container.removeView(bannerView);
        }
        bannerView = view;
        // Hidden until ShowAds, although AdsIsReady is already true.
        view.setVisibility(View.GONE);
        container.addView(view, layoutParams);
        // Applies a position or size set before the view existed.
        applyLayoutParams();
        if (adsListener != null) {
            // Reports go out on a new thread, off the UI thread.
            new Thread(new BannerLoadedNotifier(this)).start();
        }
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        Log.d("SXADS", "Banner onAdFailed: " + vivoAdError.getMsg());
        if (adsListener != null) {
            // A failure leaves any earlier view, and so AdsIsReady, as it was.
            new Thread(new BannerFailedNotifier(this, vivoAdError)).start();
        }
    }

    @Override
    public void onAdClick() {
        Log.d("SXADS", "Banner onAdClick");
    }

    @Override
    public void onAdShow() {
        Log.d("SXADS", "Banner onAdShow");
    }

    @Override
    public void onAdClose() {
        Log.d("SXADS", "Banner onAdClose");
    }
}
