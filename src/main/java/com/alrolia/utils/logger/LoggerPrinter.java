/*
 * A destination for messages, told when it is added to or removed from use.
 */
package com.alrolia.utils.logger;

/**
 * Where the Logger's messages go.
 */
public interface LoggerPrinter {
    void print(LoggerMsg msg);

    void onAdded();

    void onRemoved();
}
