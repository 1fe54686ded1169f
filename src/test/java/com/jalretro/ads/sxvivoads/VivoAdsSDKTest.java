/*
 * Robolectric tests that drive VivoAdsSDK's consent flow and the Splash activity on top of a
 * freshly set up VivoPlayerActivity. Before each test the SDK singleton is reset, the host
 * activity is built and a Reports listener is registered. Consent is then given through
 * SXPluginSDK.onAgreeUserAgreement, and the tests check the stored preference, the SXADS log
 * lines, the IsInit values and any started activity. The Splash tests move the main looper's clock
 * forward to reach timed finishes.
 */
package com.jalretro.ads.sxvivoads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.tellero.laogong2.VivoPlayerActivity;
import com.vivo.ad.model.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Jobs 6 and 7: consent, SDK init, the ready state and the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class VivoAdsSDKTest {

    private VivoPlayerActivity activity;
    private Reports reports = new Reports();

    @Before
    public void startGame() throws ReflectiveOperationException {
        // Clears the singleton, its agreement status and sdkInitialized so every test starts with
        // no instance; without this, state left by an earlier test in the same JVM would carry
        // over.
        Reports.resetAdsSdk();
        activity = Robolectric.buildActivity(VivoPlayerActivity.class).setup().get();
        SXPluginSDK.SetADSListener(reports);
    }

    /**
     * The preference file in which these tests expect the consent value, under the key
     * user_consent_status.
     */
    private SharedPreferences consent() {
        return activity.getSharedPreferences("VivoSharedPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Returns the live metadata bundle from the shadow package manager's package info, so a
     * putString here changes the metadata that later reads of this package see within the test.
     */
    private static Bundle metaData() {
        return shadowOf(SXPluginSDK.GetActivity().getPackageManager())
                .getInternalMutablePackageInfo("com.tellero.laogong2.vivo").applicationInfo.metaData;
    }

    /**
     * This is a prefix match, so "VivoADS init" also counts the "VivoADS init success" and
     * "VivoADS init failed" lines, and 0 means no init attempt was logged at all.
     */
    private static long initLogs(String message) {
        return ShadowLog.getLogsForTag("SXADS").stream().filter(log -> log.msg.startsWith(message)).count();
    }

    @Test
    public void firstAgreementStoresConsentAndReleasesTheWaitingAd() throws Exception {
        VivoAdsSDK.ActivityOnCreate();
        RewardBasedVideo video = new RewardBasedVideo();
        video.Init("reward", "reward-id");
        video.Create();
        // Without stored consent, creating the reward ad must not start init.
        assertEquals(0, initLogs("VivoADS init"));

        // Agreeing stores 1 as the consent; await pumps the main looper because the load report
        // arrives later, from timers or threads.
        SXPluginSDK.onAgreeUserAgreement();
        assertEquals(1, consent().getInt("user_consent_status", -1));
        reports.await("loaded reward");
        // IsInit 2 is the ready state; a first agreement must not start the splash.
        assertEquals(2, VivoAdsSDK.getInstance().IsInit());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedConsentStartsTheSdkAndTheSplashOnce() throws Exception {
        // commit writes the value synchronously, so it is stored before ActivityOnCreate reads it.
        consent().edit().putInt("user_consent_status", 1).commit();
        VivoAdsSDK.ActivityOnCreate();
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
        // With stored consent the splash starts at once, while IsInit stays -1 until the agreement
        // call.
        assertEquals(-1, VivoAdsSDK.getInstance().IsInit());

        SXPluginSDK.onAgreeUserAgreement();
        Reports.await(() -> VivoAdsSDK.getInstance().IsInit() == 2);
        // Exactly one success log shows that init ran only once, even though consent was already
        // stored before agreeing.
        assertEquals(1, initLogs("VivoADS init success"));
    }

    @Test
    public void initFailureIsLoggedAndTheSdkNeverGetsReady() {
        // An empty app id must give one failure log, leave IsInit at 0 and create no initTimer.
        metaData().putString("VivoADS_APP_ID", "");
        VivoAdsSDK sdk = VivoAdsSDK.getInstance();
        SXPluginSDK.onAgreeUserAgreement();
        assertEquals(1, initLogs("VivoADS init failed"));
        assertEquals(0, sdk.IsInit());
        assertNull(sdk.initTimer);
    }

    @Test
    public void splashFinishesWhenDismissedOrWithoutAdAndSwallowsBackAndHome() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Building Splash registers it with SXPluginSDK.
        assertSame(splash, SXPluginSDK.SplashActivity);
        for (int key : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME}) {
            splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        // Down and up pairs of Back and Home must not finish the splash.
        assertFalse(splash.isFinishing());
        // The splash ad's dismissal is posted 3000 ms after loading, so three seconds of idling
        // runs it and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());

        Splash noAd = Robolectric.buildActivity(Splash.class).setup().get();
        noAd.onNoAD(new AdError("no fill"));
        // A no-fill error finishes the splash without any looper time passing.
        assertTrue(noAd.isFinishing());
    }

    @Test
    public void clickedSplashFinishesAfter200msOrOnReturn() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.onADClicked();
        // After a click the finish comes at exactly 200 ms: it has not happened at 199 ms, and one
        // more millisecond brings it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(splash.isFinishing());

        ActivityController<Splash> returned = Robolectric.buildActivity(Splash.class).setup();
        returned.get().onADClicked();
        // Pausing and then resuming after a click, as when the player comes back, finishes the
        // splash before the 200 ms have passed.
        returned.pause().resume();
        assertTrue(returned.get().isFinishing());
    }

    @Test
    public void emptySplashIdFinishesAtOnce() {
        metaData().putString("VivoADS_Splash_ID", "");
        // An empty splash id makes the splash finish during setup.
        assertTrue(Robolectric.buildActivity(Splash.class).setup().get().isFinishing());
    }
}
