/*
 * Unity host activity that forwards lifecycle, result, permission and back-press callbacks to
 * SXPluginSDK. It also passes touch-up positions to an ads class found by reflection. onCreate
 * hands the SDK this activity and mUnityPlayer, then looks up the static TouchEvent method once,
 * and every later touch uses that cached Method. If the class or method is absent, mTouchEvent
 * stays null and touches go only to the Unity player.
 */
package com.tellero.laogong2;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.jalretro.sxpluginsdk.SXPluginSDK;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class VivoPlayerActivity extends UnityPlayerActivity {

    /**
     * Cached reflective handle; null means touch forwarding is off.
     */
    private Method mTouchEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SXPluginSDK.ActivityOnCreate(this,mUnityPlayer);

        initVivoSDKMgr();
    }

    private void initVivoSDKMgr(){
        mTouchEvent = null;

        Class cls = null;
        try {
            cls = Class.forName("com.jalretro.ads.sxvivoads.VivoAdsSDK");
        } catch (ClassNotFoundException e) {
        }

        // A missing ads class leaves mTouchEvent null, so onTouchEvent skips forwarding.
        if(cls == null)return;
        try {
            // Looked up with the two int parameters that invoke passes.
            mTouchEvent = cls.getMethod("TouchEvent", int.class, int.class);
        } catch (NoSuchMethodException e) {
            mTouchEvent = null;
        }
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(mTouchEvent!=null){
            if(event.getAction() == MotionEvent.ACTION_UP){
                try {
                    // The receiver is null, so TouchEvent must be static. Raw screen coordinates
                    // are truncated, so a rawX of 540.8 is passed as 540.
                    mTouchEvent.invoke(null,(int) event.getRawX(), (int)event.getRawY());
                } catch (IllegalAccessException e) {
                    // Reflection failures are only printed, and the event is still injected below.
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

            }
        }
        // Every event, including ACTION_UP, reaches the Unity player, and its result becomes the
        // return value.
        return mUnityPlayer.injectEvent(event);
    }
}
