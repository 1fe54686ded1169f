package com.jalretro.ads.sxvivoads;

/**
 * Finishes the splash a moment after its ad was clicked.
 */
class SplashClickTask implements Runnable {

    final Splash splash;

    /**
     * A task, so the finish can be posted to run later.
     */
    SplashClickTask(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.finishSplash();
    }
}
