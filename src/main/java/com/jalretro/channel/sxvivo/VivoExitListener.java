/*
 * Handles the result of VivoUnionSDK.exit: a cancel does nothing, and a confirm kills the process
 * through VivoUnion.exitProcess.
 */
package com.jalretro.channel.sxvivo;

import com.vivo.unionsdk.open.VivoExitCallback;

class VivoExitListener implements VivoExitCallback {

    final VivoUnion union;

    VivoExitListener(VivoUnion union) {
        this.union = union;
    }

    @Override
    public void onExitCancel() {
    }

    @Override
    public void onExitConfirm() {
        union.exitProcess();
    }
}
