package com.jalretro.sxpluginsdk;

import org.json.JSONObject;

/**
 * A channel plugin (account, exit) that the game starts with its JSON settings.
 */
public interface SXInterfaceOtherSDK {
    String GetSDKName();

    /**
     * Channel plugins set GameExiteProxy during this call.
     */
    void Init(JSONObject json);
}
