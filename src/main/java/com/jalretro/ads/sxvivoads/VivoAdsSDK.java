/*
 * Singleton that ties the plugin SDK to the ad SDK's start-up and consent flow. The stored consent
 * value decides at activity creation whether the ad SDK is started at once, and agreeing later
 * starts it and stores consent. initState moves from -1 to 0 on agreement and to 1 once both
 * agreement and a successful SDK init have happened, at which point a short timer task is
 * scheduled; ad objects compare IsInit() with 2 before loading. Ad objects register by key so
 * loadPendingAds can call PermissinLoad on each of them.
 */
package com.jalretro.ads.sxvivoads;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.jalretro.sxpluginsdk.ISXActivity;
import com.jalretro.sxpluginsdk.ISXUserAgreement;
import com.jalretro.sxpluginsdk.SXInterfaceSDK;
import com.jalretro.sxpluginsdk.SXPermission;
import com.jalretro.sxpluginsdk.SXPluginSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class VivoAdsSDK  implements SXInterfaceSDK, ISXActivity, ISXUserAgreement {
    /**
     * Last touch point passed in through TouchEvent.
     */
    public static int TouchX, TouchY;
    static boolean sdkInitialized;
    public static final int SDKID = 120;
    /**
     * -1 until read from preferences; 1 means consent was stored earlier.
     */
    private static int agreementStatus = -1;
    private static VivoAdsSDK instance;
    int initState = -1;
    Timer initTimer;
    private Activity activity;
    private String[] permissionNames;
    private Map<String, SXPermission> permissionListeners;
    private Map<String, Boolean> permissionGrants;

    private VivoAdsSDK() {

        registerSXPluginActivity();
        regsiterSXInterfaceSDK();
        SXPluginSDK.RegisterISXUserAgreement(this);

        this.permissionListeners = new HashMap<String, SXPermission>();
        this.permissionNames = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

        this.permissionGrants = new PermissionGrantMap(this);

        activity = SXPluginSDK.GetActivity();
    }

    public static void ActivityOnCreate() {
        // With stored consent the SDK starts with userAgreed false, which lets the init callback
        // open the splash screen.
        agreementStatus = SXPluginSDK.GetActivity().getSharedPreferences("VivoSharedPreferences", Context.MODE_PRIVATE).getInt("user_consent_status", -1);
        if (agreementStatus == 1) {
            VivoAdsSDK.initVivoSDK(false);
        }
    } 

    public static void TouchEvent(int x, int y) {
        TouchX = x;
        TouchY = y;
    }

    final void loadPendingAds() {
        for (Map.Entry<String, SXPermission> listener : permissionListeners.entrySet()) {
            listener.getValue().PermissinLoad();
        }
    }

    final VivoAdsSDK startInitTimer() {
        // Whichever of agreement or SDK success comes last starts the timer: if success comes
        // first, initState is still -1 here, and the call from onAgreeUserAgreement then succeeds.
        if (sdkInitialized && initState == 0) {
            // Moving to 1 stops later calls, such as from Init, from scheduling a second timer.
            initState = 1;
            initTimer = new Timer(true);
            initTimer.schedule(new InitTimerTask(this), 100L);
        }
        return this;
    }

    public static VivoAdsSDK getInstance() {
        if (instance == null) {
            instance = new VivoAdsSDK();
        }
        return instance;
    }

    public static void initVivoSDK(boolean agreed) {
        Activity activity = SXPluginSDK.GetActivity();
        ApplicationInfo ai = SXPluginSDK.GetAppInfo();
        String mediaId = ai.metaData.getString("VivoADS_APP_ID");
        activity.runOnUiThread(new InitRunnable(mediaId, activity, agreed, ai));
    }

    public void AddAds(String key, SXPermission listener) {
        // A repeated key replaces the earlier ad object.
        permissionListeners.put(key, listener);
    }

    @Override
    public Integer GetSDKID() {
        return SDKID;
    }

    public VivoAdsSDK Init() {
        // Each ad's Init goes through here, so registration also retries starting the timer.
        return startInitTimer();
    }

    public int IsInit() {
        return initState;
    }

    @Override
    public boolean IsPermission() {
        return true;
    }

    @Override
    public boolean onActivityBackPressed() {
        return false;
    }

    @Override
    public void onActivityDestroy() {
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityStart() {
    }

    @Override
    public void onActivityStop() {
    }

    @Override
    public void onAgreeUserAgreement() {
        initState = 0;
        startInitTimer();
        // Only when no consent value was stored does this start the SDK and write 1; with a stored
        // 1, ActivityOnCreate has already started it.
        if (agreementStatus == -1) {
            VivoAdsSDK.initVivoSDK(true);
            SharedPreferences.Editor editor = activity.getSharedPreferences("VivoSharedPreferences", Context.MODE_PRIVATE).edit();
            editor.putInt("user_consent_status", 1);
            // commit writes synchronously, so the value is on disk before this returns.
            editor.commit();
        }
    }

    @Override
    public void registerSXPluginActivity() {
        SXPluginSDK.RegisterISXActivity(this);
    }

    @Override
    public void regsiterSXInterfaceSDK() {
        SXPluginSDK.RegisterSXInterfaceSDK(this);
    }

    @Override
    public void removeSXInterfaceSDK() {
        SXPluginSDK.RemoveSXInterfaceSDK(SDKID);
    }

    @Override
    public void removeSXPluginActivity() {
        SXPluginSDK.RemoveISXActivity(this);
    }

}
