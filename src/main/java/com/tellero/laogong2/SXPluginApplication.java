/*
 * Application class built on MultiDexApplication that initializes SXPluginSDK after the base
 * onCreate and notifies it after the base onTerminate.
 */
package com.tellero.laogong2;

import androidx.multidex.MultiDexApplication;

import com.jalretro.sxpluginsdk.SXPluginSDK;

public class SXPluginApplication extends MultiDexApplication{
    @Override
    public void onCreate() {
        super.onCreate();

        SXPluginSDK.ApplicationOnCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        SXPluginSDK.onApplicationTerminate();
    }
}
