package com.jalretro.sxpluginsdk;

/**
 * A plugin that starts its SDK only once the player has accepted the user agreement.
 */
public interface ISXUserAgreement {
    /**
     * Called for every registered plugin each time the game reports acceptance.
     */
    void onAgreeUserAgreement();
}
