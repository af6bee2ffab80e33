/*
 * Message that joins its objects with spaces, building the text anew on every toString call.
 */
package com.alrolia.utils.logger.msg;

import com.alrolia.utils.logger.LoggerMsg;

/**
 * The given objects, separated by spaces.
 */
public class ObjectsLoggerMsg extends LoggerMsg {
    private final Object[] objects;

    public ObjectsLoggerMsg(int level, Object[] objects) {
        super(level);
        this.objects = objects;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (Object object : objects) {
            // A separator goes in only once something is written, so objects "a", 1 give "a 1"; a
            // null element appends as "null".
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(object);
        }
        return builder.toString();
    }
}
