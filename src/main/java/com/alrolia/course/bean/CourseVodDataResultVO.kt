/*
 * Wraps one nullable map, so callers must check it for null before they look up a key.
 */
package com.alrolia.course.bean

import androidx.annotation.Keep

/**
 * The last record of each object asked for, keyed "objectId:objectType": its details as JSON text.
 */
@Keep
class CourseVodDataResultVO {
    var value: Map<String, String>? = null
}
