/*
 * Receives the union SDK's real-name query result and only logs it: a failure as a message, a
 * success with the real-name flag and age.
 */
package com.jalretro.channel.sxvivo;

import android.util.Log;

import com.vivo.unionsdk.open.VivoRealNameInfoCallback;

final class RealNameCallback implements VivoRealNameInfoCallback {

    @Override
    public void onGetRealNameInfoFailed() {
        Log.i("SXADS", "VivoUnionSDK get RealName Failed");
    }

    @Override
    public void onGetRealNameInfoSucc(boolean isRealName, int age) {
        Log.i("SXADS", "VivoUnionSDK isRealName: " + isRealName + " age: " + age);
    }
}
