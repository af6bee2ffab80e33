package com.alrolia.course.interfaces

/**
 * 对象属于列表中第几项, 根据下标
 */
interface Index {
    /**
     * 获取下标
     */
    val index: Int
}
