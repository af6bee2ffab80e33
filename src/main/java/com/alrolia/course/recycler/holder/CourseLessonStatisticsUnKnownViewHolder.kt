package com.alrolia.course.recycler.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @description 课程统计未知布局
 */
class CourseLessonStatisticsUnKnownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
