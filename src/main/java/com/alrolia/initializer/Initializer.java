package com.alrolia.initializer;

/**
 * Sets up a view found in a layout and returns what its user keeps of it.
 */
public interface Initializer<V, R> {
    R initialize(V view);
}
