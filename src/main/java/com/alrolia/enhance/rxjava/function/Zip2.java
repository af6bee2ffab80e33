package com.alrolia.enhance.rxjava.function;

import io.reactivex.functions.BiFunction;

/**
 * The two results of a zip, kept together.
 */
public final class Zip2<A, B> {

    public final A first;
    public final B second;

    public Zip2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /** The zipper that pairs the two results. */
    public static <A, B> BiFunction<A, B, Zip2<A, B>> create() {
        return new BiFunction<A, B, Zip2<A, B>>() {
            @Override
            public Zip2<A, B> apply(A first, B second) {
                return new Zip2<>(first, second);
            }
        };
    }
}
