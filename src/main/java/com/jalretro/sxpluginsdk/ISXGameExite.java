package com.jalretro.sxpluginsdk;

/**
 * Handler of the game's quit, set as the host's GameExiteProxy.
 */
public interface ISXGameExite {
    /**
     * GameExiteProxy is null before a channel plugin sets it and after onApplicationTerminate.
     */
    void ExiteGame();
}
