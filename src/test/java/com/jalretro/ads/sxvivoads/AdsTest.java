/*
 * Robolectric tests that drive the reward video, native, interstitial and banner ads the way the
 * game does. Setup builds the player activity, installs a Reports object as the game's listener
 * and waits until the SDK's state is 2, so every ad created in a test may load at once. The tests
 * wait for report strings such as "loaded banner" or "failed banner: no fill", count them, and
 * read fields of the ads or call their SDK callbacks directly to force failures and closes.
 */
package com.jalretro.ads.sxvivoads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.jalretro.sxpluginsdk.SXInterfaceADS;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.tellero.laogong2.VivoPlayerActivity;
import com.vivo.mobilead.unified.base.VivoAdError;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * Jobs 8 to 12: each ad kind once the SDK is ready, as the game drives it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Reports reports = new Reports();
    private FrameLayout frame;

    @Before
    public void startGameWithReadyAds() throws Exception {
        Reports.resetAdsSdk();
        Robolectric.buildActivity(VivoPlayerActivity.class).setup();
        // Set before any ad's Init, since the ads copy the listener there.
        SXPluginSDK.SetADSListener(reports);
        frame = SXPluginSDK.GetFrameLayer();
        VivoAdsSDK.getInstance();
        SXPluginSDK.onAgreeUserAgreement();
        // Ads created after this see state 2 in Create and may load straight away.
        Reports.await(() -> VivoAdsSDK.getInstance().IsInit() == 2);
    }

    private long count(String report) {
        // Counts exact matches, to prove that one-shot reports came once.
        return reports.seen.stream().filter(report::equals).count();
    }

    @Test
    public void rewardVideoLoadsAndIsShownOnceWithItsReward() throws Exception {
        RewardBasedVideo video = new RewardBasedVideo();
        video.Init("reward", "reward-id");
        video.Create();
        // The reward video is expected ready right after Create, with no LoadAds call.
        assertTrue(video.AdsIsReady());
        reports.await("loaded reward");

        video.ShowAds();
        // A second show must not pay a second reward.
        video.ShowAds();
        reports.await("rewarded reward");
        reports.await("closed reward");
        assertEquals(1, count("rewarded reward"));

        video.Destory();
        assertFalse(video.IsCreated());
        assertNull(video.rewardAd);
    }

    @Test
    public void rewardVideoFailureStopsLoadingUntilOneRetryAfterASecond() throws Exception {
        RewardBasedVideo video = new RewardBasedVideo();
        video.Init("reward", "reward-id");
        video.Create();
        // A failure is faked through the SDK callback; a ready callback right after it must not
        // mark the ad loaded.
        video.onAdFailed(new VivoAdError(40218, "no fill"));
        reports.await("failed reward: no fill");
        video.onAdReady();
        assertFalse(video.adLoaded);

        // Waits for the failed flag to drop, which the test name puts at about a second.
        Reports.await(() -> !video.failed);
        video.LoadAds();
        reports.await("loaded reward");
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void nativeAdSitsInThePlayersFrameAndComesBackAfterHideAndClose() throws Exception {
        Native ad = new Native();
        ad.Init("native", "native-id");
        // Size code 0 gives the fixed 520 by 435 pixels.
        ad.SetBannerSize(0);
        ad.Create();
        assertSame(frame, ad.container.getParent());
        ad.ForceUpdatePosition(600, 500);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ad.container.getLayoutParams();
        assertEquals(520, params.width);
        assertEquals(435, params.height);
        // The expected margins equal the point less half the size: 600 − 260 = 340 and 500 − 217.5
        // = 282.5, kept as 282.
        assertEquals(340, params.leftMargin);
        assertEquals(282, params.topMargin);
        ad.SetBannerSize(100, 50);
        // The same params object now reads 100 by 50 times density 2.0.
        assertEquals(200, params.width);
        assertEquals(100, params.height);

        ad.LoadAds();
        reports.await("loaded native");
        ad.ShowAds();
        // Showing twice still leaves one child.
        ad.ShowAds();
        assertEquals(1, ad.container.getChildCount());
        ad.HideAds();
        assertEquals(0, ad.container.getChildCount());
        ad.ShowAds();
        assertEquals(1, ad.container.getChildCount());
        // The close callback alone takes the view out.
        ad.onAdClose(ad.nativeView);
        assertEquals(0, ad.container.getChildCount());

        ad.onAdFailed(new VivoAdError(40218, "no fill"));
        // Native reports the error's full text form, not only its message.
        reports.await("failed native: VivoAdError{code=40218, msg=no fill}");
        ad.Destory();
        // Destroy takes the ad's container out of the frame.
        assertEquals(0, frame.getChildCount());
        assertFalse(ad.IsCreated());
    }

    @Test
    public void positionCodesPlaceTheAdInTheFrame() {
        Native ad = new Native();
        ad.Init("native", "native-id");
        int[] gravities = {Gravity.TOP | Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT, Gravity.BOTTOM | Gravity.LEFT,
                Gravity.BOTTOM | Gravity.RIGHT, Gravity.CENTER};
        // Code 2 has no case of its own and falls to the default, top-left.
        for (int code = 0; code < gravities.length; code++) {
            ad.SetBannerPos(code);
            assertEquals(gravities[code], ad.layoutParams.gravity);
        }
        ad.SetBannerPos(600, 500);
        ad.Create();
        ad.ForceUpdatePosition(600, 500);
        // Free placement at a point gives top-left gravity.
        assertEquals(Gravity.TOP | Gravity.LEFT, ad.layoutParams.gravity);
    }

    @Test
    public void interstitialWaitsBeforeItsShowAndLoadsAgainAfterClose() throws Exception {
        Interstitial ad = new Interstitial();
        ad.Init("inter", "inter-id");
        // Set before Create, so Create starts the one-second wait timer.
        ad.SetOtherParam(new JSONObject("{\"waitSeconds\": 1}"));
        ad.Create();
        ad.LoadAds();
        // The second call is dropped while the first load runs, so only one load report comes.
        ad.LoadAds();
        reports.await("loaded inter");
        assertEquals(1, count("loaded inter"));
        ad.ShowAds();
        // Still ready after the early ShowAds, so nothing was shown before the wait ended.
        assertTrue(ad.AdsIsReady());

        Reports.await(() -> ad.waitDone);
        ad.ShowAds();
        reports.await("opened inter");
        reports.await("closed inter");
        // The close clears the ad and restarts the wait.
        assertNull(ad.interstitialAd);
        assertFalse(ad.waitDone);
        ad.LoadAds();
        Reports.await(() -> count("loaded inter") == 2);

        ad.Destory();
        assertNull(ad.interstitialAd);
        assertFalse(ad.IsCreated());
    }

    @Test
    public void videoInterstitialShowsAtOnceAndAFailureAllowsANewLoad() throws Exception {
        Interstitial ad = new Interstitial();
        ad.Init("inter", "inter-id");
        ad.SetOtherParam(new JSONObject("{\"videoAd\": true}"));
        ad.Create();
        ad.LoadAds();
        // With no waitSeconds the show happens at once; videoAd makes it a video, seen in the
        // onVideoStart log.
        ad.ShowAds();
        reports.await("closed inter");
        assertTrue(ShadowLog.getLogsForTag("SXADS").stream().anyMatch(log -> log.msg.startsWith("Interstitial onVideoStart")));

        ad.LoadAds();
        // The faked failure clears the loading flag, so the next LoadAds is accepted: three loads
        // in all, the first, the one after the close and this retry.
        ad.onAdFailed(new VivoAdError(40218, "no fill"));
        reports.await("failed inter: no fill");
        ad.LoadAds();
        Reports.await(() -> count("loaded inter") == 3);
    }

    @Test
    public void bannerLoadsHiddenIntoTheFrameThenShowsHidesMovesAndGoes() throws Exception {
        Banner ad = new Banner();
        ad.Init("banner", "banner-id");
        // Position 5 is set before Create and before any view; onAdReady applies it as
        // bottom-right.
        ad.SetBannerPos(5);
        ad.Create();
        ad.LoadAds();
        reports.await("loaded banner");
        View view = ad.bannerView;
        assertSame(frame, view.getParent());
        // Loaded banners stay hidden until ShowAds.
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);

        ad.ShowAds();
        assertEquals(View.VISIBLE, view.getVisibility());
        ad.HideAds();
        assertEquals(View.GONE, view.getVisibility());
        ad.SetBannerSize(0);
        ad.SetBannerPos(600, 500);
        // Size code 0 makes it 520 wide, so the point 600 gives a left margin of 600 − 260 = 340.
        assertEquals(340, ((FrameLayout.LayoutParams) view.getLayoutParams()).leftMargin);

        ad.Destory();
        // Destroy detaches the view from the frame.
        assertNull(view.getParent());
        assertFalse(ad.IsCreated());
    }

    @Test
    public void bannerFailureIsReportedAndItsDestroyHasNoViewToRemove() throws Exception {
        Banner ad = new Banner();
        ad.Init("banner", "banner-id");
        ad.Create();
        ad.onAdFailed(new VivoAdError(40218, "no fill"));
        reports.await("failed banner: no fill");
        // Destroy with no loaded view must still end with the ad not created.
        ad.Destory();
        assertFalse(ad.IsCreated());
    }

    @Test
    public void adsWithAnEmptyIdAreNeverCreated() throws Exception {
        // Every kind must ignore all calls when its id is empty.
        for (SXInterfaceADS ad : Arrays.asList(new RewardBasedVideo(), new Native(), new Interstitial(), new Banner())) {
            ad.Init("empty", "");
            ad.Create();
            ad.LoadAds();
            ad.ShowAds();
            ad.HideAds();
            ad.Destory();
            assertFalse(ad.IsCreated());
            assertFalse(ad.AdsIsReady());
        }
        assertEquals(0, frame.getChildCount());
        // Gives any stray report thread time to run before checking that none came.
        Thread.sleep(100);
        assertTrue(reports.seen.isEmpty());
    }
}
