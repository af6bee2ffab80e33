/*
 * Row holder that sets the title after the base bind. It binds the watched, in-class practice and
 * homework finished counts to the three label/value pairs, using the same label whether or not a
 * count is present.
 */
package com.alrolia.course.recycler.holder

import android.view.View
import com.alrolia.course.bean.api.coach.course.Lesson

class CourseLessonStatisticsSSViewHolder(itemView: View) :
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
