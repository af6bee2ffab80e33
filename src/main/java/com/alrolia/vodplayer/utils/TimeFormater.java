/*
 * Turns a duration in milliseconds into a clock-style string. If the Formatter cannot be created
 * or fails, it logs the error and returns "00:00".
 */
package com.alrolia.vodplayer.utils;

import com.alrolia.utils.Logger;

import java.util.Formatter;
import java.util.Locale;

public final class TimeFormater {


    public static String formatDuration(long duration) {
        String result = "00:00";
        // Only an exact zero returns early; any duration under one second also ends up as "00:00"
        // through the formatting below.
        if (0 == duration) {
            return result;
        }
        // Milliseconds are truncated to whole seconds. For example, 3725999 ms gives 3725 s, which
        // is 1 h 2 min 5 s and prints as "1:02:05", while 65000 ms gives "01:05".
        long totalSeconds = duration / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        // Hours are not wrapped into days, so 90000000 ms gives "25:00:00".
        long hours = totalSeconds / 3600;
        Formatter formatter;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            formatter = new Formatter(stringBuilder, Locale.getDefault());
        } catch (Exception e) {
            Logger.logThrowable(e);
            return result;
        }
        try {
            stringBuilder.setLength(0);
            if (hours > 0) {
                result = formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
            } else {
                result = formatter.format("%02d:%02d", minutes, seconds).toString();
            }
            return result;
        } catch (Exception e) {
            Logger.logThrowable(e);
            return result;
        } finally {
            // close runs on every path once the formatter exists, and a failure there is only
            // logged without changing the returned value.
            try {
                formatter.close();
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
    }
}
