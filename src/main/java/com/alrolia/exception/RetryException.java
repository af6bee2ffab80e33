package com.alrolia.exception;

/**
 * 表示需要重试的异常
 */
public class RetryException extends APPRuntimeException {

    @Override
    public String getLocalizedMessage() {
        // Adds a retry prompt between the message and the describe text.
        return getMessage() + "，请重试;//" + getDescribe();
    }

    protected RetryException() {
        super(null);
    }
}
