/*
 * Stores the session in the SharedPreferences file ajz_session through SPUtils and reads each
 * value fresh on every call, so no copy is held in memory. saveAccount writes the login answer and
 * tells the crash reporter who the user is; clear() removes the four session keys.
 */
package com.alrolia.ajzbase.utils;

import com.alrolia.ajzbase.bean.AccountBaseInfoVO;
import com.alrolia.ajzbase.utils.crash.report.CrashReport;
import com.blankj.utilcode.util.SPUtils;

/**
 * The logged-in session, kept across process starts. The account (the mobile last logged in with)
 * outlives {@link #clear()}, so the login screens can offer it again. Crash reports name the user
 * of the last saved session.
 */
public final class AJZSession {

    private static final String SP_NAME = "ajz_session";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_SESSION_KEY = "session_key";

    private AJZSession() {
    }

    private static SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    public static String getToken() {
        // A key that was never saved reads as SPUtils' default for getString.
        return sp().getString(KEY_TOKEN);
    }

    public static String getMobile() {
        return sp().getString(KEY_MOBILE);
    }

    public static String getUserId() {
        return sp().getString(KEY_USER_ID);
    }

    public static String getSessionKey() {
        return sp().getString(KEY_SESSION_KEY);
    }

    public static String getAccount() {
        return sp().getString(KEY_ACCOUNT);
    }

    public static void saveAccount(AccountBaseInfoVO account) {
        // Each value is written with its own put, in this order, and the crash user is set last.
        sp().put(KEY_TOKEN, account.getToken());
        sp().put(KEY_MOBILE, account.getMobile());
        sp().put(KEY_USER_ID, account.getUserId());
        sp().put(KEY_SESSION_KEY, account.getSessionKey());
        sp().put(KEY_ACCOUNT, account.getMobile());
        CrashReport.setUser(account.getUserId(), account.getMobile());
    }

    public static void clear() {
        sp().remove(KEY_TOKEN);
        sp().remove(KEY_MOBILE);
        sp().remove(KEY_USER_ID);
        sp().remove(KEY_SESSION_KEY);
    }
}
