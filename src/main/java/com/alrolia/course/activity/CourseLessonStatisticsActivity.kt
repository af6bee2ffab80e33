/*
 * Shows per-lesson statistics for one course, with a collapsing app bar and an optional chapter
 * picker. The intent supplies the course id and watch type, and onInitLayout sets up the columns
 * and list. onInitComplete then asks the presenter for the statistics. Once valid data arrives, it
 * builds the adapter, fills the header and shows the first chapter. Every chapter switch, from the
 * first render or from the popup, goes through showChapter, which refills the lessons list passed
 * to the adapter and refreshes it. Time spent on the screen is reported when the activity is
 * destroyed.
 */
package com.alrolia.course.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrolia.ajzbase.utils.Toasts
import com.alrolia.base.BaseActivity
import com.alrolia.course.R
import com.alrolia.course.bean.api.coach.course.Chapter
import com.alrolia.course.bean.api.coach.course.CourseDetail
import com.alrolia.course.bean.api.coach.course.Lesson
import com.alrolia.course.bean.api.coach.course.LessonsBeanVO
import com.alrolia.course.interfaces.ICourseLessonStatisticsContract
import com.alrolia.course.popups.ChapterSelectorPopups
import com.alrolia.course.presenter.CourseLessonStatisticsPresenter
import com.alrolia.course.recycler.adapter.CourseLessonStatisticsAdapter
import com.alrolia.helper.ViewHolder
import com.alrolia.listener.LoadingViewObserver
import com.alrolia.report.Report
import com.alrolia.utils.Null
import com.alrolia.view.CardConstraintLayout
import com.alrolia.view.FrameOverlayLayout
import com.alrolia.view.Toolbar
import com.google.android.material.appbar.AppBarLayout
import java.util.Locale

class CourseLessonStatisticsActivity : BaseActivity(R.layout.course_lesson_statistics_activity), ICourseLessonStatisticsContract.View, View.OnClickListener {

    private var views: Views? = null
    private var presenter: ICourseLessonStatisticsContract.Presenter? = null
    private var adapter: CourseLessonStatisticsAdapter? = null

    private var courseId = 0
    /**
     * Stays 0 only until onInitIntent runs, which defaults it to -1 when the extra is absent.
     */
    private var watchType = 0

    private var chapters: List<Chapter>? = null
    private var lessonsBean: LessonsBeanVO? = null

    /**
     * Set in onCreate and read in onDestroy to measure time on screen in milliseconds.
     */
    private var startTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        super.onDestroy()
        val prop = HashMap<String, String>()
        // Elapsed milliseconds as text, e.g. started at 1000 and destroyed at 61000 gives "60000".
        prop["timeEvent"] = (System.currentTimeMillis() - startTime).toString()
        prop["course_id"] = courseId.toString()
        Report.reportEvent("course_Learning_situation_timeEvent", prop)
    }

    override fun onInitIntent(intent: Intent) {
        courseId = intent.getIntExtra("course_id", 0)
        watchType = intent.getIntExtra("watch_type", -1)
        // The presenter must exist before onInitComplete; otherwise the load source is null and
        // nothing is subscribed.
        presenter = CourseLessonStatisticsPresenter(this)
    }

    override fun onInitLayout() {
        views = Views(this)

        setupAppBarListener()

        // watch type 1 hides the progress columns
        if (watchType == 1) {
            views?.centerGuideline?.setGuidelinePercent(0F)
            views?.progressView?.visibility = View.GONE
            views?.liveProgressView?.visibility = View.GONE
        } else {
            // Any other watch type, including -1 when the extra is missing, shows both columns
            // split at the midpoint.
            views?.centerGuideline?.setGuidelinePercent(0.5F)
            views?.progressView?.visibility = View.VISIBLE
            views?.liveProgressView?.visibility = View.VISIBLE
        }

        val lm = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        views?.recycler?.layoutManager = lm
    }

    private fun initAdapter() {
        adapter = CourseLessonStatisticsAdapter(this, courseId, lessons)
        views?.recycler?.adapter = adapter
    }

    /**
     * Switches the toolbar between a transparent look with white content and a white background
     * with themed colors as the app bar collapses and expands.
     */
    private fun setupAppBarListener() {
        views?.appBar?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            // Remembers the current state so the animations run only on a transition, not on every
            // offset callback.
            private var isExpanded = true

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The offset goes negative as the bar scrolls up, e.g. with a 56 px toolbar an
                // offset of -57 collapses it while -56 still counts as expanded.
                if (verticalOffset < -views!!.toolbar.height) {
                    if (isExpanded) {
                        isExpanded = false
                        // ObjectAnimator finds each property by its setter name on the toolbar, so
                        // these strings must match setters that take an ARGB int.
                        ObjectAnimator.ofArgb(views?.toolbar, "backgroundColor", Color.TRANSPARENT, Color.WHITE).start()
                        ObjectAnimator.ofArgb(views?.toolbar, "iconColor", Color.WHITE, this@CourseLessonStatisticsActivity.getColorCompat(R.color.toolbar_icon_color)).start()
                        ObjectAnimator.ofArgb(views?.toolbar, "titleColor", Color.WHITE, this@CourseLessonStatisticsActivity.getColorCompat(R.color.toolbar_title_color)).start()
                        ObjectAnimator.ofArgb(views?.toolbar, "dividerColor", Color.TRANSPARENT, this@CourseLessonStatisticsActivity.getColorCompat(R.color.toolbar_divider_color)).start()
                    }
                } else if (!isExpanded) {
                    isExpanded = true
                    ObjectAnimator.ofArgb(views?.toolbar, "backgroundColor", Color.WHITE, Color.TRANSPARENT).start()
                    ObjectAnimator.ofArgb(views?.toolbar, "iconColor", this@CourseLessonStatisticsActivity.getColorCompat(R.color.toolbar_icon_color), Color.WHITE).start()
                    ObjectAnimator.ofArgb(views?.toolbar, "titleColor", this@CourseLessonStatisticsActivity.getColorCompat(R.color.toolbar_title_color), Color.WHITE).start()
                    ObjectAnimator.ofArgb(views?.toolbar, "dividerColor", this@CourseLessonStatisticsActivity.getColorCompat(R.color.toolbar_divider_color), Color.TRANSPARENT).start()
                }
            }
        })
    }

    /**
     * Also called again from onRetry, so every step here must be safe to repeat.
     */
    override fun onInitComplete() {
        val source = presenter?.loadLessonStatistics(courseId.toLong())
        source?.subscribe(object : LoadingViewObserver<LessonsBeanVO>(views?.rootView) {
            override fun onData(lessonsBeanVO: LessonsBeanVO?) {
                // On a null body or missing detail or chapters, only a toast is shown, and the
                // adapter and header stay unset.
                if (lessonsBeanVO == null) {
                    Toasts.show("数据异常，请稍后再试")
                    return
                }
                val courseDetail = lessonsBeanVO.courseDetail
                val chapters = lessonsBeanVO.chapters
                if (courseDetail == null || chapters == null) {
                    Toasts.show("数据异常，请稍后再试")
                    return
                }

                // Kept for the chapter popup and for handing the whole response to the adapter.
                this@CourseLessonStatisticsActivity.lessonsBean = lessonsBeanVO
                this@CourseLessonStatisticsActivity.chapters = chapters

                // Must come before renderChapterLayout, because showChapter dereferences the
                // adapter with !!.
                initAdapter()
                renderCourseHeader(courseDetail)
                renderChapterLayout(courseDetail, chapters)
            }

            override fun onRetry() {
                this@CourseLessonStatisticsActivity.onInitComplete()
            }
        })
    }

    private fun renderCourseHeader(courseDetail: CourseDetail) {
        views?.titleView?.text = courseDetail.courseName
        views?.studentView?.text = courseDetail.studentNum.toString()
        // Shows processed over total live sessions, e.g. 3 of 10 renders as "3/10".
        views?.progressView?.text = String.format(
            Locale.getDefault(), "%d/%d",
            courseDetail.liveProcessNum,
            courseDetail.totalLiveNum
        )
    }

    /**
     * With haveChapter equal to 1, the chapter bar becomes clickable and the first chapter is
     * shown. An empty list returns early, leaving the bar untouched and the list empty. Otherwise
     * the bar is hidden, and getOrNull lets an empty list show nothing instead of throwing.
     */
    private fun renderChapterLayout(courseDetail: CourseDetail, chapters: List<Chapter>) {
        if (courseDetail.haveChapter != null && courseDetail.haveChapter == 1) {
            if (chapters.isEmpty()) {
                return
            }
            views?.chapterLayout?.visibility = View.VISIBLE
            views?.chapterLayout?.setOnClickListener(this)
            showChapter(0, chapters[0])
        } else {
            views?.chapterLayout?.visibility = View.GONE
            views?.chapterLayout?.setOnClickListener(null)
            showChapter(0, chapters.getOrNull(0))
        }
    }

    /**
     * Only the chapter bar is handled, and it gets this listener only in the haveChapter branch.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_chapter -> {
                val list = chapters
                // Chapters are null only until a valid response has been stored.
                if (list == null) {
                    Toasts.show("章节信息异常")
                    return
                }
                showChapterSelector(list)
            }
        }
    }

    /**
     * Item ids are list indices, so the selection callback can index chapters directly and pass
     * that index on as the sort type.
     */
    private fun showChapterSelector(chapters: List<Chapter>) {
        val list = ArrayList<ChapterSelectorPopups.Item>()
        val size = chapters.size
        for (i in 0 until size) {
            // A chapter without info or name is listed with an empty label.
            val name: String = Null.nonNullOr(chapters[i].chapterInfo?.chapterName, "")
            list.add(ChapterSelectorPopups.Item(i, name, null))
        }
        val popups = ChapterSelectorPopups(this@CourseLessonStatisticsActivity)
        popups.addItems(list)
        // The selected id indexes chapters, matching the indices assigned in the loop above.
        popups.setItemListener { (id) ->
            showChapter(id, chapters[id])
        }
        popups.show()
    }

    /**
     * A val passed once to the adapter constructor, so it is cleared and refilled in place, never
     * reassigned.
     */
    private val lessons = ArrayList<Lesson>()

    /**
     * sortType is the chapter's index, 0 for the first render. If the chapter, its info or its
     * lessons are null, it returns and the previous lessons stay displayed.
     */
    private fun showChapter(sortType: Int, chapter: Chapter?) {
        if (chapter == null || chapter.chapterInfo == null || chapter.lessons == null) {
            return
        }

        views?.chapterNameView?.text = Null.nonNullOr(chapter.chapterInfo?.chapterName, "")

        val lessonList: List<Lesson> = Null.nonNullOr<List<Lesson>>(chapter.lessons, ArrayList())
        lessons.clear()
        lessons.addAll(lessonList)

        // Requires initAdapter to have run. The full response goes in alongside the refreshed
        // lessons list.
        adapter!!.setLessons(lessonsBean)
        adapter!!.setSortType(sortType)
        // A full refresh, since the whole list contents were replaced.
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Looks up every view once by id from the activity layout, so the rest of the class reads
     * fields instead of searching again.
     */
    inner class Views(activity: Activity) : ViewHolder(activity) {
        val rootView: FrameOverlayLayout = findView(R.id.rootview)
        val toolbar: Toolbar = findView(R.id.toolbar_id)
        val appBar: AppBarLayout = findView(R.id.app_bar)
        val titleView: TextView = findView(R.id.title)
        val progressView: TextView = findView(R.id.progress)
        val liveProgressView: TextView = findView(R.id._progress)
        val centerGuideline: Guideline = findView(R.id._guide_center)
        val studentView: TextView = findView(R.id.student)
        val chapterLayout: CardConstraintLayout = findView(R.id.layout_chapter)
        val chapterNameView: TextView = findView(R.id.tv_chapter_name)
        val recycler: RecyclerView = findView(R.id.recycler)
    }

    companion object {

        @JvmStatic
        fun start(context: Context, courseId: Int, watchType: Int) {
            val intent = Intent(context, CourseLessonStatisticsActivity::class.java)
            intent.putExtra("course_id", courseId)
            intent.putExtra("watch_type", watchType)
            context.startActivity(intent)
        }
    }
}
