/*
 * Shows a recorded course: its name and validity date, a chapter picker, the lessons of one
 * chapter with expandable lists of their materials, and a banner to resume the last-learned
 * material. onInitComplete fetches the course and the learn history together; showCourse sets
 * `course` first, and showLearnHistory then picks the chapter and scroll position. Later resumes
 * call loadCourse, which refetches the course and keeps the shown chapter by index. Opening a
 * video stores pendingLesson together with video or playbackVideo and starts the player for a
 * result, and onActivityResult then opens the next material of that lesson. Every material list,
 * both shown and stepped through, comes from getLessonMaterials in materialWeight order.
 */
package com.alrolia.course.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrolia.commonbase.base.CommonBaseActivity
import com.alrolia.course.R
import com.alrolia.course.bean.CourseRecordDataConfigVO
import com.alrolia.course.interfaces.ICourseLessonStatisticsContract
import com.alrolia.course.interfaces.Index
import com.alrolia.course.popups.ChapterSelectorPopups
import com.alrolia.course.popups.Reminder
import com.alrolia.course.provider.CourseLessonHomeworkAnalysisProvider
import com.alrolia.course.provider.RecordingCourseInfoProvider
import com.alrolia.course.struct.Course
import com.alrolia.course.struct.LearnHistory
import com.alrolia.course.struct.Subassembly
import com.alrolia.course.utils.reportpoint.ReportUtils
import com.alrolia.enhance.rxjava.function.Zip2
import com.alrolia.examination.activity.QuestionBoardActivity
import com.alrolia.extensions.dp
import com.alrolia.helper.RecyclerHolder
import com.alrolia.initializer.Recycler
import com.alrolia.initializer.RecyclerInitializer
import com.alrolia.listener.LoadingViewObserver
import com.alrolia.listener.SimpleObserver
import com.alrolia.network.subscribeOnMain
import com.alrolia.recycler.holder.SpaceHolder
import com.alrolia.report.KV
import com.alrolia.report.Report
import com.alrolia.utils.NumberUtils
import com.alrolia.utils.TextUtils
import com.alrolia.view.AJZText
import com.alrolia.view.ExpandableLayout
import com.alrolia.view.FrameOverlayLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.why94.recycler.RecyclerAdapter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import java.util.Comparator
import java.util.Locale
import kotlin.reflect.KClass

class RecordCourseActivity : CommonBaseActivity(R.layout.course_record_activity) {
    companion object {
        /**
         * Passes the course id under the "course_id" extra, the same key courseIdLazy reads back.
         */
        fun start(context: Context, courseId: Int) {
            Intent(context, RecordCourseActivity::class.java).apply {
                putExtra("course_id", courseId)
                context.startActivity(this)
            }
        }
    }

    /**
     * Read once on first use; a missing extra gives 0, which is then passed to both requests.
     */
    private val courseIdLazy = lazy { intent.getIntExtra("course_id", 0) }
    private val courseId get() = courseIdLazy.value

    /**
     * Set by showCourse and showChapter; loadCourse, showChapterSelector, the lesson list and the
     * open* methods read them, so they throw if used before the first data from onInitComplete
     * arrives.
     */
    private lateinit var course: Course
    private lateinit var chapter: Course.Chapter
    /**
     * Filled by showLearnHistory and cleared by hideLearnHistory; continueLearning acts only when
     * both are set.
     */
    private var historyLesson: Course.Chapter.Lesson? = null
    private var material: Subassembly.Material? = null

    /**
     * openMaterialVideo sets video and openPlaybackVideo sets playbackVideo, each together with
     * pendingLesson; onActivityResult clears a pair once it has used it.
     */
    private var pendingLesson: Course.Chapter.Lesson? = null
    private var video: Subassembly.MaterialVideos.Video? = null
    private var playbackVideo: Subassembly.PlaybackVideo? = null

    private lateinit var recycler: Recycler<LinearLayoutManager, RecyclerAdapter>

    /**
     * Each getter calls findViewById on every access rather than caching the view.
     */
    private val layout_chapter get() = findViewById<View>(R.id.layout_chapter)
    private val action_learn_history_close get() = findViewById<View>(R.id.action_learn_history_close)
    private val action_learn_history_continue get() = findViewById<View>(R.id.action_learn_history_continue)
    private val layout_learn_history get() = findViewById<View>(R.id.layout_learn_history)
    private val course_name get() = findViewById<TextView>(R.id.course_name)
    private val course_type get() = findViewById<View>(R.id.course_type)
    private val tv_course_validity get() = findViewById<TextView>(R.id.tv_course_validity)
    private val tv_chapter_name get() = findViewById<TextView>(R.id.tv_chapter_name)
    private val tv_learn_history_name get() = findViewById<TextView>(R.id.tv_learn_history_name)
    private val overlay get() = findViewById<FrameOverlayLayout>(R.id.overlay)

    private fun bindListeners() {
        layout_chapter.setOnClickListener { showChapterSelector() }
        action_learn_history_close.setOnClickListener { hideLearnHistory() }
        action_learn_history_continue.setOnClickListener { continueLearning() }
    }

    /**
     * The event is reported on every click, but the material opens only when both the lesson and
     * the material were resolved from the history.
     */
    private fun continueLearning() {
        Report.reportEvent("course_detail_lastlearning_click")
        historyLesson?.let { lesson ->
            material?.let { material ->
                openMaterial(lesson, material)
                hideLearnHistory()
            }
        }
    }

    /**
     * Clearing the fields makes later continueLearning calls do nothing; every open* method calls
     * this, so opening any material dismisses the banner.
     */
    private fun hideLearnHistory() {
        layout_learn_history.visibility = View.GONE
        historyLesson = null
        material = null
    }

    private fun initRecycler() {
        recycler = Recycler(findViewById<RecyclerView>(R.id.recycler), LinearLayoutManager(this), RecyclerAdapter(this))
    }

    private fun showChapterSelector() {
        ChapterSelectorPopups(this).apply {
            // Each item's id is its index in course.chapters, which the listener uses to look the
            // chapter back up.
            addItems(ArrayList<ChapterSelectorPopups.Item>(course.chapters.size).apply {
                course.chapters.forEachIndexed { i, c -> add(ChapterSelectorPopups.Item(i, c.name)) }
            })
            setItemListener {
                showChapter(course.chapters[it.id])
                // Runs after showChapter, so wrapLessonList reads the newly chosen chapter.
                scrollToCurrentLesson()
            }
            show()
        }
    }

    private fun loadCourse() {
        requestCourse().subscribeOnMain(this, object : SimpleObserver<Course>() {
            override fun onResult(data: Course) {
                // The index is taken from the old course before showCourse replaces it, so the
                // same chapter position is reselected. If the old chapter is not found (-1) or the
                // new course has fewer chapters, getOrNull yields null and the last chapter is
                // shown; for example, old index 3 with 2 new chapters shows index 1.
                val index = course.chapters.indexOf(chapter)
                showCourse(data)
                showChapter(data.chapters.getOrNull(index) ?: data.chapters.last())
            }
        })
    }

    private fun requestCourse(): Single<Course> {
        return RecordingCourseInfoProvider.requestCourseData(courseId)
    }

    private fun requestLearnHistory(): Single<LearnHistory> {
        return LearnHistory.request(courseId)
    }

    /**
     * This scrolls to the first lesson not fully finished. wrapLessonList builds fresh wrappers,
     * so expansion here follows progress only, not the user's toggles. The index counts lessons
     * only; the list's leading spacer puts lesson i at position i + 1.
     */
    private fun scrollToCurrentLesson() {
        val lessonList = wrapLessonList()
        for (i in lessonList.indices) {
            if (lessonList[i].expanded) {
                // Keeps a 12dp offset above the lesson; when every listed lesson has progress 1f,
                // none is expanded and nothing scrolls.
                recycler.layoutManager.scrollToPositionWithOffset(i + 1, ConvertUtils.dp2px(12f))
                break
            }
        }
    }

    private fun wrapLessonList(): List<LessonWrapper> {
        // Keeps only the four record lesson types and marks each lesson expanded unless its
        // progress is exactly 1f, e.g. 0.5f gives expanded and 1f gives collapsed. blockingGet
        // returns at once because the source is an in-memory list with no scheduler.
        return Observable.fromIterable(chapter.lessons)
                .filter(Predicate<Course.Chapter.Lesson> {
                    when (it.type) {
                        ICourseLessonStatisticsContract.LessonType.RECORD_MATERIAL,
                        ICourseLessonStatisticsContract.LessonType.RECORD_PLAYBACK,
                        ICourseLessonStatisticsContract.LessonType.GROUP,
                        ICourseLessonStatisticsContract.LessonType.EXAM -> true
                        else -> false
                    }
                }).map(Function<Course.Chapter.Lesson, LessonWrapper> {
                    LessonWrapper(it).also { wrapper ->
                        wrapper.expanded = it.progress != 1f
                    }
                }).toList()
                .blockingGet()
    }

    override fun onInitComplete() {
        super.onInitComplete()

        // Waits for both requests. showCourse must come before showLearnHistory because the latter
        // searches course.chapters. A retry reruns the whole pair.
        val request = Single.zip(requestCourse(), requestLearnHistory(), Zip2.create())
        request.subscribeOnMain(this, object : LoadingViewObserver<Zip2<Course, LearnHistory>>(overlay) {
            override fun onData(data: Zip2<Course, LearnHistory>) {
                showCourse(data.first)
                showLearnHistory(data.second)
            }

            override fun onRetry() {
                onInitComplete()
            }
        })
    }

    override fun onInitLayout() {
        super.onInitLayout()
        bindListeners()
        initRecycler()
    }

    override fun onResumeAgain() {
        super.onResumeAgain()
        // Refetches the course so the progress shown in the list is current; loadCourse keeps the
        // chapter by index.
        loadCourse()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code equal to its request code moves on: 1001 for a material video, 1002
        // for a playback video. The pending fields are cleared only when both are present and the
        // next page has been requested; any other result leaves them set until the next launch
        // overwrites them.
        when {
            1001 == requestCode && 1001 == resultCode -> {
                pendingLesson?.let { lesson ->
                    video?.let { video ->
                        startNextMaterialPage(lesson, video)
                        pendingLesson = null
                        this.video = null
                    }
                }
            }
            1002 == requestCode && 1002 == resultCode -> {
                pendingLesson?.let { lesson ->
                    playbackVideo?.let { video ->
                        startNextMaterialPage(lesson, video)
                        pendingLesson = null
                        this.playbackVideo = null
                    }
                }
            }
        }
    }

    // Opens the material that follows the given one in the lesson.
    private fun startNextMaterialPage(lesson: Course.Chapter.Lesson, material: Subassembly.Material) {
        // Walks the sorted list from getLessonMaterials: skipWhile drops everything before the
        // given material, skip(1) drops the material itself, and take(1) keeps the one after. For
        // example, with Handout, Video, Homework, finishing Video opens Homework; if the given
        // material is last or is not found, nothing is emitted and nothing opens.
        getLessonMaterials(lesson)
                .skipWhile(Predicate<Subassembly.Material> { it != material })
                .skip(1L)
                .take(1L)
                .subscribe(object : SimpleObserver<Subassembly.Material>() {
                    override fun onResult(material: Subassembly.Material) {
                        openMaterial(lesson, material)
                    }
                })
    }

    private fun openMaterial(lesson: Course.Chapter.Lesson, material: Subassembly.Material) {
        // Material types without a branch here are ignored, so nothing opens for them.
        when (material) {
            is Subassembly.TestPaper -> {
                openTestPaper(lesson, material)
            }
            is Subassembly.Homework -> {
                openHomework(lesson, material)
            }
            is Subassembly.Handout -> {
                openHandout(lesson, material)
            }
            is Subassembly.PlaybackVideo -> {
                openPlaybackVideo(lesson, material)
            }
            is Subassembly.MaterialVideos.Video -> {
                openMaterialVideo(lesson, material)
            }
        }
    }

    private fun showCourse(course: Course) {
        this.course = course
        // The name is indented by the course_type badge's layout-param width plus 4dp, so its
        // first line starts after the badge; that width is a pixel size only when the layout gives
        // it a fixed value.
        course_name.text = TextUtils.indent(course.name, course_name.paint, course_type.layoutParams.width + ConvertUtils.dp2px(4f))
        // endTime is formatted by DateFormat as year, month and day inside a fixed label.
        tv_course_validity.text = DateFormat.format("有效期至yyyy年MM月dd日", course.endTime)
        // The chapter selector shows only for a course with chapters.
        layout_chapter.visibility = if (course.hasChapters) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun showLearnHistory(history: LearnHistory) {
        // Resolution goes chapter by id, then lesson by id, then subassembly by index. A
        // subassembly that is itself a Material is used directly, while a MaterialVideos group is
        // searched for the video with the stored material id. The material field is assigned
        // inside also, as a side effect of computing historyLesson, and any miss leaves it or
        // historyLesson null.
        val chapter = course.chapters.firstOrNull { it.id == history.chapterId }
        historyLesson = chapter?.lessons?.firstOrNull { it.id == history.lessonId }.also {
            material = it?.subassemblies?.firstOrNull { s -> s.index == history.subassemblyIndex }?.let { subassembly ->
                when (subassembly) {
                    is Subassembly.Material -> subassembly
                    is Subassembly.MaterialVideos -> {
                        subassembly.materials.firstOrNull { m ->
                            m.id == history.subassemblyMaterialId
                        }
                    }
                    else -> null
                }
            }
        }
        // Copied to a local val so the when below can smart-cast it, since the field is a mutable
        // var.
        val material = this.material
        // When no material was resolved, the banner's visibility is left unchanged.
        if (material != null) {
            // Video and test entries show the material name, while handout and homework entries
            // show the owning lesson's name; any other material type hides the banner.
            val isShow = when (material) {
                is Subassembly.PlaybackVideo,
                is Subassembly.MaterialVideos.Video -> {
                    tv_learn_history_name.text = "视频：${material.name}"
                    true
                }
                is Subassembly.TestPaper -> {
                    tv_learn_history_name.text = "测试：${material.name}"
                    true
                }
                is Subassembly.Handout -> {
                    tv_learn_history_name.text = "课节讲义：${material.subassembly.lesson.name}"
                    true
                }
                is Subassembly.Homework -> {
                    tv_learn_history_name.text = "精选精练：${material.subassembly.lesson.name}"
                    true
                }
                else -> false
            }
            layout_learn_history.visibility = if (isShow) View.VISIBLE else View.GONE
        }
        // Falls back to the last chapter when the history chapter is not found, then scrolls to
        // the first unfinished lesson of the chosen chapter.
        showChapter(chapter ?: course.chapters.last())
        scrollToCurrentLesson()
    }

    @SuppressLint("SetTextI18n")
    private fun showChapter(chapter: Course.Chapter) {
        this.chapter = chapter

        tv_chapter_name.text = chapter.name

        // Every call rebuilds the whole list inside one transaction: a white 8dp spacer at
        // position 0, then the chapter's lesson wrappers, applied as a diff against the previous
        // rows.
        recycler.adapter.run {
            beginTransaction()
            clear()
            add(SpaceHolder::class.java, SpaceHolder.Data(8.dp, Color.WHITE))
            add(LessonHolder::class.java, wrapLessonList())
            apply(arrayOf(object : RecyclerAdapter.DifferenceComparator<LessonWrapper>(LessonHolder::class.java) {
                // Lessons match by id, so a reload of the same chapter updates rows in place
                // instead of replacing them.
                override fun areItemsTheSame(oldItem: LessonWrapper, newItem: LessonWrapper): Boolean {
                    return oldItem.lesson.id == newItem.lesson.id
                }

                override fun getChangePayload(oldItem: LessonWrapper, newItem: LessonWrapper): Any? {
                    // When the diff asks for a change payload, this copies the old row's expanded
                    // flag into the fresh wrapper so a user's toggle survives; 1 is the payload
                    // value LessonHolder.onBind tests before rerunning bindProgress and
                    // observeMaterials.
                    newItem.expanded = oldItem.expanded
                    return 1
                }
            }))
        }
    }

    // Sort order of a material inside its lesson; negative means the material is not shown.
    private fun materialWeight(material: Subassembly.Material): Int {
        return when (material) {
            is Subassembly.Handout -> 0
            is Subassembly.MaterialVideos.Video -> 1
            is Subassembly.PlaybackVideo -> 1
            is Subassembly.Homework -> 2
            is Subassembly.TestPaper -> 3
            else -> -1
        }
    }

    /**
     * Pairs a lesson with its expanded flag, which is written by wrapLessonList from progress, by
     * toggleExpand from the checkbox, and by the diff in showChapter from the old row.
     */
    class LessonWrapper(val lesson: Course.Chapter.Lesson) {
        var expanded = false
    }

    /**
     * Row for one lesson: the numbered title, a lock icon or progress percentage, an expand
     * checkbox, and a nested list of the lesson's materials.
     */
    inner class LessonHolder(group: ViewGroup) : RecyclerHolder<LessonWrapper>(group, R.layout.course_record_lesson_item) {
        private val lessonNameView = view<TextView>(R.id.tv_lesson_name)
        private val lockView = view<ImageView>(R.id.v_lesson_lock)
        private val progressView = view<TextView>(R.id.tv_lesson_progress)
        private val expandCheckBox = view<CheckBox>(R.id.cbx_lesson_expand)
        private val materialLayout = view<ExpandableLayout>(R.id.layout_material)
        private val materialRecycler = initView(R.id.recycler_material, RecyclerInitializer<LinearLayoutManager, RecyclerAdapter>().apply {
            layoutManager(LinearLayoutManager(this@RecordCourseActivity))
            adapter(RecyclerAdapter(this@LessonHolder))
        }).also {
            // Only the lesson name view is wired to toggle expansion; the inner list has nested
            // scrolling and focus turned off.
            lessonNameView.setOnClickListener { toggleExpand() }
            it.view.isNestedScrollingEnabled = false
            it.view.isFocusableInTouchMode = false
            it.view.isFocusable = false
        }

        override fun onBind(i: Int, data: LessonWrapper, payloads: Any?) {
            // payload(payloads) guards the title and expand state, and payload(payloads, 1) guards
            // progress and materials; showChapter's diff sends 1.
            if (payload(payloads)) {
                bindTitle()
                bindExpandState()
            }
            if (payload(payloads, 1)) {
                bindProgress()
                observeMaterials()
            }
        }

        private fun bindExpandState() {
            expandCheckBox.isChecked = data.expanded
            materialLayout.setExpanded(data.expanded)
        }

        private fun bindTitle() {
            // adapterPosition serves as the lesson number; because the spacer sits at position 0,
            // the first lesson gets 1, converted by NumberUtils.toChineseNumber.
            lessonNameView.text = "第%s节 %s".format(NumberUtils.toChineseNumber(adapterPosition), data.lesson.name)
        }

        @SuppressLint("SetTextI18n")
        private fun bindProgress() {
            // Three states: no subassemblies greys the name and hides every indicator; progress of
            // exactly 0 shows the unfinished icon; anything else shows the percentage rounded up,
            // e.g. 0.456 gives 45.6, then 46, shown as "46%", and 0.001 shows "1%".
            if (data.lesson.subassemblies.isEmpty()) {
                progressView.visibility = View.GONE
                expandCheckBox.visibility = View.GONE
                lockView.visibility = View.GONE
                lessonNameView.setTextColor(color(R.color.ajz_text_level_3))
            } else if (data.lesson.progress == 0F) {
                lockView.visibility = View.VISIBLE
                expandCheckBox.visibility = View.VISIBLE
                progressView.visibility = View.GONE
                lockView.setImageResource(R.drawable.lesson_unfinish)
                lessonNameView.setTextColor(color(R.color.ajz_text_level_1))
            } else {
                lockView.visibility = View.GONE
                expandCheckBox.visibility = View.VISIBLE
                progressView.visibility = View.VISIBLE
                progressView.text = "%.0f%%".format(Math.ceil(data.lesson.progress.times(100f).toDouble()).toFloat())
                lessonNameView.setTextColor(color(R.color.ajz_text_level_1))
            }
        }

        private fun observeMaterials() {
            // Builds one comparator per material holder type. Materials match by id and always
            // return payload 1, which makes MaterialHolder.onBind rerun bindState.
            val differenceComparator = { holderClass: KClass<out MaterialHolder<*>> ->
                object : RecyclerAdapter.DifferenceComparator<Subassembly.Material>(holderClass.java) {
                    override fun areItemsTheSame(oldItem: Subassembly.Material, newItem: Subassembly.Material): Boolean {
                        return oldItem.id == newItem.id
                    }

                    override fun getChangePayload(oldItem: Subassembly.Material, newItem: Subassembly.Material): Any? {
                        return 1
                    }
                }
            }
            // The adapter transaction is cleared in onBegin, filled with one row per material by
            // type in onResult, and applied with the comparators in onCompleted; material types
            // without a holder get no row.
            getLessonMaterials(data.lesson).subscribe(object : SimpleObserver<Subassembly.Material>() {
                override fun onBegin() {
                    materialRecycler.adapter.run {
                        beginTransaction()
                        clear()
                    }
                }

                override fun onResult(v: Subassembly.Material) {
                    materialRecycler.adapter.run {
                        when (v) {
                            is Subassembly.Handout -> {
                                add(HandoutMaterialHolder::class.java, v)
                            }
                            is Subassembly.Homework -> {
                                add(HomeworkMaterialHolder::class.java, v)
                            }
                            is Subassembly.MaterialVideos.Video -> {
                                add(MaterialVideoMaterialHolder::class.java, v)
                            }
                            is Subassembly.PlaybackVideo -> {
                                add(PlaybackVideoMaterialHolder::class.java, v)
                            }
                            is Subassembly.TestPaper -> {
                                add(TestPaperMaterialHolder::class.java, v)
                            }
                        }
                    }
                }

                override fun onCompleted() {
                    materialRecycler.adapter.apply(arrayOf(
                            differenceComparator(HandoutMaterialHolder::class),
                            differenceComparator(PlaybackVideoMaterialHolder::class),
                            differenceComparator(MaterialVideoMaterialHolder::class),
                            differenceComparator(HomeworkMaterialHolder::class),
                            differenceComparator(TestPaperMaterialHolder::class)
                    ))
                }
            })
        }

        private fun toggleExpand() {
            // The checkbox holds the new state: after toggle, its isChecked is written into the
            // wrapper so later diffs keep it, and setExpanded is given 360 along with it.
            expandCheckBox.run {
                toggle()
                data.expanded = isChecked
                materialLayout.setExpanded(isChecked, 360)
                Report.reportEvent("course_detail_lesson_click", KV.create("status", if (isChecked) "fold" else "unfold"))
            }
        }

        /**
         * Base row for one material: each subclass supplies its label and what a tap opens, while
         * this class sets the state icon.
         */
        abstract inner class MaterialHolder<T : Subassembly.Material>(group: ViewGroup) : RecyclerHolder<T>(group, R.layout.course_record_material_item) {
            private val nameView = view<AJZText>(R.id.tv_material_name)
            private val stateView = view<ImageView>(R.id.iv_material_state)

            init {
                itemView.setOnClickListener { performClick() }
            }

            override fun onBind(i: Int, data: T, payloads: Any?) {
                if (payload(payloads)) {
                    bindNameText(nameView, data)
                }
                if (payload(payloads, 1)) {
                    bindState()
                }
            }

            private fun bindState() {
                // The icon depends on isRequired alone.
                if (data.isRequired) {
                    stateView.setImageResource(R.drawable.lesson_finish)
                    nameView.setTextColor(color(R.color.ajz_text_level_1))
                } else {
                    stateView.setImageResource(R.drawable.lesson_unfinish)
                    nameView.setTextColor(color(R.color.ajz_text_level_1))
                }
            }

            abstract fun bindNameText(view: TextView, data: T)
            abstract fun openMaterial()

            private fun performClick() {
                openMaterial()
            }
        }

        abstract inner class VideoMaterialHolder<T : Subassembly.Material>(group: ViewGroup) : MaterialHolder<T>(group) {
            /**
             * Shared by both video holders, so both kinds of video are labelled the same way with
             * the material name.
             */
            final override fun bindNameText(view: TextView, data: T) {
                view.text = String.format(Locale.getDefault(), "视频：%s", data.name)
            }
        }

        inner class HandoutMaterialHolder(group: ViewGroup) : MaterialHolder<Subassembly.Handout>(group) {
            /**
             * Handout and homework rows use fixed labels instead of the material name.
             */
            override fun bindNameText(view: TextView, data: Subassembly.Handout) {
                view.text = "课节讲义"
            }

            override fun openMaterial() {
                // Each tap reports the event with its own type key, then opens through the
                // activity using the enclosing row's lesson.
                Report.reportEvent("course_detail_mission_click", KV.create("type", "handout"))
                openHandout(this@LessonHolder.data.lesson, data)
            }
        }

        inner class HomeworkMaterialHolder(group: ViewGroup) : MaterialHolder<Subassembly.Homework>(group) {
            override fun bindNameText(view: TextView, data: Subassembly.Homework) {
                view.text = "精选精练"
            }

            override fun openMaterial() {
                Report.reportEvent("course_detail_mission_click", KV.create("type", "homework"))
                openHomework(this@LessonHolder.data.lesson, data)
            }
        }

        inner class MaterialVideoMaterialHolder(group: ViewGroup) : VideoMaterialHolder<Subassembly.MaterialVideos.Video>(group) {
            override fun openMaterial() {
                Report.reportEvent("course_detail_mission_click", KV.create("type", "MaterialVideo"))
                openMaterialVideo(this@LessonHolder.data.lesson, data)
            }
        }

        inner class PlaybackVideoMaterialHolder(group: ViewGroup) : VideoMaterialHolder<Subassembly.PlaybackVideo>(group) {
            override fun openMaterial() {
                Report.reportEvent("course_detail_mission_click", KV.create("type", "PlaybackVideo"))
                openPlaybackVideo(this@LessonHolder.data.lesson, data)
            }
        }

        inner class TestPaperMaterialHolder(group: ViewGroup) : MaterialHolder<Subassembly.TestPaper>(group) {
            override fun bindNameText(view: TextView, data: Subassembly.TestPaper) {
                view.text = String.format(Locale.getDefault(), "测试：%s", data.name)
            }

            override fun openMaterial() {
                Report.reportEvent("course_detail_mission_click", KV.create("type", "exam"))
                openTestPaper(this@LessonHolder.data.lesson, data)
            }
        }
    }

    override fun getPageName(): String? = null
    override fun getPageId(): String? = null
    override fun getPageTag(): String? = null

    private fun isNotFirstMaterial(lesson: Course.Chapter.Lesson, material: Subassembly.Material): Boolean {
        // blockingFirst falls back to the given material when the list is empty, so an empty list
        // counts as this material being first and the method returns false.
        return getLessonMaterials(lesson).blockingFirst(material) != material
    }

    private fun getLessonMaterials(lesson: Course.Chapter.Lesson): Observable<Subassembly.Material> {
        // Flattens every subassembly's materials in order, drops types whose weight is negative,
        // and sorts by weight; for example, Homework, Video, Handout becomes Handout, Video,
        // Homework.
        return Observable.fromIterable(lesson.subassemblies)
                .concatMap(Function<Subassembly, Observable<Subassembly.Material>> { Observable.fromIterable(it.materials) })
                .filter(Predicate<Subassembly.Material> { materialWeight(it) >= 0 })
                .sorted(Comparator<Subassembly.Material> { o1, o2 -> materialWeight(o1).compareTo(materialWeight(o2)) })
    }

    private fun openTestPaper(lesson: Course.Chapter.Lesson, material: Subassembly.TestPaper) {
        // The test paper, handout and homework openers share one order: start the target screen,
        // report the click with finished set to true, then hide the banner.
        CourseExamAnalysisActivity.start(this, material.name, lesson.id.toLong())
        reportMaterialClick(this, lesson, material, true)
        hideLearnHistory()
    }

    private fun openHandout(lesson: Course.Chapter.Lesson, material: Subassembly.Handout) {
        ARouter.getInstance().build("/commonbusiness/PDFViewActivity").run {
            // The PDF title is the lesson name with ".pdf" appended, and the URL comes from
            // material.content.
            withString("TITLE", lesson.name + ".pdf")
            withString("PDF_URL", material.content)
            withString("TYPE", "HANDOUT")
            navigation(this@RecordCourseActivity, this@RecordCourseActivity)
        }
        reportMaterialClick(this, lesson, material, true)
        hideLearnHistory()
    }

    private fun openHomework(lesson: Course.Chapter.Lesson, material: Subassembly.Homework) {
        CourseLessonHomeworkAnalysisProvider(lesson.id.toLong()).let {
            QuestionBoardActivity.Builder(this).apply {
                setProvider(it)
                setTitle("作业详解")
                start()
            }
        }
        reportMaterialClick(this, lesson, material, true)
        hideLearnHistory()
    }

    private fun openMaterialVideo(lesson: Course.Chapter.Lesson, material: Subassembly.MaterialVideos.Video) {
        // The banner is hidden before the network check runs, not inside its callback.
        hideLearnHistory()
        val subassembly = material.subassembly
        Reminder.checkNetworkBeforePlay(this) { mobileDataAllowed ->
            pendingLesson = lesson
            this.video = material
            CourseTrackingVodActivity.Builder(this@RecordCourseActivity).apply {
                setChapterId(chapter.id.toLong())
                setCourseId(course.id.toLong())
                setLessonId(lesson.id.toLong())
                setLessonType(lesson.type.type)
                subassemblyKeyId = subassembly.index
                setSubassemblyType("EXCELLENTVIDEO")
                // The object id joins lesson id, subassembly index and video id with underscores,
                // e.g. 12_3_45.
                oid = String.format(Locale.getDefault(), "%s_%s_%s", lesson.id, subassembly.index, material.id)
                setOt("EXCELLENTVIDEO")
                setResource(material.url)
                subtitle = lesson.description
                title = material.name
                videoId = material.id
                is4GEnable = mobileDataAllowed
                // blockingLast falls back to the given material on an empty list, so isHasNext is
                // false only when this video is the last sorted material or the list is empty.
                isHasNext = getLessonMaterials(lesson).blockingLast(material) != material
                startForResult(1001)
            }
        }
    }

    private fun openPlaybackVideo(lesson: Course.Chapter.Lesson, material: Subassembly.PlaybackVideo) {
        hideLearnHistory()

        val subassembly = material.subassembly
        Reminder.checkNetworkBeforePlay(this) { mobileDataAllowed ->
            pendingLesson = lesson
            this.playbackVideo = material
            CoursePracticeVodActivity.Builder(this@RecordCourseActivity).apply {
                courseId(course.id.toLong())
                chapterId(chapter.id.toLong())
                lessonId(lesson.id.toLong())
                lessonType(lesson.type.type)
                lessonName(lesson.name)
                lessonDescription(lesson.description)
                subassemblyIndex(material.index)
                videoType("EXCELLENTVIDEO_PLAYBACK")
                // Unlike the material video, this id holds only the lesson id and subassembly
                // index, e.g. 12_3.
                objectId(String.format(Locale.getDefault(), "%s_%s", lesson.id, subassembly.index))
                objectType("EXCELLENTVIDEO_PLAYBACK")
                allowMobileData(mobileDataAllowed)
                // True when some other material sorts before this one in the lesson.
                notFirstMaterial(isNotFirstMaterial(lesson, material))
                isHasNext = getLessonMaterials(lesson).blockingLast(material) != material
                startForResult(1002)
            }
        }
    }

    /**
     * Config and ext1 carry the shared ids, with oid built the same way as the playback id, e.g.
     * 12_3. The when fills type, url, ot and et only for handout, homework and test paper
     * subassemblies and leaves them unset for any other type.
     */
    private fun reportMaterialClick(context: Context, lesson: Course.Chapter.Lesson, material: Subassembly.Material, finished: Boolean) {
        val subassembly: Index = material.subassembly

        val config = CourseRecordDataConfigVO.ConfigVO().apply {
            oid = lesson.id.toString() + "_" + subassembly.index
            tag = "record2"
        }

        val ext1 = CourseRecordDataConfigVO.Ext1VO().apply {
            subassemblyKeyId = subassembly.index
            courseId = course.id
            chapterId = chapter.id
            lessonId = lesson.id
            this.finished = finished
        }

        when (subassembly) {
            is Subassembly.Handout -> {
                ext1.subassemblyType = "HANDOUT"
                config.url = "/ard/student/handout"
                config.ot = "HANDOUT"
                config.et = "click"
            }
            is Subassembly.Homework -> {
                ext1.subassemblyType = "HOMEWORK"
                config.url = "/ard/student/course/hwresult"
                config.ot = "HOMEWORK"
                config.et = "answer-homework"
            }
            is Subassembly.TestPaper -> {
                ext1.subassemblyType = "TESTPAPER"
                config.url = "/ard/student/course/testresult"
                config.ot = "TESTPAPER"
                config.et = "answer-exam"
            }
        }

        ReportUtils.reportRecord(context, config, ext1)
    }
}
