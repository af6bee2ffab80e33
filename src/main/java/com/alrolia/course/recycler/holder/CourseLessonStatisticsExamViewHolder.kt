/*
 * Exam lesson row. bind lets the base class set the state, arrow and click handling, then sets the
 * title and hides the arrow when the total score is negative. bindStats picks one of three cases
 * from examJoinCount to decide which numbers reach the value views.
 */
package com.alrolia.course.recycler.holder

import android.view.View
import com.alrolia.course.bean.api.coach.course.Lesson

/**
 * @description 课程统计列表-试卷
 */
class CourseLessonStatisticsExamViewHolder(itemView: View) :
    CourseLessonStatisticsBaseViewHolder(itemView) {
    /**
     * super.bind runs first; the arrow it shows is hidden below also for an exam without a total
     * score.
     */
    override fun bind(position: Int, data: Lesson) {
        super.bind(position, data)
        title.text = data.lessonName

        //测试总分小于0时不显示箭头
        if (data.examTotalScore < 0) {
            // Only the arrow is hidden here. The click listener set by super.bind stays in place.
            arrow.visibility = View.GONE
        }
    }

    override fun bindStats(data: Lesson, showValue: Boolean) {
        // A negative join count masks both values. For example, -1 gives "-" and "-" even for a
        // started lesson.
        if (data.examJoinCount < 0) {
            bindLabelValue(showValue, label1View, value1View, "参加测试人数", "参加测试人数", null)
            bindLabelValue(showValue, label2View, value2View, "测试平均分", "测试平均分", null)
        } else if (data.examJoinCount == 0) {
            bindLabelValue(
                showValue,
                label1View,
                value1View,
                "参加测试人数",
                "参加测试人数",
                data.examJoinCount
            )
            // With zero participants the count shows "0" and the average is masked as "-".
            bindLabelValue(showValue, label2View, value2View, "测试平均分", "测试平均分", null)
        } else {
            bindLabelValue(
                showValue,
                label1View,
                value1View,
                "参加测试人数",
                "参加测试人数",
                data.examJoinCount
            )
            // The average is truncated by toInt, so 78.9 shows "78".
            bindLabelValue(
                showValue,
                label2View,
                value2View,
                "测试平均分",
                "测试平均分",
                data.examAverageScore.toInt()
            )
        }
    }
}
