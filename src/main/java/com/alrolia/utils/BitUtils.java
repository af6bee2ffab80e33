/*
 * True only when all bits of check are set in flags: 6 with 4 gives true, and 6 with 1 gives
 * false.
 */
package com.alrolia.utils;

public class BitUtils {
    public static boolean hasFlags(int flags, int check) {
        return (flags & check) == check;
    }
}
