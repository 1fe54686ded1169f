package com.vivo.unionsdk.open;

/**
 * Stand-in for the vivo union SDK's exit dialog callback.
 */
public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
