/*
 * A key and value pair whose companion factory simply calls the constructor.
 */
package com.alrolia.report

data class KV(val key: String, val value: Any?) {
    companion object {
        fun create(key: String, value: Any?): KV {
            return KV(key, value)
        }
    }
}
