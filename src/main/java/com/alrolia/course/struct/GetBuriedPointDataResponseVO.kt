/*
 * Mutable response bean, marked @Keep so code shrinking leaves its class and field names intact
 * for reflective parsing.
 */
package com.alrolia.course.struct

import androidx.annotation.Keep

/**
 * The learning record the server keeps for the objects asked for; ext is the last one's details.
 */
@Keep
class GetBuriedPointDataResponseVO {
    var ext: GetBuriedPointDataExtVO? = null
}
