/*
 * Robolectric tests of VivoUnion's login loop and its exit dialog, checked through the latest
 * AlertDialog that Robolectric's shadow records. Each test sets up a VivoPlayerActivity and a new
 * VivoUnion. The answer helper clicks a dialog button and drains the main looper, so the click's
 * follow-up work has run before the next assertion.
 */
package com.jalretro.channel.sxvivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;

import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.tellero.laogong2.VivoPlayerActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * Jobs 4 and 5: the vivo account channel's login loop and the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class VivoUnionTest {

    private VivoUnion union;

    @Before
    public void startGame() {
        Robolectric.buildActivity(VivoPlayerActivity.class).setup();
        union = new VivoUnion();
    }

    /**
     * Asserts the latest dialog is showing, clicks the given button and runs pending main-looper
     * work; it returns the clicked dialog so the caller can check that a new dialog replaced it.
     */
    private static AlertDialog answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void agreementStartsTheSdkAndLoginComesBackUntilThePlayerLogsIn() throws Exception {
        union.Init(new JSONObject("{\"SDKName\": \"vivo\"}"));
        assertEquals("vivo", union.GetSDKName());
        assertSame(union, SXPluginSDK.GameExiteProxy);
        // Init alone shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        SXPluginSDK.onAgreeUserAgreement();
        assertEquals("vivo-union-app-id", VivoUnion.appId);
        // Cancelling the login dialog must bring up a new one; confirming it leads to the
        // isRealName log line.
        AlertDialog cancelled = answer(DialogInterface.BUTTON_NEGATIVE);
        assertNotSame(cancelled, ShadowAlertDialog.getLatestAlertDialog());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowLog.getLogsForTag("SXADS").stream().anyMatch(log -> log.msg.startsWith("VivoUnionSDK isRealName")));

        AlertDialog loggedIn = ShadowAlertDialog.getLatestAlertDialog();
        // After login, a logout callback must show a fresh dialog, so the login loop starts again.
        new AccountCallback(null).onVivoAccountLogout(0);
        assertNotSame(loggedIn, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void exitDoesNothingBeforeInitThenCancelKeepsAndConfirmKills() throws Exception {
        union.ExiteGame();
        // Before Init, exit shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        union.Init(new JSONObject("{\"SDKName\": \"vivo\"}"));
        SXPluginSDK.GameExiteProxy.ExiteGame();
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Cancel leaves the process alive; a second exit followed by confirm kills it, which
        // ShadowProcess records instead of ending the test JVM.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        SXPluginSDK.GameExiteProxy.ExiteGame();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
