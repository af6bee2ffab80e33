/*
 * Read-only account data from a login answer. Its fields have only getters, and @Keep stops the
 * shrinker from removing or renaming them. AJZSession.saveAccount stores all four values.
 */
package com.alrolia.ajzbase.bean;

import androidx.annotation.Keep;

/**
 * The account part of a login answer that every module reads: who logged in and the token the
 * APIs carry.
 */
@Keep
public class AccountBaseInfoVO {
    private String token;
    private String mobile;
    private String userId;
    /** The key that signs the session's records for the data host. */
    private String sessionKey;

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserId() {
        return userId;
    }

    public String getSessionKey() {
        return sessionKey;
    }
}
