package com.alrolia.base;

import com.alrolia.exception.RetryException;

/**
 * 权限未获取的异常
 */
public class PermissionException extends RetryException {
}
