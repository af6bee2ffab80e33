/*
 * Live lesson row. bind runs the base logic and then sets the title. bindStats fills the three
 * label/value pairs from the watched, in-class practice and homework finished student counts. The
 * plain and value labels are identical here, so only the value text depends on nulls and start
 * state.
 */
package com.alrolia.course.recycler.holder

import android.view.View
import com.alrolia.course.bean.api.coach.course.Lesson

/**
 * @description 课程统计列表-直播
 */
class CourseLessonStatisticsLiveViewHolder(itemView: View) :
    CourseLessonStatisticsBaseViewHolder(itemView) {
    override fun bind(position: Int, data: Lesson) {
        super.bind(position, data)
        title.text = data.lessonName
    }

    override fun bindStats(data: Lesson, showValue: Boolean) {
        bindLabelValue(showValue, label1View, value1View, "已看课", "已看课", data.watchStudentCount)
        bindLabelValue(
            showValue,
            label2View,
            value2View,
            "课中练习",
            "课中练习",
            data.testFinishedStudentCount
        )
        bindLabelValue(
            showValue,
            label3View,
            value3View,
            "精选精练",
            "精选精练",
            data.homeworkFinishedStudentCount
        )
    }
}
