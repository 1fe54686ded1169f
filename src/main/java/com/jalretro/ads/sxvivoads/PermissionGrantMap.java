package com.jalretro.ads.sxvivoads;

import java.util.HashMap;

/**
 * Grant state of the SDK's permissions by name; nothing reads it yet.
 */
class PermissionGrantMap extends HashMap<String, Boolean> {

    /**
     * Kept with its SDK; the map starts empty.
     */
    final VivoAdsSDK sdk;

    PermissionGrantMap(VivoAdsSDK sdk) {
        this.sdk = sdk;
    }
}
