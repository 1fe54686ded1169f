/*
 * Runnable that initializes the union SDK with VivoUnion.appId, registers the account callback and
 * then starts login. appId must already be set when it runs; onAgreeUserAgreement sets it before
 * posting this task.
 */
package com.jalretro.channel.sxvivo;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoUnionSDK;

class SdkInitTask implements Runnable {

    final VivoUnion union;
    final Activity activity;

    SdkInitTask(VivoUnion union, Activity activity) {
        this.union = union;
        this.activity = activity;
    }

    @Override
    public void run() {
        VivoUnionSDK.initSdk(activity, VivoUnion.appId, false);
        VivoUnionSDK.registerAccountCallback(activity, new AccountCallback(this));
        VivoUnion.login();
    }
}
