package com.alrolia.network;

/**
 * Marks the Kotlin beans that the APIs answer with.
 */
public interface APIvo {
}
