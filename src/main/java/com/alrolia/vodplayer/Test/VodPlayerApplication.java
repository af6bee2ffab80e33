/*
 * Application subclass that turns on the player library's log output once, when the Application is
 * created.
 */
package com.alrolia.vodplayer.Test;

import android.app.Application;

import com.alivc.player.VcPlayerLog;

public class VodPlayerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        //打开输出日志
        VcPlayerLog.enableLog();
    }
}
