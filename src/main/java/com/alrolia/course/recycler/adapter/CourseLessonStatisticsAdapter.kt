/*
 * Shows a course's lessons as a statistics list, with one row per lesson and a single placeholder
 * row when there are none. getItemViewType maps each lesson's type to a view-type number, and
 * onCreateViewHolder turns that number into the matching holder, so the two tables must agree.
 * Tapping a bound row opens the learn screen with the course type, the serialized lessons, the
 * sort type and the row position. The click listeners read json and sortType when the tap happens,
 * so setLessons and setSortType take effect without rebinding.
 */
package com.alrolia.course.recycler.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrolia.course.R
import com.alrolia.course.activity.CourseLessonStatisticsLearnActivity
import com.alrolia.course.bean.api.coach.course.Lesson
import com.alrolia.course.bean.api.coach.course.LessonsBeanVO
import com.alrolia.course.interfaces.ICourseLessonStatisticsContract.LessonType
import com.alrolia.course.recycler.holder.CourseLessonStatisticsBaseViewHolder
import com.alrolia.course.recycler.holder.CourseLessonStatisticsEmptyViewHolder
import com.alrolia.course.recycler.holder.CourseLessonStatisticsExamViewHolder
import com.alrolia.course.recycler.holder.CourseLessonStatisticsLiveViewHolder
import com.alrolia.course.recycler.holder.CourseLessonStatisticsRecordViewHolder
import com.alrolia.course.recycler.holder.CourseLessonStatisticsSSViewHolder
import com.alrolia.course.recycler.holder.CourseLessonStatisticsUnKnownViewHolder
import com.alrolia.report.Report
import com.google.gson.Gson

class CourseLessonStatisticsAdapter(val context: Context, val courseType: Int, private val lessons: List<Lesson>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater
    /**
     * Serialized copy of the lessons, passed to the learn screen. It stays an empty string until
     * setLessons is called.
     */
    private var json = ""
    private var sortType: Int = 0

    init {
        this.inflater = LayoutInflater.from(context)
    }

    override fun getItemCount(): Int {
        // An empty list still has one row, the empty one (type 4).
        return if (lessons.isEmpty()) 1 else lessons.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 here is the placeholder row and does not index lessons.
        if (lessons.isEmpty()) return 4
        // Live is 0, exam 1, record 2 and SS 3. Any other lesson type gets 5 and is shown by the
        // unknown holder.
        return when (lessons[position].lessonType) {
            LessonType.LIVE -> 0
            LessonType.EXAM -> 1
            LessonType.RECORD -> 2
            LessonType.SS -> 3
            else -> 5
        }
    }

    /**
     * Empty and unknown holders fall through every branch, so they get no data and no click
     * listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseLessonStatisticsLiveViewHolder) {
            holder.bind(position, lessons[position])
            // A new listener is set on every bind because holders are recycled. This keeps each
            // click tied to the row's current position.
            holder.setClickListener(object : CourseLessonStatisticsBaseViewHolder.ItemClickListener {
                override fun onClick(v: View?) {
                    // Only live cards send this analytics event before opening the screen.
                    Report.reportEvent("course_list_vedio_card")
                    CourseLessonStatisticsLearnActivity.start(context, courseType, json, sortType, position)
                }
            })
        } else if (holder is CourseLessonStatisticsRecordViewHolder) {
            holder.bind(position, lessons[position])
            holder.setClickListener(object : CourseLessonStatisticsBaseViewHolder.ItemClickListener {
                override fun onClick(v: View?) {
                    CourseLessonStatisticsLearnActivity.start(context, courseType, json, sortType, position)
                }
            })
        } else if (holder is CourseLessonStatisticsSSViewHolder) {
            holder.bind(position, lessons[position])
            holder.setClickListener(object : CourseLessonStatisticsBaseViewHolder.ItemClickListener {
                override fun onClick(v: View?) {
                    CourseLessonStatisticsLearnActivity.start(context, courseType, json, sortType, position)
                }
            })
        } else if (holder is CourseLessonStatisticsExamViewHolder) {
            holder.bind(position, lessons[position])
            //对没有成绩的考试,不再给点击事件
            if (lessons[position].examTotalScore >= 0) {
                holder.setClickListener(object : CourseLessonStatisticsBaseViewHolder.ItemClickListener {
                    override fun onClick(v: View?) {
                        CourseLessonStatisticsLearnActivity.start(context, courseType, json, sortType, position)
                    }
                })
            } else {
                // Clearing the listener stops a recycled holder from keeping a click from an
                // earlier scored exam.
                holder.setClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Every lesson type, including unknown, inflates the same row layout. Only the
            // placeholder uses the empty layout.
            0 -> CourseLessonStatisticsLiveViewHolder(inflater.inflate(R.layout.course_lesson_statistics_list_item_lesson, parent, false))
            1 -> CourseLessonStatisticsExamViewHolder(inflater.inflate(R.layout.course_lesson_statistics_list_item_lesson, parent, false))
            2 -> CourseLessonStatisticsRecordViewHolder(inflater.inflate(R.layout.course_lesson_statistics_list_item_lesson, parent, false))
            3 -> CourseLessonStatisticsSSViewHolder(inflater.inflate(R.layout.course_lesson_statistics_list_item_lesson, parent, false))
            4 -> CourseLessonStatisticsEmptyViewHolder(inflater.inflate(R.layout.course_lesson_statistics_list_item_empty, parent, false))
            else -> CourseLessonStatisticsUnKnownViewHolder(inflater.inflate(R.layout.course_lesson_statistics_list_item_lesson, parent, false))
        }
    }

    fun setLessons(vo: LessonsBeanVO?) {
        // Gson serializes a null value to the text "null", which is then passed on as it is.
        this.json = Gson().toJson(vo)
    }

    fun setSortType(sortType: Int) {
        // No notify call is needed, because the value is read only when a row is tapped.
        this.sortType = sortType

    }


}
