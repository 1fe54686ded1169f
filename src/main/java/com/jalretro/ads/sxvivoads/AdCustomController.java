package com.jalretro.ads.sxvivoads;

import com.vivo.mobilead.model.VCustomController;

/**
 * The ads SDK's privacy controller, kept with the init runnable that made it.
 */
class AdCustomController extends VCustomController {

    /**
     * Set once at construction and never reassigned; one controller belongs to one init runnable.
     */
    final InitRunnable owner;

    AdCustomController(InitRunnable owner) {
        this.owner = owner;
    }
}
