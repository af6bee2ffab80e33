/*
 * Shows a popup that slides up from the bottom and lists chapters, each of which expands to show
 * its lessons, and reports the tapped lesson together with its chapter. Chapter beans are added
 * first, then onCreate builds an outer RecyclerView whose ChapterHolder rows each host a nested
 * LessonAdapter. A lesson tap travels from LessonHolder to LessonAdapter, then ChapterHolder,
 * ChapterAdapter and the popup, which calls the ItemSelectedListener and dismisses. Expansion
 * state lives in the shared ChapterSelectorBean objects, which rows change when toggled.
 */
package com.alrolia.course.popups

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrolia.course.R
import com.alrolia.extensions.setPadding
import com.alrolia.popups.Popups
import com.alrolia.view.AJZText
import com.alrolia.view.ExpandableLayout
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * Chapters and the listener are set through the chained builder calls before the popup is created,
 * because onCreate reads the chapter list to build the adapter.
 */
class ChapterLessonSelectorPopups(context: Context) : Popups(context, R.layout.course_chapter_selector) {
    /**
     * Shared with ChapterAdapter by reference, and addChapters never notifies the adapter, so
     * chapters added after onCreate are not announced to the list.
     */
    private val chapters = mutableListOf<ChapterSelectorBean>()

    private var selectedListener: ItemSelectedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupRecyclerView()
        bindCloseButton()
        findViewById<AJZText>(R.id.tv_title).text = "全部章节"

    }

    fun addChapters(chapters: List<ChapterSelectorBean>): ChapterLessonSelectorPopups {
        this.chapters.addAll(chapters)
        return this
    }

    fun setSelectedListener(itemSelectedListener: ItemSelectedListener): ChapterLessonSelectorPopups {
        this.selectedListener = itemSelectedListener
        return this
    }

    /**
     * Passes null as the content view so the base class animates only the container, then slides
     * the content up from one full height below to its resting place.
     */
    override fun animateShow(container: View?, contentView: View?) {
        super.animateShow(container, null)
        contentView?.let {
            it.translationY = it.height.toFloat()
            it.animate()
                    .translationY(0f)
                    .start()
        }
    }

    /**
     * The base class again gets no content view, and the content slides down by its own height,
     * with the callback also attached to the end of that slide.
     */
    override fun animateDismiss(container: View?, contentView: View?, callback: Runnable?) {
        super.animateDismiss(container, null, callback)
        contentView?.let {
            it.animate()
                    .translationY(it.height.toFloat())
                    .withEndAction(callback)
                    .start()
        }
    }

    /**
     * Ends by scrolling the outer list to the first expanded chapter, and when no chapter is
     * expanded indexOfFirst yields -1.
     */
    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)

        val adapter = ChapterAdapter(context, chapters)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter

        adapter.itemClickListener = object : ChapterAdapter.ItemClickListener {
            override fun onItemClick(chapterData: ChapterSelectorBean, lessonData: LessonSelectorBean) {
                selectLesson(chapterData, lessonData)
            }
        }

        // 刚进入时，滚动到已展开的 chapter
        findViewById<RecyclerView>(R.id.recycler).scrollToPosition(chapters.indexOfFirst { it.isExpanded })
    }

    private fun bindCloseButton() {
        findViewById<ImageView>(R.id.action_close).setOnClickListener { dismiss() }
    }

    /**
     * The popup closes on every lesson tap, whether or not a listener was set.
     */
    private fun selectLesson(chapterData: ChapterSelectorBean, lessonData: LessonSelectorBean) {
        this.selectedListener?.onItemSelected(chapterData, lessonData)
        dismiss()
    }

    /**
     * Relays lesson clicks from each row's holder up to the popup, adding the row's chapter on the
     * way.
     */
    private class ChapterAdapter(context: Context, private val chapters: List<ChapterSelectorBean>)
        : RecyclerView.Adapter<ChapterHolder>() {
        private val inflater = LayoutInflater.from(context)
        private val context: Context = context

        interface ItemClickListener {
            /**
             * item 点击回调
             * @param chapterData 点击的目录
             * @param lessonData 点击的目录下的某节课
             */
            fun onItemClick(chapterData: ChapterSelectorBean, lessonData: LessonSelectorBean)
        }

        var itemClickListener: ItemClickListener? = null

        override fun getItemCount(): Int {
            return chapters.size
        }

        override fun onBindViewHolder(holder: ChapterHolder, position: Int) {
            val chapterData = chapters[position]

            holder.bind(position, chapterData)
            // A new relay object replaces the holder's listener on every bind, so a recycled
            // holder forwards to this adapter's current listener.
            holder.itemClickListener = object : ChapterHolder.ItemClickListener {
                override fun onItemClick(chapterData: ChapterSelectorBean, data: LessonSelectorBean) {
                    itemClickListener?.onItemClick(chapterData, data)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterHolder {

            return ChapterHolder(context, inflater.inflate(R.layout.course_chapter_lesson_selector_item, parent, false))
        }
    }

    private class ChapterHolder(context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val context: Context = context

        interface ItemClickListener {
            /**
             * item 点击回调
             * @param chapterData 点击的目录
             * @param data 点击的目录下的某节课
             */
            fun onItemClick(chapterData: ChapterSelectorBean, data: LessonSelectorBean)
        }

        private val chapterNameView = itemView.findViewById<TextView>(R.id.tv_chapter_name)
        private val expandCheckBox = itemView.findViewById<CheckBox>(R.id.cbx_lesson_expand)
        private val materialLayout = itemView.findViewById<ExpandableLayout>(R.id.layout_material)
        private val lessonRecycler = itemView.findViewById<RecyclerView>(R.id.recycler_lesson)

        var itemClickListener: ItemClickListener? = null

        /**
         * The nested lesson list neither scrolls nor takes focus, so scrolling and focus stay with
         * the outer chapter list.
         */
        init {
            lessonRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            lessonRecycler.isNestedScrollingEnabled = false
            lessonRecycler.isFocusableInTouchMode = false
            lessonRecycler.isFocusable = false
        }

        /**
         * Rebuilds every part of the row from the bean, and the closing scroll targets the first
         * selected lesson, or -1 when none is selected.
         */
        fun bind(position: Int, chapterData: ChapterSelectorBean) {
            // Every chapter must carry a non-null lessons list, because a null one throws
            // NullPointerException here.
            val lessons = chapterData.lessons!!
            // 初始化标题信息
            chapterNameView.text = chapterData.chapterName

            // 初始化是否被展开
            expandCheckBox.isChecked = chapterData.isExpanded
            // Binding applies the stored state through the one-argument setExpanded, while the
            // click handler below passes an extra value.
            materialLayout.setExpanded(chapterData.isExpanded)

            // A fresh adapter per bind keeps a recycled row from showing the lessons of the
            // chapter it held before.
            val lessonAdapter = LessonAdapter(context, lessons)
            lessonRecycler.adapter = lessonAdapter
            lessonAdapter.itemClickListener = object : LessonAdapter.ItemClickListener {
                override fun onItemClick(data: LessonSelectorBean) {
                    itemClickListener?.onItemClick(chapterData, data)
                }
            }

            // 绑定点击事件
            chapterNameView.setOnClickListener {
                expandCheckBox.toggle()
                // The toggled state is written back into the bean so the row comes back with the
                // same expansion after it is recycled and rebound.
                chapterData.isExpanded = this@ChapterHolder.expandCheckBox.isChecked
                materialLayout.setExpanded(expandCheckBox.isChecked, 360)
            }

            // 滚动到已选的 lesson
            lessonRecycler.scrollToPosition(lessons.indexOfFirst { it.isSelected })
        }
    }

    /**
     * 所有的课程
     * 在首层 viewHolder 中使用
     */
    private class LessonAdapter(context: Context, private val lessons: List<LessonSelectorBean>)
        : RecyclerView.Adapter<LessonHolder>() {
        private val inflater = LayoutInflater.from(context)

        override fun getItemCount(): Int {
            return lessons.size
        }

        interface ItemClickListener {
            /**
             * item 点击回调
             */
            fun onItemClick(data: LessonSelectorBean)
        }

        var itemClickListener: LessonAdapter.ItemClickListener? = null

        /**
         * Each bind replaces the holder's relay, so clicks reach this adapter's current listener.
         */
        override fun onBindViewHolder(holder: LessonHolder, position: Int) {
            val lessonData = lessons[position]
            holder.bind(position, lessonData)
            holder.itemClickListener = object : LessonHolder.ItemClickListener {
                override fun onItemClick(data: LessonSelectorBean) {
                    itemClickListener?.onItemClick(data)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonHolder {
            return LessonHolder(inflater.inflate(R.layout.course_lesson_selector_item, parent, false))
        }

    }

    private class LessonHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val divider = itemView.findViewById<View>(R.id.divider)
        private val lessonNameView = itemView.findViewById<AJZText>(R.id.tv_lesson_name)
        private val selectedIcon = itemView.findViewById<ImageView>(R.id.iv_lesson_selected)

        interface ItemClickListener {
            /**
             * item 点击回调
             */
            fun onItemClick(data: LessonSelectorBean)
        }

        var itemClickListener: ItemClickListener? = null

        /**
         * Every row hides its divider and gets the same padding, whatever its position.
         */
        fun bind(i: Int, data: LessonSelectorBean) {
            // 隐藏分割线，并设置文本缩进
            divider.visibility = View.GONE
            // Adds 20 raw pixels to dp2px(16f), so where dp2px(16f) returns 32 the value is 52.
            val paddingLeftRight = SmartUtil.dp2px(16f) + 20
            setPadding(lessonNameView,
                    paddingLeftRight,
                    0,
                    SmartUtil.dp2px(56f),
                    0
            )

            // name
            lessonNameView.text = data.lessonName

            // icon
            selectedIcon.visibility = if (data.isSelected) View.VISIBLE else View.GONE

            // Reset on each bind so that a click reports the bean the row shows now.
            itemView.setOnClickListener {
                itemClickListener?.onItemClick(data)
            }
        }
    }

    /**
     * Receives the chapter together with the lesson, since a lesson bean carries no reference to
     * its chapter.
     */
    interface ItemSelectedListener {
        fun onItemSelected(chapterData: ChapterSelectorBean, lessonData: LessonSelectorBean)
    }

}
