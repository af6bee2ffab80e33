/*
 * A random UUID with its hyphens removed, which leaves 32 lowercase hexadecimal characters.
 */
package com.alrolia.report_dataprogram.util;

import java.util.UUID;

public final class AJZUtil {

    private AJZUtil() {
    }

    /** A new id, unique to this event or session. */
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
