package com.alrolia.exception;

/**
 * APP内部使用的，需要捕获处理并上报的异常
 */
public class ReportableException extends APPException {

    protected ReportableException() {
        // Casting both nulls to String selects the (String, String) constructor. A bare null would
        // be ambiguous with the (String, Throwable) overload.
        super((String) null, (String) null);
    }
}
