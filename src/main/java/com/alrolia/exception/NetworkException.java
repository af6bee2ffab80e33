/*
 * A retryable network error with the default message and a null describe text.
 */
package com.alrolia.exception;

public class NetworkException extends RetryException {
}
