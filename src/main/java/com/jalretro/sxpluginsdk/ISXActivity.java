package com.jalretro.sxpluginsdk;

import android.content.Intent;

/**
 * A plugin that hears the host activity's lifecycle; it registers itself with the host.
 */
public interface ISXActivity {
    /**
     * Expected to add the plugin to the host's activity listeners; until then it hears no
     * lifecycle events.
     */
    void registerSXPluginActivity();

    void removeSXPluginActivity();

    void onActivityPause();

    void onActivityResume();

    void onActivityDestroy();

    void onActivityStart();

    void onActivityStop();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * The host passes every request code to every plugin, so each must ignore codes it did not
     * send.
     */
    void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * Returns true when the plugin handled back, so the activity skips its default finish.
     */
    boolean onActivityBackPressed();
}
