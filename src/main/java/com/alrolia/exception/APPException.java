/*
 * A checked exception that carries a debugging text, describe, alongside the message. A null
 * message is replaced by a fixed default.
 */
package com.alrolia.exception;

/**
 * APP内部抛出异常的基类
 *
 * @see ReportableException 如果需要进行上报的异常
 * @see RetryException 如果应该被重试处理的异常
 * @see APPRuntimeException 如果不需要检查的异常
 */
public class APPException extends Exception {
    private final String describe;

    public APPException(String describe, Throwable throwable) {
        // The message is left null, so the default text is used.
        this(describe, null, throwable);
    }

    public APPException(String describe, String message) {
        this(describe, message, null);
    }

    public APPException(String describe, String message, Throwable cause) {
        super(message == null ? "发生了小意外" : message, cause);
        this.describe = describe;
    }

    @Override
    public String getLocalizedMessage() {
        // Returns the message with the describe text appended after "; //".
        return getMessage() + "; //" + describe;
    }
}
