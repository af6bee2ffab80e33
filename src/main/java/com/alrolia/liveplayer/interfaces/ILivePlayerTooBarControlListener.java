/*
 * In LivePlayerDesktopView only toggleToolBar acts; the adjust calls bracket a volume or
 * brightness slide.
 */
package com.alrolia.liveplayer.interfaces;

/**
 * The player's gestures as its tool bar needs them: a tap toggles it, and it stays while a slide
 * adjusts the volume or the brightness.
 */
public interface ILivePlayerTooBarControlListener {

    void toggleToolBar();

    void onAdjusting();

    void onAdjustFinished();
}
