/*
 * Shows a single message in an empty-state row. bindText copies the given text into the view as it
 * is, including null, and ignores position.
 */
package com.alrolia.course.recycler.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alrolia.course.R
import com.alrolia.view.AJZText

/**
 * @description 课节测试统计-学生成绩-空视图
 */
class CourseLessonExamStatisticsStudentExamEmptyHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val textView = itemView.findViewById<AJZText>(R.id.tv)
    fun bindText(position: Int, text: String?) {
        textView.text = text
    }
}
