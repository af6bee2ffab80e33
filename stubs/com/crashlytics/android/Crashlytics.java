package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the discontinued, closed Crashlytics SDK. Nothing is sent anywhere: the user and the
 * exceptions it is given are written to the log and kept in this process, where a run can read them
 * back.
 */
public final class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";
    private static Crashlytics started;
    private static String userIdentifier;
    private static String userName;
    private static final List<Throwable> loggedExceptions = Collections.synchronizedList(new ArrayList<>());

    private final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    @Override
    protected void onStart() {
        started = this;
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static void setUserName(String name) {
        userName = name;
    }

    public static String getUserIdentifier() {
        return userIdentifier;
    }

    public static String getUserName() {
        return userName;
    }

    /** Kept only when Fabric started a kit whose core is not disabled. */
    public static void logException(Throwable throwable) {
        if (started == null || started.core.isDisabled()) {
            return;
        }
        Log.w(TAG, "user " + userIdentifier + " (" + userName + ")", throwable);
        loggedExceptions.add(throwable);
    }

    public static List<Throwable> getLoggedExceptions() {
        return new ArrayList<>(loggedExceptions);
    }

    public static final class Builder {
        private CrashlyticsCore core = new CrashlyticsCore.Builder().build();

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}
