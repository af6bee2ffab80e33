package com.alrolia.initializer;

/**
 * Sets up a view of a screen's layout and gives back what the screen keeps of it.
 */
public interface ViewInitializer<V, R> extends Initializer<V, R> {
}
