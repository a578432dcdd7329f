/*
 * Null-tolerant emptiness check: returns true for null or a zero-length string, and false for text
 * made only of whitespace.
 */
package com.zalsalia.whisperlink.util;

public abstract class StringUtil {

    public static boolean isEmpty(final String string) {
        return string == null || string.isEmpty();
    }
}
