/*
 * Base of log messages: holds the Log level fixed at creation, and subclasses supply the text.
 */
package com.alrolia.utils.logger;

/**
 * One message for the printers: its level (as in {@link android.util.Log}) and its text, which
 * {@link #toString()} makes only when a printer asks.
 */
public abstract class LoggerMsg {
    protected final int level;

    protected LoggerMsg(int level) {
        this.level = level;
    }
}
