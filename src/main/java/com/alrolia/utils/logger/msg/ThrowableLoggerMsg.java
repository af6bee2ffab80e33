/*
 * Message whose text is the throwable's stack trace, chained causes included, made by Log on each
 * toString call.
 */
package com.alrolia.utils.logger.msg;

import android.util.Log;

import com.alrolia.utils.logger.LoggerMsg;

/**
 * A throwable with its stack trace.
 */
public class ThrowableLoggerMsg extends LoggerMsg {
    private final Throwable throwable;

    public ThrowableLoggerMsg(int level, Throwable throwable) {
        super(level);
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return Log.getStackTraceString(throwable);
    }
}
