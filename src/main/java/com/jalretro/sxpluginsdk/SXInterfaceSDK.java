package com.jalretro.sxpluginsdk;

/**
 * An ads SDK plugin, registered with the host under its SDK id.
 */
public interface SXInterfaceSDK {
    /**
     * The host's key for this SDK; another SDK with the same id replaces it.
     */
    Integer GetSDKID();

    boolean IsPermission();

    void regsiterSXInterfaceSDK();

    void removeSXInterfaceSDK();
}
