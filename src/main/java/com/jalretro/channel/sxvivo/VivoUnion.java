/*
 * Connects the union SDK to the SX plugin framework as its game-exit, activity and user-agreement
 * handler. Init records the activity and SDK name and registers this object. The SDK itself starts
 * only when onAgreeUserAgreement reads the app id from the app meta-data and posts SdkInitTask to
 * the UI thread. From there, static helpers that use the framework's current activity drive login
 * and the real-name query. Exit goes through the SDK's exit call, and a confirmed exit kills the
 * process.
 */
package com.jalretro.channel.sxvivo;

import android.app.Activity;
import android.content.Intent;

import com.jalretro.sxpluginsdk.ISXActivity;
import com.jalretro.sxpluginsdk.ISXGameExite;
import com.jalretro.sxpluginsdk.ISXUserAgreement;
import com.jalretro.sxpluginsdk.SXInterfaceOtherSDK;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;

public class VivoUnion implements SXInterfaceOtherSDK, ISXGameExite, ISXActivity, ISXUserAgreement {

    private String sdkName;
    /**
     * Static so SdkInitTask can read it; it stays null until onAgreeUserAgreement runs.
     */
    static String appId;
    private Activity activity;
    /**
     * Set by Init; until then ExiteGame does nothing.
     */
    private boolean initialized;

    @Override
    public void registerSXPluginActivity() {
        SXPluginSDK.RegisterISXActivity(this);
    }

    @Override
    public void removeSXPluginActivity() {
        SXPluginSDK.RemoveISXActivity(this);
    }


    public static void ActivityOnCreate(){

    }

    /**
     * Kills this app's own process immediately, with no normal activity teardown.
     */
    final void exitProcess(){
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    static void queryRealNameInfo(){
        VivoUnionSDK.getRealNameInfo(SXPluginSDK.GetActivity(), new RealNameCallback());
    }

    static void login(){
        VivoUnionSDK.login(SXPluginSDK.GetActivity());
    }

    @Override
    public void ExiteGame() {
        if (!initialized) {
            return;
        }
        VivoUnionSDK.exit(activity, new VivoExitListener(this));
    }

    @Override
    public String GetSDKName() {
        return sdkName;
    }

    @Override
    public void Init(JSONObject json) {
        initialized = true;

        activity = SXPluginSDK.GetActivity();
        registerSXPluginActivity();
        SXPluginSDK.RegisterISXUserAgreement(this);

        // optString does not throw when SDKName is missing.
        sdkName = json.optString("SDKName");
        SXPluginSDK.GameExiteProxy = this;
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityDestroy() {
    }

    @Override
    public void onActivityStart() {
    }

    @Override
    public void onActivityStop() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Returning false leaves the back press unclaimed by this plugin.
     */
    @Override
    public boolean onActivityBackPressed() {
        return false;
    }

    @Override
    public void onAgreeUserAgreement() {
        Activity activity = SXPluginSDK.GetActivity();
        // appId is written before SdkInitTask is posted, because that task's run reads it.
        appId = SXPluginSDK.GetAppInfo().metaData.getString("VivoUnion_APP_ID");
        activity.runOnUiThread(new SdkInitTask(this, activity));
    }
}
