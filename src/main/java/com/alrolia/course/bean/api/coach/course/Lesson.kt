/*
 * Wraps a lesson's schedule data (wlLesson) and its class statistics (coachLessonStat), both
 * nullable and settable, behind read-only properties that fall back to a default when data is
 * missing. Each property is recomputed from the two fields on every read, so assigning either
 * field changes all derived values at once.
 */
package com.alrolia.course.bean.api.coach.course

import androidx.annotation.Keep
import com.alrolia.course.interfaces.ICourseLessonStatisticsContract.LessonType
import com.alrolia.network.APIvo

@Keep
class Lesson : APIvo {
    var coachLessonStat: CoachLessonStat? = null
    var wlLesson: WlLesson? = null

    /**
     * Yields -1 when wlLesson or its id is null.
     */
    val id: Int
        get() = wlLesson?.id ?: -1

    val lessonName: String
        get() = wlLesson?.itemName ?: ""

    val lessonType: LessonType
        get() = LessonType.fromType(wlLesson?.itemType)

    val startTime: Long
        get() = wlLesson?.itemStartTime ?: 0L

    val endTime: Long
        get() = wlLesson?.itemEndTime ?: 0L

    /**
     * Without a server-supplied time, this falls back to the device clock in milliseconds.
     */
    val nowTime: Long
        get() = wlLesson?.nowTime ?: System.currentTimeMillis()

    /**
     * Null unless both counts exist and the total is above zero, so a lesson with no homework
     * shows no figure rather than 0.
     */
    val homeworkFinishedStudentCount: Int?
        get() = if (coachLessonStat?.homeworkTotalNum != null
            && coachLessonStat?.homeworkFinishNum != null
            && coachLessonStat?.homeworkTotalNum!! > 0) {
            coachLessonStat!!.homeworkFinishNum!!
        } else {
            null
        }

    /**
     * This is total minus finished, under the same null rule; with 30 assigned and 12 finished it
     * gives 18.
     */
    val homeworkUnfinishedStudentCount: Int?
        get() = if (coachLessonStat?.homeworkTotalNum != null
            && coachLessonStat?.homeworkFinishNum != null
            && coachLessonStat?.homeworkTotalNum!! > 0) {
            coachLessonStat!!.homeworkTotalNum!! - coachLessonStat!!.homeworkFinishNum!!
        } else {
            null
        }

    val testFinishedStudentCount: Int?
        get() = if (coachLessonStat?.testTotalNum != null
            && coachLessonStat?.testFinishNum != null
            && coachLessonStat?.testTotalNum!! > 0) {
            coachLessonStat!!.testFinishNum!!
        } else {
            null
        }

    /**
     * Same rule as the homework pair, applied to the test counts.
     */
    val testUnfinishedStudentCount: Int?
        get() = if (coachLessonStat?.testTotalNum != null
            && coachLessonStat?.testFinishNum != null
            && coachLessonStat?.testTotalNum!! > 0) {
            coachLessonStat!!.testTotalNum!! - coachLessonStat!!.testFinishNum!!
        } else {
            null
        }

    val watchStudentCount: Int
        get() = coachLessonStat?.lookNum ?: 0

    /**
     * Unlike the homework and test counts, this gives 0, not null, when a count is missing, and it
     * does not check the total.
     */
    val unwatchStudentCount: Int
        get() = if (coachLessonStat?.studentTotal != null
            && coachLessonStat?.lookNum != null) {
            coachLessonStat!!.studentTotal!! - coachLessonStat!!.lookNum!!
        } else {
            0
        }

    val courseFinishedAverage: Float
        get() = coachLessonStat?.courseFinishAvg ?: 0.0f

    val examJoinCount: Int
        get() = coachLessonStat?.examJoinnum ?: 0

    val examTotalScore: Int
        get() = coachLessonStat?.examTotalScore ?: 0

    val examAverageScore: Float
        get() = coachLessonStat?.examAvgSorce ?: 0.0f

}
