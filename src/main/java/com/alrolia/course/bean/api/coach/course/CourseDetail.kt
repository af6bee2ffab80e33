/*
 * Keep-annotated API value describing a course: teacher, students, class begin and end strings,
 * lesson, live and study-time counts, and a watch type. Every field is nullable with an empty,
 * zero or -1 default.
 */
package com.alrolia.course.bean.api.coach.course

import androidx.annotation.Keep
import com.alrolia.course.interfaces.ICourseLessonStatisticsContract
import com.alrolia.network.APIvo

@Keep
class CourseDetail : APIvo {

    var rateState: Int? = 0

    var studentNum: Int? = 0

    var courseType: Int? = 0

    var studentName: String? = ""

    var classEnd: String? = ""

    var classBegin: String? = ""

    var teacherPortrait: String? = ""

    var totalLessonNums: Int? = 0

    var totalTime: Int? = 0

    var accumulateStudyTime: Int? = 0

    var teacher: String? = ""

    var courseId: Int? = 0

    var sysTime: Int? = 0

    var watchType: Int? = -1

    var courseName: String? = ""

    var validDate: String? = ""

    var haveChapter: Int? = 0

    var totalLiveNum: Int? = 0

    var liveProcessNum: Int? = 0

    /**
     * Converted through CourseType.fromType on every read, so changes to watchType are seen at
     * once.
     */
    val courseWatchType: ICourseLessonStatisticsContract.CourseType
        get() = ICourseLessonStatisticsContract.CourseType.fromType(watchType)
}
