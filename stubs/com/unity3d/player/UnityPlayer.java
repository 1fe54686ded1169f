package com.unity3d.player;

import android.content.Context;
import android.view.InputEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player view: an empty frame that takes input while it runs.
 */
public class UnityPlayer extends FrameLayout {

    private boolean running;

    public UnityPlayer(Context context) {
        super(context);
    }

    public void resume() {
        running = true;
    }

    public void pause() {
        running = false;
    }

    public void destroy() {
        running = false;
    }

    /**
     * True when the player took the event, which it does only while it runs.
     */
    public boolean injectEvent(InputEvent event) {
        return running;
    }
}
