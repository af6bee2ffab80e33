package com.alivc.player;

import android.util.Log;

/** Stand-in for the Aliyun player SDK's log switch: once enabled, the player logs what it does. */
public final class VcPlayerLog {

    private static volatile boolean enabled;

    private VcPlayerLog() {
    }

    public static void enableLog() {
        enabled = true;
    }

    /** Used by the stand-in player. */
    public static void d(String tag, String message) {
        if (enabled) Log.d(tag, message);
    }
}
