/*
 * Lets any implementing object expose a read-only integer id.
 */
package com.alrolia.course.interfaces

/**
 * 对象的id
 */
interface ID {
    val id: Int
}
