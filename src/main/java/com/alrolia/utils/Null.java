/*
 * Helpers that put default values in place of null ones.
 */
package com.alrolia.utils;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Null {

    public static int valueOrDefault(Integer value, int dft) {
        return value == null ? dft : value;
    }

    public static <T> T nonNullOr(T object, T defaultValue) {
        // The default is checked only when object is null, so a null default throws
        // NullPointerException only in that case.
        return object == null ? Objects.requireNonNull(defaultValue) : object;
    }

    public static <T> List<T> nonNullList(List<T> t) {
        // A null list becomes Collections.emptyList, which is immutable, so callers must not add
        // to the result.
        return nonNullOr(t, Collections.<T>emptyList());
    }
}
