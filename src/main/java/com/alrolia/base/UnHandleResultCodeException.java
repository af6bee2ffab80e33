package com.alrolia.base;

import com.alrolia.exception.ReportableException;

/**
 * 返回代码未处理的异常
 */
public class UnHandleResultCodeException extends ReportableException {
}
