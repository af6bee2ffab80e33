/*
 * An unchecked exception with a user-facing message and a separate describe text. A null message
 * falls back to a fixed default.
 */
package com.alrolia.exception;

/**
 * APP内部使用的，不需要捕获但是表示的险情应该能够向用户说明的异常，
 * 包含一个排查（调试）信息
 *
 * @see NetworkException 表示网络错误的异常
 */
public class APPRuntimeException extends RuntimeException {

    private final String describe;

    public APPRuntimeException(String describe) {
        // Both the message and the cause are null, so the default message is used.
        this(describe, null, null);
    }

    public APPRuntimeException(String describe, String message, Throwable e) {
        super(message == null ? "发生了小意外" : message, e);
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    @Override
    public String getLocalizedMessage() {
        return getMessage() + "; //" + describe;
    }
}
