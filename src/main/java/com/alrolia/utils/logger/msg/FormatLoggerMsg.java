/*
 * Stores a format string and its arguments and formats them only in toString, using the default
 * locale, so a mismatched format fails there and not at construction.
 */
package com.alrolia.utils.logger.msg;

import com.alrolia.utils.logger.LoggerMsg;

import java.util.Locale;

public class FormatLoggerMsg extends LoggerMsg {
    private final String format;
    private final Object[] args;

    public FormatLoggerMsg(final int level, final String format, final Object[] args) {
        super(level);
        this.format = format;
        this.args = args;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), format, args);
    }
}
