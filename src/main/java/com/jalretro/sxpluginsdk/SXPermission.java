package com.jalretro.sxpluginsdk;

/**
 * An ad waiting for its SDK; PermissinLoad releases it once the SDK is ready.
 */
public interface SXPermission {
    /**
     * Must load only if the ad was waiting, so calling it twice loads once.
     */
    void PermissinLoad();
}
