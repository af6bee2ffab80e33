/*
 * Lets error handlers read a failure's code, whatever exception class carries it.
 */
package com.alrolia.network;

/**
 * An API call that failed with a code: the server's non-zero code, or the one the call adapter gives
 * a network, HTTP or parse failure ({@link retrofit2.adapter.rxjava2.AJZAPIException} is the one it
 * raises).
 */
public interface APICodeException {
    int getCode();
}
