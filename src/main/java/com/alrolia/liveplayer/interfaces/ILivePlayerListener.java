/*
 * Single-method callbacks a live player view sends out, so each can be a lambda, except
 * OnControlViewActionListener with its show and hide pair.
 */
package com.alrolia.liveplayer.interfaces;

import android.view.View;

/**
 * What a live player view tells the screen that holds it.
 */
public interface ILivePlayerListener {

    interface OnLiveVolumeListener {
        void onVolumeChanged(int volume);
    }

    interface OnFullScreenClickListener {
        /**
         * v is the full-screen button that was tapped.
         */
        void onFullScreenClick(View v);
    }

    /** The view's controls were shown or hidden. */
    interface OnControlViewActionListener {
        void hide();

        void show();
    }

    interface OnLiveBackClickListener {
        void onBackClick();
    }

    /** The awaited stream shows its first frame. */
    interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }
}
