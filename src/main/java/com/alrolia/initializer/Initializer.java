/*
 * One setup step for ViewHolder.initView: it receives the found view and returns R.
 */
package com.alrolia.initializer;

/**
 * Sets up a view that was just found and gives back what the caller keeps of it.
 */
public interface Initializer<V, R> {
    R initialize(V view);
}
