/*
 * Empty-state row for the lesson statistics list. Its text is set once in init, so no bind call is
 * needed and every instance shows the same message.
 */
package com.alrolia.course.recycler.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alrolia.course.R
import com.alrolia.view.AJZText

/**
 * @description 课程统计空视图
 */
class CourseLessonStatisticsEmptyViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val textView: AJZText = itemView.findViewById(R.id.tv)

    init {
        textView.text = "暂无课节"
    }
}
