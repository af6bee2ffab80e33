/*
 * Carries one lesson's fields as received from the API; Lesson reads id, itemName, itemType,
 * itemStartTime, itemEndTime and nowTime from it and supplies its own defaults when they are null.
 */
package com.alrolia.course.bean.api.coach.course

import androidx.annotation.Keep
import com.alrolia.network.APIvo

@Keep
class WlLesson : APIvo {
    var chapterId: Int? = 0
    var courseId: Int? = 0
    var examLength: Int? = 0
    var examStartTime: Int? = 0
    var examState: Int? = 0
    var id: Int? = 0
    var itemEndDate: String? = ""
    var itemEndTime: Long? = 0
    var itemName: String? = ""
    var itemStartDate: String? = ""
    var itemStartTime: Long? = 0
    var itemTeacherName: String? = ""
    var itemTeacherUid: Int? = 0
    var itemType: Int? = 0
    var nowTime: Long? = 0
    var orderSign: Int? = 0
    var origin: Int? = 0
    var originType: Int? = 0
    var watchState: Int? = 0
}
