/*
 * Receives account events from the union SDK. A successful login starts a real-name lookup, while
 * a cancelled login or a logout calls login again.
 */
package com.jalretro.channel.sxvivo;

import android.util.Log;

import com.vivo.unionsdk.open.VivoAccountCallback;

class AccountCallback implements VivoAccountCallback {

    final SdkInitTask initTask;

    AccountCallback(SdkInitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public void onVivoAccountLogin(String username, String openid, String token) {

        Log.i("SXADS", "VivoUnionSDK login success");
        VivoUnion.queryRealNameInfo(); //查询实名信息
    }


    @Override
    public void onVivoAccountLoginCancel() {
       Log.i("SXADS", "VivoUnionSDK login failed");
       // Login is requested again at once, so each cancel leads straight to another login call.
       VivoUnion.login();
    }

    @Override
    public void onVivoAccountLogout(int i) {
        Log.i("SXADS", "VivoUnionSDK logout");
        VivoUnion.login();
    }
}
