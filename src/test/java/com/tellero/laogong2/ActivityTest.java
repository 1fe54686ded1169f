/*
 * Robolectric tests of the application class, of both game activities and of the touch hook. The
 * lifecycle test registers two Mockito ISXActivity mocks with SXPluginSDK, drives each activity
 * type through its lifecycle with an ActivityController and verifies that each plugin saw every
 * event in order. The mocks are removed at the end of each pass, so the next activity type reports
 * to fresh mocks. Other tests check the application metadata, a back handler that keeps the
 * activity open, and the coordinates VivoAdsSDK receives when a finger lifts.
 */
package com.tellero.laogong2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.MotionEvent;

import com.jalretro.ads.sxvivoads.VivoAdsSDK;
import com.jalretro.sxpluginsdk.ISXActivity;
import com.jalretro.sxpluginsdk.SXPluginSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InOrder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * Jobs 1 to 3: the app start, both activities' lifecycle and the touch hook.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityTest {

    @Test
    public void appStartHandsTheApplicationAndItsMetaDataToTheHost() {
        // Robolectric creates the manifest's application class before the test, and the host must
        // already hold its ApplicationInfo with both metadata ids.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SXPluginApplication);
        ApplicationInfo info = SXPluginSDK.GetAppInfo();
        assertEquals("com.tellero.laogong2.vivo", info.packageName);
        assertEquals("vivo-union-app-id", info.metaData.getString("VivoUnion_APP_ID"));
        assertEquals("vivo-ads-media-id", info.metaData.getString("VivoADS_APP_ID"));
    }

    @Test
    public void bothActivitiesPassEveryEventToEveryPlugin() {
        for (Class<? extends UnityPlayerActivity> type : Arrays.asList(VivoPlayerActivity.class, SXPluginActivity.class)) {
            ISXActivity first = mock(ISXActivity.class);
            ISXActivity second = mock(ISXActivity.class);
            SXPluginSDK.RegisterISXActivity(first);
            SXPluginSDK.RegisterISXActivity(second);

            // setup runs create, start, postCreate, resume and visible, which is why
            // onActivityStart and onActivityResume come before the other events.
            ActivityController<? extends UnityPlayerActivity> controller = Robolectric.buildActivity(type).setup();
            UnityPlayerActivity activity = controller.get();
            assertSame(activity, SXPluginSDK.GetActivity());
            assertSame(activity.mUnityPlayer, SXPluginSDK.GetFrameLayer());
            Intent data = new Intent();
            String[] permissions = {"android.permission.READ_PHONE_STATE"};
            int[] grants = {0};
            activity.startActivityForResult(new Intent("pick"), 1);
            // receiveResult returns the recorded intent with result code 2, so plugins must see
            // request code 1, result 2 and the same data object.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 2, data);
            activity.onRequestPermissionsResult(3, permissions, grants);
            activity.onBackPressed();
            // Neither mock returns true for back (Mockito's default is false), so the activity
            // finishes.
            assertTrue(activity.isFinishing());
            controller.pause().stop().destroy();

            for (ISXActivity plugin : Arrays.asList(first, second)) {
                // InOrder checks the order of one plugin's calls only, not the order between the
                // two plugins.
                InOrder order = inOrder(plugin);
                order.verify(plugin).onActivityStart();
                order.verify(plugin).onActivityResume();
                order.verify(plugin).onActivityResult(1, 2, data);
                order.verify(plugin).onActivityRequestPermissionsResult(3, permissions, grants);
                order.verify(plugin).onActivityBackPressed();
                order.verify(plugin).onActivityPause();
                order.verify(plugin).onActivityStop();
                order.verify(plugin).onActivityDestroy();
            }
            // Removing both mocks keeps them from receiving events from the next activity.
            SXPluginSDK.RemoveISXActivity(first);
            SXPluginSDK.RemoveISXActivity(second);
        }
    }

    @Test
    public void aPluginThatHandlesBackStopsTheFinish() {
        ISXActivity handler = mock(ISXActivity.class);
        ISXActivity other = mock(ISXActivity.class);
        // A single plugin returning true is enough to keep the activity open, yet the other plugin
        // must still be called.
        when(handler.onActivityBackPressed()).thenReturn(true);
        SXPluginSDK.RegisterISXActivity(handler);
        SXPluginSDK.RegisterISXActivity(other);

        SXPluginActivity activity = Robolectric.buildActivity(SXPluginActivity.class).setup().get();
        activity.onBackPressed();

        assertFalse(activity.isFinishing());
        verify(other).onActivityBackPressed();
    }

    @Test
    public void fingerUpReachesTheAdsPluginWithRawCoordinates() {
        VivoPlayerActivity activity = Robolectric.buildActivity(VivoPlayerActivity.class).setup().get();
        // -1 serves as a marker: a finger going down must leave it unchanged.
        VivoAdsSDK.TouchX = -1;
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 60f, 0));
        assertEquals(-1, VivoAdsSDK.TouchX);

        // On finger up the raw coordinates are cut to ints, 120.7 to 120 and 340.2 to 340, and
        // dispatch reports the event as handled.
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120.7f, 340.2f, 0)));
        assertEquals(120, VivoAdsSDK.TouchX);
        assertEquals(340, VivoAdsSDK.TouchY);
    }
}
