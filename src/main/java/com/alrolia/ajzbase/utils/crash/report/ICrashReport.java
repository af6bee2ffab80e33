/*
 * Defines the contract CrashReport forwards to: attach a user to reports and log a throwable.
 */
package com.alrolia.ajzbase.utils.crash.report;

/************************************************************
* 崩溃上报接口
/***********************************************************/
public interface ICrashReport {
    void setUser(String identifier, String username);
    void logException(Throwable e);
}
