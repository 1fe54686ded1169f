/*
 * Unity host activity that forwards each lifecycle, activity-result, permission and back-press
 * callback to SXPluginSDK. onCreate runs the base class first and then hands the SDK this activity
 * and mUnityPlayer. Pause, stop and destroy notify the SDK before the base class runs. Result and
 * permission callbacks also reach the base class afterwards. A back press goes to the default
 * handling only when the SDK returns false.
 */
package com.tellero.laogong2;

import android.content.Intent;
import android.os.Bundle;

import com.jalretro.sxpluginsdk.SXPluginSDK;

public class SXPluginActivity extends UnityPlayerActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SXPluginSDK.ActivityOnCreate(this,mUnityPlayer);
    }


    @Override
    protected void onDestroy() {
        SXPluginSDK.onActivityDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        SXPluginSDK.onActivityPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        SXPluginSDK.onActivityResume();
        super.onResume();
    }

    @Override
    protected void onStart() {
        SXPluginSDK.onActivityStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        SXPluginSDK.onActivityStop();
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        SXPluginSDK.onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SXPluginSDK.onActivityRequestPermissionsResult(requestCode,permissions,grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        if(SXPluginSDK.onActivityBackPressed())return;
        super.onBackPressed();
    }
}
