/*
 * Manages one native express ad shown inside its own FrameLayout container. Init takes the
 * activity, listener and layer from the plugin SDK and registers with VivoAdsSDK; Create makes the
 * container and either attaches at once when VivoAdsSDK reports 2 or waits for PermissinLoad. Most
 * public calls check created and then post a small task to the UI thread. Position changes are
 * stored with a pending flag and applied to the container later, and SDK callbacks record the
 * ready view and tell the listener on a new thread.
 */
package com.jalretro.ads.sxvivoads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.jalretro.sxpluginsdk.SXADSListener;
import com.jalretro.sxpluginsdk.SXInterfaceADS;
import com.jalretro.sxpluginsdk.SXPermission;
import com.jalretro.sxpluginsdk.SXPluginAdsUtils;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.json.JSONObject;

public class Native implements SXInterfaceADS, SXPermission, UnifiedVivoNativeExpressAdListener {

    /**
     * -1 before Create, 0 once loading is allowed, 1 while Create is waiting on the SDK; see
     * Create and PermissinLoad.
     */
    private int permissionState = -1;
    String adKey;
    String adId;

    int width;
    int height;
    FrameLayout frameLayer;
    SXADSListener adsListener;
    Activity activity;
    private JSONObject otherParams;
    boolean adReady;
    private int posX;
    private int posY;
    /**
     * -1 means place by posX and posY; any other value is a position code turned into gravity.
     */
    private int bannerPosition;
    FrameLayout.LayoutParams layoutParams;
    FrameLayout container;
    UnifiedVivoNativeExpressAd nativeAd;
    VivoNativeExpressView nativeView;
    boolean created;
    /**
     * Set by every position change and cleared by applyLayoutParams, so each change is applied
     * once.
     */
    private boolean layoutPending;

    private void createOnUiThread() {
        activity.runOnUiThread(new NativeViewAttacher(this));
    }

    private void destroyOnUiThread() {
        activity.runOnUiThread(new NativeAdResetter(this));
    }

    private void updatePositionOnUiThread() {
        activity.runOnUiThread(new NativeAdRefresher(this));
    }

    private void hideOnUiThread() {
        activity.runOnUiThread(new NativeAdDestroyer(this));
    }

    final void loadOnUiThread() {
        activity.runOnUiThread(new NativeAdLoader(this, this));
    }

    private void showOnUiThread() {
        activity.runOnUiThread(new NativeAdShower(this));
    }

    /**
     * Applies a pending position change to the container's layout params.
     */
    final void applyLayoutParams() {
        // Cleared before use so a later call without a new position leaves the container params
        // alone.
        if (!layoutPending) return;
        layoutPending = false;

        placeLayoutParams(layoutParams, bannerPosition, posX, posY);
        container.setLayoutParams(layoutParams);
    }

    /**
     * Sets margins and gravity for a position code; Banner places its view the same way.
     */
    static void placeLayoutParams(FrameLayout.LayoutParams layoutParams, int bannerPosition, int posX, int posY) {
        if (bannerPosition == -1) {
            // Centres the box on the point: with width 520, height 435 and point (600, 400),
            // leftMargin is 600 - 260 = 340 and topMargin is 400 - 218 = 182, since Math.round
            // rounds 217.5 up.
            layoutParams.leftMargin = posX - Math.round(layoutParams.width * 0.5f);
            layoutParams.topMargin  = posY - Math.round(layoutParams.height * 0.5f);
            layoutParams.gravity    = Gravity.LEFT | Gravity.TOP;
        } else {
            // Margins are zeroed so an earlier point placement does not offset the gravity-based
            // one.
            layoutParams.leftMargin = 0;
            layoutParams.topMargin  = 0;
            layoutParams.gravity    = SXPluginAdsUtils.getLayoutGravityForPositionCode(bannerPosition);
        }
    }

    @Override
    public boolean AdsIsReady() {
        return adReady;
    }

    @Override
    public void Create() {
        adReady = false;
        // An empty id leaves created false, so every later call guarded by created does nothing.
        if (this.adId.isEmpty()) {
            return;
        }
        this.created = true;
        this.container = new FrameLayout(activity);

        // When VivoAdsSDK reports 2 the view is attached now; any other value defers it to
        // PermissinLoad.
        if (VivoAdsSDK.getInstance().IsInit() == 2) {
            createOnUiThread();
            permissionState = 0;
        } else {
            permissionState = 1;
        }

    }

    @Override
    public void Destory() {

        if (this.created) {
            destroyOnUiThread();
        }
    }

    @Override
    public void ForceUpdatePosition(int x, int y) {
        this.bannerPosition = -1;
        this.posX = x;
        this.posY = y;
        // Unlike SetBannerPos(x, y), this posts the update at once when created rather than
        // leaving it pending.
        layoutPending = true;
        if (this.created) {
            updatePositionOnUiThread();
        }
    }

    @Override
    public Integer GetSDKID() {
        return VivoAdsSDK.SDKID;
    }

    @Override
    public void HideAds() {
        if (this.created) {
            hideOnUiThread();
        }
    }

    @Override
    public void Init(String key, String id) {
        this.adKey = key;
        this.adId = id;
        activity = SXPluginSDK.GetActivity();
        frameLayer = SXPluginSDK.GetFrameLayer();

        adsListener = SXPluginSDK.GetADSListener();

        // Init must run before the size and position setters, which write into these params.
        layoutParams = new FrameLayout.LayoutParams(0,0);

        VivoAdsSDK.getInstance().Init().AddAds(adKey, this);
    }

    @Override
    public boolean IsCreated() {
        return created;
    }

    @Override
    public void LoadAds() {
        // Blocked until Create found the SDK at state 2 or PermissinLoad ran.
        if (permissionState != 0) {
            return;
        }

        if (this.created) {
            loadOnUiThread();
        }
    }

    @Override
    public void PermissinLoad() {
        // Only acts when Create deferred, so repeat calls do not attach or load again.
        if (1 == permissionState) {
            createOnUiThread();
            permissionState = 0;
            LoadAds();
        }
    }

    @Override
    public void SetBannerPos(int pos) {
        this.bannerPosition = pos;
        // Writes gravity straight into the params; applyLayoutParams later recomputes the same
        // values.
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = 0;
        layoutParams.gravity = SXPluginAdsUtils.getLayoutGravityForPositionCode(this.bannerPosition);
        layoutPending = true;
    }

    @Override
    public void SetBannerPos(int x, int y) {
        this.bannerPosition = -1;
        this.posX = x;
        this.posY = y;
        layoutPending = true;
    }

    @Override
    public void SetBannerSize(int size) {
        // Every size code gives the same fixed 520 by 435 box, not scaled like the two-argument
        // overload.
        width = 520;
        height = 435;
        layoutParams.width = width;
        layoutParams.height = height;
    }

    @Override
    public void SetBannerSize(int width, int height) {
        // Scaled then truncated: 301 wide at factor 1.5 gives 451.5, stored as 451.
        this.width = (int)(width * SXPluginSDK.GetScaleFactor());
        this.height = (int)(height * SXPluginSDK.GetScaleFactor());

        layoutParams.width = this.width;
        layoutParams.height = this.height;
    }

    @Override
    public void SetOtherParam(JSONObject jsonObject) {
        otherParams = jsonObject;
    }

    @Override
    public void ShowAds() {
        if(created){
            showOnUiThread();
        }
    }

    @Override
    public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
        Log.d("SXADS",  "Native onAdClick!");
    }

    @Override
    public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
        Log.d("SXADS", "Native onAdClose!");
        // Posts the same task HideAds uses.
        hideOnUiThread();
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        if (adsListener != null) {
            // The listener is told on a new thread so this SDK callback returns without waiting on
            // it.
            new Thread(new NativeFailedNotifier(this, vivoAdError)).start();
        }
        Log.d("SXADS", "Native Load Failed: "+ vivoAdError.toString());
    }

    @Override
    public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
        // Set even when no view is given; storing the view and telling the listener need a
        // non-null view.
        adReady = true;
        if (vivoNativeExpressView != null) {
            nativeView = vivoNativeExpressView;
            if (adsListener != null) {
                new Thread(new NativeLoadedNotifier(this)).start();
            }
            Log.d("SXADS", "Native Loaded..");
        }
    }

    @Override
    public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
        Log.d("SXADS", "Native onAdShow!");
    }

}
