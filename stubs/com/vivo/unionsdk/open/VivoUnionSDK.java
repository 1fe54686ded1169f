package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.UUID;

/**
 * Stand-in for the vivo union SDK, a sign-in service: plain dialogs take the place of the vivo
 * account and exit screens, and no identity is ever verified.
 */
public class VivoUnionSDK {

    private static String appId;
    private static VivoAccountCallback accountCallback;
    private static String openId;

    public static void initSdk(Context context, String id, boolean debug) {
        appId = id;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /**
     * Login for the app set in initSdk: the player logs in or cancels.
     */
    public static void login(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("vivo account: " + appId)
                .setCancelable(false)
                .setPositiveButton("Log in", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each login makes a new random openid and token, unlike the vivo SDK,
                        // which gives the account's own.
                        openId = UUID.randomUUID().toString();
                        accountCallback.onVivoAccountLogin("player", openId, UUID.randomUUID().toString());
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        accountCallback.onVivoAccountLoginCancel();
                    }
                })
                .show();
    }

    /**
     * Fails before a login; after one, the account is known but not verified by real name.
     */
    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        if (openId == null) {
            callback.onGetRealNameInfoFailed();
        } else {
            // Always unverified with age 0, unlike the vivo SDK.
            callback.onGetRealNameInfoSucc(false, 0);
        }
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("Quit the game?")
                .setCancelable(false)
                .setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }
}
