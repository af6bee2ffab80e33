/*
 * Parses API time texts into epoch milliseconds with blankj's TimeUtils and its default pattern.
 */
package com.alrolia.ajzbase.utils;

import com.blankj.utilcode.util.TimeUtils;

/**
 * Times as the APIs write them.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" time; -1 for an empty or unreadable text. */
    public static long parseTimestamp(String text) {
        return TimeUtils.string2Millis(text);
    }
}
