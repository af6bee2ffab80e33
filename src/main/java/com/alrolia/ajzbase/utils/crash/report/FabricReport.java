/*
 * Implements ICrashReport with Crashlytics on Fabric. The constructor starts Fabric with a
 * Crashlytics kit whose core is explicitly enabled. The two methods pass user data and exceptions
 * to Crashlytics' static calls.
 */
package com.alrolia.ajzbase.utils.crash.report;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

/************************************************************
* Fabric Crash 封装
/***********************************************************/
public final class FabricReport implements ICrashReport {

    public FabricReport(Context context) {
        CrashlyticsCore core = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();

        // Fabric.with runs on every construction, so each new instance repeats this setup.
        Fabric.with(context, new Crashlytics.Builder()
                .core(core)
                .build());
    }

    @Override
    public void setUser(String identifier, String username) {
        Crashlytics.setUserIdentifier(identifier);
        Crashlytics.setUserName(username);
    }

    @Override
    public void logException(Throwable e) {
        Crashlytics.logException(e);
    }
}
