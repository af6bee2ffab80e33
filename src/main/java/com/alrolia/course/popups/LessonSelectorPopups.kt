/*
 * Shows a popup that lists lessons in a vertical RecyclerView, marks the selected ones and reports
 * a tapped lesson to the caller. Callers fill the shared lessons list with addLessons and register
 * a listener with setSelectedListener. onCreate then builds the adapter over that same list. A row
 * tap travels from LessonHolder to LessonAdapter to confirmSelection, which notifies the listener
 * and dismisses the popup. Showing and dismissing also slide the aligner view vertically by its
 * own height.
 */
package com.alrolia.course.popups

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrolia.course.R
import com.alrolia.popups.Popups
import com.alrolia.view.AJZText

class LessonSelectorPopups(context: Context) : Popups(context, R.layout.course_chapter_selector) {

    private var selectedListener: ItemSelectedListener? = null

    /**
     * Shared by reference with LessonAdapter. Add lessons before onCreate so the first layout and
     * the scroll target see them, because nothing here notifies the adapter of later additions.
     */
    private val lessons: MutableList<LessonSelectorBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView()
        bindCloseButton()
        findViewById<AJZText>(R.id.tv_title).text = "全部课节"
    }

    private fun initRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.recycler)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = LessonAdapter(context, lessons)
        recyclerView.adapter = adapter
        adapter.onItemClick(object : LessonAdapter.ItemClickListener {
            override fun onItemClick(item: LessonSelectorBean) {
                confirmSelection(item)
            }
        })
        // scroll to the first selected lesson, -1 when none is selected
        recyclerView.scrollToPosition(lessons.indexOf(lessons.firstOrNull { it.isSelected }))
    }

    private fun bindCloseButton() {
        val closeButton = findViewById<ImageView>(R.id.action_close)
        closeButton.setOnClickListener { dismiss() }
    }

    /**
     * Appends rather than replaces, so repeated calls duplicate lessons. Returns this so it can be
     * chained with setSelectedListener.
     */
    fun addLessons(lessons: List<LessonSelectorBean>): LessonSelectorPopups {
        this.lessons.addAll(lessons)
        return this
    }

    /**
     * The aligner view starts pushed down by its own height and animates to 0. For example, a 600
     * px tall view goes from translationY 600 to 0.
     */
    override fun animateShow(targetView: View?, alignerView: View?) {
        super.animateShow(targetView, null)
        alignerView?.apply {
            translationY = alignerView.height.toFloat()
            animate().translationY(0f).start()
        }
    }

    /**
     * Slides the aligner view down by its own height and runs dismissAction when that slide ends.
     */
    override fun animateDismiss(targetView: View?, alignerView: View?, dismissAction: Runnable?) {
        super.animateDismiss(targetView, null, dismissAction)
        alignerView?.apply {
            animate().translationY(alignerView.height.toFloat()).withEndAction(dismissAction).start()
        }
    }

    fun setSelectedListener(itemSelectedListener: ItemSelectedListener): LessonSelectorPopups {
        this.selectedListener = itemSelectedListener
        return this
    }

    /**
     * Notifies before dismissing. With no listener set, a tap only closes the popup.
     */
    private fun confirmSelection(item: LessonSelectorBean) {
        selectedListener?.onItemSelected(item)
        dismiss()
    }

    interface ItemSelectedListener {
        fun onItemSelected(lesson: LessonSelectorBean)
    }

    private class LessonAdapter constructor(context: Context, private val lessons: List<LessonSelectorBean>) : RecyclerView.Adapter<LessonHolder>() {

        private var inflater: LayoutInflater = LayoutInflater.from(context)

        private var clickListener: ItemClickListener? = null

        fun onItemClick(itemClickListener: ItemClickListener?) {
            this.clickListener = itemClickListener
        }

        interface ItemClickListener {
            fun onItemClick(item: LessonSelectorBean)
        }

        override fun onCreateViewHolder(group: ViewGroup, type: Int): LessonHolder {
            val itemView = inflater.inflate(R.layout.course_lesson_selector_item, group, false)
            return LessonHolder(itemView)
        }

        override fun getItemCount(): Int = lessons.size

        /**
         * Attaches a new forwarding listener on each bind, and that listener reads the adapter's
         * clickListener at tap time.
         */
        override fun onBindViewHolder(holder: LessonHolder, position: Int) {
            val lesson = lessons[position]
            holder.bind(position, lesson)
            holder.onItemClick(object : LessonHolder.ItemClickListener {
                override fun onItemClick(item: LessonSelectorBean) {
                    clickListener?.onItemClick(item)
                }
            })
        }

    }

    private class LessonHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val divider: View = itemView.findViewById(R.id.divider)
        private val lessonNameView: AJZText = itemView.findViewById(R.id.tv_lesson_name)
        private val selectedIcon: ImageView = itemView.findViewById(R.id.iv_lesson_selected)

        private var clickListener: ItemClickListener? = null

        fun onItemClick(itemClickListener: ItemClickListener?) {
            this.clickListener = itemClickListener
        }

        /**
         * The divider is hidden at position 0, so lines appear only between rows. The click lambda
         * reads clickListener when tapped, so the listener may be set after bind.
         */
        fun bind(position: Int, item: LessonSelectorBean) {
            divider.visibility = if (position == 0) View.GONE else View.VISIBLE
            selectedIcon.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            lessonNameView.text = item.lessonName

            itemView.setOnClickListener {
                clickListener?.onItemClick(item)
            }
        }

        interface ItemClickListener {
            fun onItemClick(item: LessonSelectorBean)
        }

    }

}
