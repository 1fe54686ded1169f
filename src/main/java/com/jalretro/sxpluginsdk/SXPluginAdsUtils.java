package com.jalretro.sxpluginsdk;

import android.view.Gravity;

/**
 * Layout helpers shared by the ad plugins.
 */
public final class SXPluginAdsUtils {

    /**
     * -1 is free placement (top-left, moved by margins); 0 top centre, 1 bottom centre, 2 top-left,
     * 3 top-right, 4 bottom-left, 5 bottom-right, 6 centre.
     */
    public static int getLayoutGravityForPositionCode(int positionCode) {
        // Code 2, -1 and any unknown code all fall to top-left.
        switch (positionCode) {
            case 0:
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case 1:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            case 3:
                return Gravity.TOP | Gravity.RIGHT;
            case 4:
                return Gravity.BOTTOM | Gravity.LEFT;
            case 5:
                return Gravity.BOTTOM | Gravity.RIGHT;
            case 6:
                return Gravity.CENTER;
            default:
                return Gravity.TOP | Gravity.LEFT;
        }
    }

    /**
     * Divides by density: 200 pixels at density 2 are 100 dp.
     */
    public static float convertPixelsToDp(float px) {
        return px / SXPluginSDK.GetScaleFactor();
    }
}
