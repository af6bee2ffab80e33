package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player SDK (see com.aliyun.player.AliPlayer): its errors, numbered here.
 * The stand-in opens no network: it raises ERROR_SOURCE_INVALID, and ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME
 * for a signed URL past its expiry.
 */
public enum ErrorCode {
    /** The source names no media (no URL, no video id), or its duration parameter is no number. */
    ERROR_SOURCE_INVALID(1),
    /** The credentials of the source (a signed URL's auth_key) have expired. */
    ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME(2);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
