/*
 * Lists the students of an exam statistic, one row per student. When the list is empty it shows a
 * single placeholder row with fixed text instead. The view type depends only on whether the list
 * is empty: 0 means the placeholder and 1 means a student row. onCreateViewHolder picks the layout
 * and holder for each type, and onBindViewHolder fills the row.
 */
package com.alrolia.course.recycler.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrolia.course.R
import com.alrolia.course.bean.api.coach.exam.StudentsVO
import com.alrolia.course.recycler.holder.CourseLessonExamStatisticsStudentExamDataHolder
import com.alrolia.course.recycler.holder.CourseLessonExamStatisticsStudentExamEmptyHolder

class CourseLessonStatisticsExamListAdapter(context: Context?, private val students: List<StudentsVO.StudentBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        // An empty list still has one row, the empty one.
        return if (students.isEmpty()) 1 else students.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position is ignored, so every row shares one type.
        return if (students.isEmpty()) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseLessonExamStatisticsStudentExamEmptyHolder) {
            // The placeholder row gets a fixed message instead of student data.
            holder.bindText(position, "暂无学生")
        } else if (holder is CourseLessonExamStatisticsStudentExamDataHolder) {
            // Indexing is in range because student rows exist only while students is not empty.
            holder.bindStudent(position, students[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 uses the shared empty layout. Any other type inflates the student row layout.
        return if (viewType == 0) CourseLessonExamStatisticsStudentExamEmptyHolder(inflater.inflate(R.layout.course_lesson_statistics_list_item_empty, parent, false)) else CourseLessonExamStatisticsStudentExamDataHolder(inflater.inflate(R.layout.course_lesson_exam_statistics_list_item, parent, false))
    }
}
