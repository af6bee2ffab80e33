/*
 * Retry exception whose message always has a fixed retry prompt appended to the parent message.
 */
package com.alrolia

import com.alrolia.exception.APPRuntimeException

open class APPRetryException(title: String?, message: String?, cause: Throwable?) : APPRuntimeException(title, message, cause) {

    override val message: String?
        get() = super.message + "，请重试"
}
