/*
 * Network failure exception built on the retry exception, with a default message when none is
 * given.
 */
package com.alrolia

open class APPNetworkException : APPRetryException {

    constructor(cause: Throwable) : this(null, null, cause)

    constructor(title: String?, message: String?, cause: Throwable?)
            : super(title, message ?: "网络异常", cause)
}
