/*
 * Plays the whole flow as a game would, printing each step as it goes. It sets up the host
 * activity, registers a Reports listener, starts the channel and ads plugins and creates a reward
 * ad before any consent is given. After agreement and the login dialog's positive button, it waits
 * for the ads to be ready, then loads, shows and closes the reward ad and confirms exit. Each
 * await drains the main looper for up to five seconds and fails with "timed out".
 */
package com.tellero.laogong2;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;

import com.jalretro.ads.sxvivoads.Reports;
import com.jalretro.ads.sxvivoads.RewardBasedVideo;
import com.jalretro.ads.sxvivoads.VivoAdsSDK;
import com.jalretro.channel.sxvivo.VivoUnion;
import com.jalretro.sxpluginsdk.SXPluginSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The start, not part of the test run: Robolectric starts the app and its launcher, and this does
 * the game's scripts' part. Run it with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void play() throws Exception {
        // Sends Robolectric's log output to stdout, so plugin log lines appear between the game's
        // lines.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(VivoPlayerActivity.class).setup();

        Reports reports = new Reports();
        SXPluginSDK.SetADSListener(reports);
        new VivoUnion().Init(new JSONObject("{\"SDKName\": \"vivo\"}"));
        VivoUnion.ActivityOnCreate();
        VivoAdsSDK.ActivityOnCreate();
        RewardBasedVideo video = new RewardBasedVideo();
        video.Init("reward", "reward-position-id");
        video.Create();

        System.out.println("game: the player accepts the user agreement");
        SXPluginSDK.onAgreeUserAgreement();
        // The latest dialog is the login prompt raised by agreement.
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("game: the player taps \"" + login.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "\"");
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Loading must wait until IsInit reaches 2, the ready state.
        Reports.await(() -> VivoAdsSDK.getInstance().IsInit() == 2);
        video.LoadAds();
        Reports.await(() -> video.AdsIsReady());
        video.ShowAds();
        reports.await("closed reward");

        System.out.println("game: the player quits");
        SXPluginSDK.GameExiteProxy.ExiteGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm click before wasKilled is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("game: process killed: " + ShadowProcess.wasKilled(Process.myPid()));
    }
}
