/*
 * Base class for lesson statistics rows. It finds the title, state and arrow views and three
 * label/value pairs. bind uses the lesson's start time to decide whether the row is active.
 * Subclasses set the title and implement bindStats, which here calls bindLabelValue for each pair.
 * The listener passed to setClickListener is read only when a click happens, so it can be set
 * before or after bind.
 */
package com.alrolia.course.recycler.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrolia.course.R
import com.alrolia.course.bean.api.coach.course.Lesson
import com.alrolia.view.AJZText

abstract class CourseLessonStatisticsBaseViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val stateView: AJZText = itemView.findViewById(R.id.state)
    private val arrowView: View = itemView.findViewById(R.id.arrow)
    val label1View: AJZText = itemView.findViewById(R.id.label1)
    val label2View: AJZText = itemView.findViewById(R.id.label2)
    val label3View: AJZText = itemView.findViewById(R.id.label3)
    val value1View: AJZText = itemView.findViewById(R.id.value1)
    val value2View: AJZText = itemView.findViewById(R.id.value2)
    val value3View: AJZText = itemView.findViewById(R.id.value3)
    val arrow: View
        get() = arrowView
    private var clickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onClick(view: View?)
    }

    val title: TextView
        get() = titleView

    open fun bind(position: Int, data: Lesson) {
        // A lesson whose startTime is after its nowTime counts as not started. Its values are
        // masked as "-", the arrow is hidden and clicks are removed. Equal times count as started.
        if (data.startTime > data.nowTime) {
            stateView.text = "未开始"
            arrowView.visibility = View.GONE
            bindStats(data, false)
            itemView.setOnClickListener(null)
        } else {
            stateView.text = ""
            arrowView.visibility = View.VISIBLE
            bindStats(data, true)
            // The listener is read at click time, so a null listener makes the tap do nothing.
            itemView.setOnClickListener { v ->
                clickListener?.onClick(v)
            }
        }
    }

    abstract fun bindStats(data: Lesson, showValue: Boolean)
    fun bindLabelValue(
        showValue: Boolean,
        labelView: AJZText,
        valueView: AJZText,
        plainLabel: String?,
        valueLabel: String?,
        value: Int?
    ) {
        // The value appears only when showValue is true and value is non-null. A not-started
        // lesson therefore shows "-" even when it has a count.
        valueView.text = if (showValue && value != null) value.toString() else "-"
        // The label choice depends only on whether value is null, not on showValue. For example,
        // value 0 picks valueLabel.
        labelView.text = if (value != null) valueLabel else plainLabel
    }

    fun setClickListener(clickListener: ItemClickListener?) {
        this.clickListener = clickListener
    }
}
