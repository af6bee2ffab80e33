package com.taobao.sophix;

import android.os.Process;

/**
 * Stand-in for the closed Sophix hot-fix SDK (not served by any public registry). No patch is ever
 * loaded; only the member the app calls is here.
 */
public final class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /** Ends this process, as the SDK does once the app has no more activities. */
    public void killProcessSafely() {
        Process.killProcess(Process.myPid());
    }
}
