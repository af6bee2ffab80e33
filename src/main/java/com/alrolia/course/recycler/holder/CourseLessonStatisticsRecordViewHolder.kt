/*
 * Recorded lesson row, filled the same way as the live row. The base bind sets the state, arrow
 * and clicks, then the title is set and three student counts are bound. Each count shows "-" when
 * it is null or the lesson has not started.
 */
package com.alrolia.course.recycler.holder

import android.view.View
import com.alrolia.course.bean.api.coach.course.Lesson

/**
 * @description 课程统计列表-录播
 */
class CourseLessonStatisticsRecordViewHolder(itemView: View) :
    CourseLessonStatisticsBaseViewHolder(itemView) {
    override fun bind(position: Int, data: Lesson) {
        super.bind(position, data)
        title.text = data.lessonName
    }

    override fun bindStats(data: Lesson, showValue: Boolean) {
        bindLabelValue(showValue, label1View, value1View, "已看课", "已看课", data.watchStudentCount)
        bindLabelValue(
            showValue, label2View, value2View,
            "课中练习", "课中练习", data.testFinishedStudentCount
        )
        bindLabelValue(
            showValue, label3View, value3View,
            "精选精练", "精选精练", data.homeworkFinishedStudentCount
        )
    }
}
