package com.jalretro.ads.sxvivoads;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalretro.sxpluginsdk.SXADSListener;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The game's side in tests and the start: a listener that prints and keeps each report, and waits
 * for reports that come from timers and threads.
 */
public class Reports implements SXADSListener {

    /**
     * Reports can arrive from timers and other threads while await reads the list, so the list
     * must tolerate adds during reads.
     */
    public final List<String> seen = new CopyOnWriteArrayList<String>();

    private void report(String report) {
        System.out.println("report: " + report);
        seen.add(report);
    }

    @Override
    public void onAdLoaded(String key) {
        report("loaded " + key);
    }

    @Override
    public void onAdFailedToLoad(String key, String message) {
        report("failed " + key + ": " + message);
    }

    @Override
    public void onAdOpened(String key) {
        report("opened " + key);
    }

    @Override
    public void onAdClosed(String key) {
        report("closed " + key);
    }

    @Override
    public void onAdRewarded(String key) {
        report("rewarded " + key);
    }

    /**
     * Runs the main looper until the condition holds, for at most five seconds.
     */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, so about 5 s. Each round also runs what was posted to the
        // main looper, which is where timer reports arrive.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more, so a report that arrives in the last round still
        // passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    public void await(String report) throws InterruptedException {
        await(() -> seen.contains(report));
    }

    /**
     * VivoAdsSDK is a singleton with static state that outlives one test in the same JVM.
     */
    public static void resetAdsSdk() throws ReflectiveOperationException {
        // The fields are looked up by name, so renaming them in VivoAdsSDK makes every test fail
        // with NoSuchFieldException.
        Field instance = VivoAdsSDK.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field agreement = VivoAdsSDK.class.getDeclaredField("agreementStatus");
        agreement.setAccessible(true);
        agreement.set(null, -1);
        VivoAdsSDK.sdkInitialized = false;
    }
}
