/*
 * Gives callers a static front for crash reporting. setReporter stores one ICrashReport in a
 * shared field, and setUser and logException forward to it, so setReporter has to run first.
 */
package com.alrolia.ajzbase.utils.crash.report;

import java.util.Objects;

/************************************************************
* CrashReport 操作类
/***********************************************************/
public final class CrashReport{
    private static ICrashReport reporter;

    public static void setReporter(ICrashReport reporter) {
        CrashReport.reporter = reporter;
    }

    public static void setUser(String identifier, String username) {
        // Throws NullPointerException while no reporter has been set, or after null was set.
        Objects.requireNonNull(reporter, "unset crash report");
        reporter.setUser(identifier, username);
    }

    public static void logException(Throwable e) {
        Objects.requireNonNull(reporter, "unset crash report");
        reporter.logException(e);
    }
}
