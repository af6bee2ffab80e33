/*
 * Holds a course's chapter list and its detail as one response payload; either may be null.
 */
package com.alrolia.course.bean.api.coach.course

import androidx.annotation.Keep
import com.alrolia.network.APIvo

@Keep
class LessonsBeanVO : APIvo {
    var chapters: List<Chapter>? = null
    var courseDetail: CourseDetail? = null
}
