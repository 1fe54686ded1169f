/*
 * Static hub between the Unity activity, the game and the plugins. The app calls
 * ApplicationOnCreate and ActivityOnCreate first; until then the getters return null, and
 * GetScaleFactor and GetAppInfo fail on the null application. Plugins register lifecycle,
 * agreement and SDK objects, and the matching static on* methods pass each event to every
 * registered listener in registration order. The ads copy the activity, frame and listener in
 * their Init, so SetADSListener must come before it; onApplicationTerminate drops all of this
 * state.
 */
package com.jalretro.sxpluginsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plugin host: keeps the application, the Unity activity and player, and passes every event on to
 * the plugins registered with it.
 */
public class SXPluginSDK {

    /**
     * Quits the game; set by the channel plugin in its Init.
     */
    public static ISXGameExite GameExiteProxy;
    /**
     * Public and set from outside; this class only clears it at terminate.
     */
    public static Activity SplashActivity;

    private static Application application;
    private static Activity activity;
    /**
     * Handed out as the frame by GetFrameLayer.
     */
    private static UnityPlayer unityPlayer;
    /**
     * Ads copy it at Init, so a later change reaches only ads initialised after it.
     */
    private static SXADSListener adsListener;
    // Copy-on-write, so a plugin may register while an event is being passed on.
    private static final List<ISXActivity> activityListeners = new CopyOnWriteArrayList<ISXActivity>();
    private static final List<ISXUserAgreement> agreementListeners = new CopyOnWriteArrayList<ISXUserAgreement>();
    /**
     * Keyed by SDK id; a second SDK with the same id replaces the first.
     */
    private static final Map<Integer, SXInterfaceSDK> sdks = new HashMap<Integer, SXInterfaceSDK>();

    public static void ApplicationOnCreate(Application app) {
        application = app;
    }

    public static void ActivityOnCreate(Activity act, UnityPlayer player) {
        activity = act;
        unityPlayer = player;
    }

    public static Activity GetActivity() {
        return activity;
    }

    /**
     * The application's info with its manifest meta-data.
     */
    public static ApplicationInfo GetAppInfo() {
        try {
            // GET_META_DATA fills the info's metaData bundle from the manifest.
            return application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package is not expected to fail; the checked exception is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static FrameLayout GetFrameLayer() {
        // UnityPlayer is a FrameLayout, so ads add their views straight into the player.
        return unityPlayer;
    }

    public static float GetScaleFactor() {
        // Screen density, such as 2.0 on xhdpi; sizes given in dp are multiplied by it.
        return application.getResources().getDisplayMetrics().density;
    }

    /**
     * The game hands in its listener before it creates any ad.
     */
    public static void SetADSListener(SXADSListener listener) {
        adsListener = listener;
    }

    public static SXADSListener GetADSListener() {
        return adsListener;
    }

    public static void RegisterISXActivity(ISXActivity listener) {
        // No duplicate check: a listener added twice hears each event twice.
        activityListeners.add(listener);
    }

    public static void RemoveISXActivity(ISXActivity listener) {
        // Removes one occurrence only.
        activityListeners.remove(listener);
    }

    public static void RegisterISXUserAgreement(ISXUserAgreement listener) {
        agreementListeners.add(listener);
    }

    public static void RegisterSXInterfaceSDK(SXInterfaceSDK sdk) {
        sdks.put(sdk.GetSDKID(), sdk);
    }

    public static void RemoveSXInterfaceSDK(int sdkId) {
        sdks.remove(sdkId);
    }

    /**
     * Called by the game once the player accepts the user agreement; the plugins start their SDKs.
     */
    public static void onAgreeUserAgreement() {
        // Iterates a snapshot, so a listener added during this loop is not called this time.
        for (ISXUserAgreement listener : agreementListeners) {
            listener.onAgreeUserAgreement();
        }
    }

    public static void onActivityPause() {
        for (ISXActivity listener : activityListeners) {
            listener.onActivityPause();
        }
    }

    public static void onActivityResume() {
        for (ISXActivity listener : activityListeners) {
            listener.onActivityResume();
        }
    }

    public static void onActivityStart() {
        for (ISXActivity listener : activityListeners) {
            listener.onActivityStart();
        }
    }

    public static void onActivityStop() {
        for (ISXActivity listener : activityListeners) {
            listener.onActivityStop();
        }
    }

    public static void onActivityDestroy() {
        for (ISXActivity listener : activityListeners) {
            listener.onActivityDestroy();
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ISXActivity listener : activityListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (ISXActivity listener : activityListeners) {
            listener.onActivityRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Every plugin hears back; true when any of them handled it.
     */
    public static boolean onActivityBackPressed() {
        boolean handled = false;
        for (ISXActivity listener : activityListeners) {
            // |= does not short-circuit, so each listener is called even after one has handled
            // back.
            handled |= listener.onActivityBackPressed();
        }
        return handled;
    }

    public static void onApplicationTerminate() {
        // Afterwards the getters return null until the OnCreate methods run again.
        activityListeners.clear();
        agreementListeners.clear();
        sdks.clear();
        GameExiteProxy = null;
        SplashActivity = null;
        adsListener = null;
        unityPlayer = null;
        activity = null;
        application = null;
    }
}
