/*
 * Contract between a screen and a video player. The screen attaches the player into a layout with
 * a Listener, drives playback with start, pause, seekTo and release, and polls getInfo for
 * progress.
 */
package com.alrolia.video;

import android.view.ViewGroup;

/**
 * A player a screen plays its video in: it lays its view into the screen and tells the screen's
 * listener what it does. Times are in milliseconds.
 */
public interface VideoPlayer {

    /** Lays the player's view at the bottom of the parent; the listener hears of it from now on. */
    void attach(ViewGroup parent, Listener listener);

    void start();

    void pause();

    void seekTo(long time);

    /** The position and length of the video; null before the player has a video. */
    Info getInfo();

    /** Stops the player for good. */
    void release();

    /**
     * Immutable snapshot of position and length, both in milliseconds.
     */
    final class Info {
        public final long current;
        public final long length;

        public Info(long current, long length) {
            this.current = current;
            this.length = length;
        }
    }

    interface ErrorInfo {
        int code();

        String message();
    }

    /**
     * Events a player reports back to the screen that attached it; error details come through
     * ErrorInfo.
     */
    interface Listener {
        void onPlayerPrepared(VideoPlayer player);

        void onPlayerStart(VideoPlayer player);

        void onPlayerPause(VideoPlayer player);

        /** The user seeks to the time. */
        void onPlayerSeek(VideoPlayer player, long time);

        /** The position moved to the time, now that a seek is done. */
        void onPlayerUpdate(VideoPlayer player, long time);

        void onPlayerComplete(VideoPlayer player);

        /**
         * Carries only the new rate, with no player argument.
         */
        void onSpeedChanged(float rate);

        void onError(VideoPlayer player, ErrorInfo errorInfo);

        void onShowControls();

        void onHideControls();
    }
}
