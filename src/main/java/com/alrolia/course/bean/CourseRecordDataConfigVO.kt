/*
 * Models one learning record as two independent parts: an event descriptor and a detail object
 * that is sent as JSON text. Both classes have mutable fields with defaults, so a caller creates
 * each part, sets the fields it needs and leaves the rest at zero, false or null.
 */
package com.alrolia.course.bean

import androidx.annotation.Keep

/**
 * One learning record as it is sent to the data host: what happened to which object ([ConfigVO]) and
 * its details ([Ext1VO], sent as JSON text).
 */
@Keep
class CourseRecordDataConfigVO {

    @Keep
    class ConfigVO {
        /** The event: click, watch, answer-homework, answer-exam. */
        var et: String? = null
        var tag: String? = null
        /** The page the record is made on. */
        var url: String? = null
        var oid: String? = null
        var ot: String? = null
    }

    /**
     * Times are in seconds. The ids come as the course screen (Int) and the player (Long) hold them.
     */
    @Keep
    class Ext1VO {
        var startTime: Long = 0
        /**
         * Nullable, unlike the other time fields, although it starts at 0.
         */
        var lastTime: Long? = 0
        var maxTime: Long = 0
        var interval: Int = 0
        var finished: Boolean = false
        /**
         * Number accepts either an Int or a Long without conversion.
         */
        var courseId: Number = 0
        var chapterId: Number = 0
        var lessonId: Number = 0
        var subassemblyKeyId: Int = 0
        var subassemblyType: String? = null
        var lessonName: String? = null
        var totalTime: Long = 0
        /**
         * Starts at 1, which is normal speed.
         */
        var playRate: Float = 1f
        var videoId: Int = 0
    }
}
