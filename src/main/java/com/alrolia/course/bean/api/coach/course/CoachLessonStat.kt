/*
 * Keep-annotated API value of a coach's lesson statistics: student and viewer counts, plus
 * homework, test and exam totals, finished and right counts and averages. Each field is nullable
 * and defaults to zero.
 */
package com.alrolia.course.bean.api.coach.course

import androidx.annotation.Keep
import com.alrolia.network.APIvo

@Keep class CoachLessonStat : APIvo {
    var studentTotal: Int? = 0
    var lookNum: Int? = 0
    var courseFinishAvg: Float? = 0F
    var homeworkTotalNum: Int? = 0
    var homeworkFinishNum: Int? = 0
    var homeworkRightNum: Int? = 0
    var homeworkRightAvg: Int? = 0
    var testTotalNum: Int? = 0
    var testFinishNum: Int? = 0
    var testRightNum: Int? = 0
    var testRightAvg: Int? = 0
    var examTotalScore: Int? = 0
    var examTotalNum: Int? = 0
    var examJoinnum: Int? = 0
    var examAvgSorce: Float? = 0F
}
