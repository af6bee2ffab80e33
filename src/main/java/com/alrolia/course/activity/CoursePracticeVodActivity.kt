/*
 * loadVideoResource asks the presenter for the lesson, which answers through showVideo and
 * showQuestionPush, and the pushes wait in a queue. While the player plays, pushWatch checks every
 * 500 ms whether the playback position has reached the head push. When it has, ask pauses the
 * video, puts the question panel up and starts a QuestionInfoPresenter for that push. Its
 * questions come through showLoading, showQuestions and showQuestion, and submit syncs each answer
 * through the QuestionEditPresenter. After the last question the panel goes away and playback
 * resumes.
 */
package com.alrolia.course.activity

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.alrolia.course.R
import com.alrolia.course.bean.CourseLessonQuestionPushVO
import com.alrolia.course.interfaces.ICoursePracticeVodContract
import com.alrolia.course.presenter.CoursePracticeVodPresenterImpl
import com.alrolia.course.provider.CourseVodPracticeAnswerProviderImpl
import com.alrolia.examination.interfaces.QuestionEditContract
import com.alrolia.examination.interfaces.QuestionInfoContract
import com.alrolia.examination.presenter.QuestionEditPresenter
import com.alrolia.examination.presenter.QuestionInfoPresenter
import com.alrolia.question.QuestionElement
import com.alrolia.question.QuestionInfo
import com.alrolia.question.QuestionType
import com.alrolia.video.VideoPlayer
import java.util.LinkedList

/**
 * A lesson's playback video with the practice pushed in it. It is tracked like a material video; at
 * each push's time it stops for the pushed questions to be answered, one by one, and each answer is
 * sent when it is given. At its end it offers the lesson's next material.
 */
class CoursePracticeVodActivity : CourseTrackingVodActivity(), ICoursePracticeVodContract.View,
        QuestionInfoContract.View, QuestionEditContract.View {

    private lateinit var builder: Builder
    private val presenter: ICoursePracticeVodContract.Presenter = CoursePracticeVodPresenterImpl(this)
    /**
     * Only the head is compared with the position, so pushes must be given in increasing time
     * order; a later head holds back any earlier push behind it.
     */
    private val pushes = LinkedList<CourseLessonQuestionPushVO>()
    private val handler = Handler(Looper.getMainLooper())
    private val pushWatch = object : Runnable {
        override fun run() {
            val push = pushes.peek()
            // With no player info the position counts as 0, so only a push at 0 ms can fire.
            // Example: with the head at 30000 ms and the position at 29800 ms, the check runs
            // again in 500 ms; at 30300 ms the push is taken off and asked.
            if (push != null && (getPlayer().getInfo()?.current ?: 0) >= push.relativePustAtOfMs) {
                // Not reposted after asking; the watch starts again only through onPlayerStart.
                ask(pushes.poll()!!)
            } else {
                handler.postDelayed(this, 500)
            }
        }
    }
    private lateinit var panel: View
    private var editPresenter: QuestionEditContract.Presenter? = null
    private var questions: List<QuestionInfo> = emptyList()
    /**
     * The position in questions of the question shown; submit reads it.
     */
    private var index = 0

    override val nextResultCode = 1002

    override fun initWithBuilder(builder: VideoActivity.Builder) {
        super.initWithBuilder(builder)
        // This screen must be opened with its own Builder; any other kind fails this cast.
        this.builder = builder as Builder
    }

    override fun initViews() {
        super.initViews()
        // Inflated with widget_panel for its layout params but not attached; ask attaches it.
        panel = layoutInflater.inflate(R.layout.course_practice_question, findViewById(R.id.widget_panel), false)
        panel.findViewById<View>(R.id.tv_submit).setOnClickListener { submit() }
    }

    /** The video is the lesson's replay, with its pushes. */
    override fun loadVideoResource() {
        presenter.findData(builder.lessonId)
    }

    override fun showVideo(videoUrl: String?) {
        loadVideoUrl(videoUrl)
    }

    override fun showQuestionPush(questions: List<CourseLessonQuestionPushVO>) {
        pushes.clear()
        pushes.addAll(questions)
    }

    override fun onPlayerStart(player: VideoPlayer) {
        super.onPlayerStart(player)
        // Removing first keeps a single watch loop running even if a start is reported twice.
        handler.removeCallbacks(pushWatch)
        handler.post(pushWatch)
    }

    override fun onPlayerPause(player: VideoPlayer) {
        super.onPlayerPause(player)
        handler.removeCallbacks(pushWatch)
    }

    override fun onPlayerComplete(player: VideoPlayer) {
        // Stopped before super runs its end-of-video handling.
        handler.removeCallbacks(pushWatch)
        super.onPlayerComplete(player)
    }

    override fun onDestroy() {
        // Otherwise the main-thread handler would keep running the watch against a destroyed
        // screen.
        handler.removeCallbacks(pushWatch)
        super.onDestroy()
    }

    private fun ask(push: CourseLessonQuestionPushVO) {
        getPlayer().pause()
        (panel.parent as ViewGroup?)?.removeView(panel)
        // Taken off any old parent just before, because a view that still has a parent can't be
        // added again.
        findViewById<ViewGroup>(R.id.widget_panel).addView(panel)
        // A push without a question list gets an empty one.
        val provider = CourseVodPracticeAnswerProviderImpl(builder.lessonId, builder.courseId, builder.sourceType,
                presenter.getExerciseId(), push.questionVersionIdList ?: emptyList())
        val questionInfo = QuestionInfoPresenter(provider, this)
        editPresenter = QuestionEditPresenter(questionInfo, provider, this)
        questionInfo.init()
    }

    override fun showLoading() {
        // Clears the panel and hides everything but the state line.
        show(null)
        text(R.id.tv_state, getString(R.string.course_practice_loading))
    }

    override fun showQuestions(questions: List<QuestionInfo>) {
        this.questions = questions
        showQuestion(0)
    }

    /** The question at the index, or, past the last one, the video again. */
    private fun showQuestion(index: Int) {
        this.index = index
        // Past the last question, an empty list included, the panel is removed and playback starts
        // again.
        if (index >= questions.size) {
            (panel.parent as ViewGroup?)?.removeView(panel)
            getPlayer().start()
            return
        }
        val question = questions[index]
        val candidates = element(question, QuestionElement.CandidateAnswers::class.java)
        // Without a candidate element the question counts as editable.
        val editable = candidates?.editable ?: true
        show(question)
        text(R.id.tv_state, getString(R.string.course_practice_index, index + 1, questions.size))
        text(R.id.tv_content, element(question, QuestionElement.Content::class.java)?.text)
        val layout = panel.findViewById<LinearLayout>(R.id.layout_candidates)
        candidates?.candidates?.forEach { candidate ->
            layout.addView(CheckBox(this).apply {
                text = "${candidate.value}. ${candidate.display}"
                tag = candidate.value
                isEnabled = editable
                // A stored answer "A,C" checks the boxes whose value is A or C.
                isChecked = element(question, QuestionElement.StudentAnswer::class.java)?.answer?.split(",")?.contains(candidate.value) == true
                // For every type except multiple choice, a click leaves only the clicked box
                // checked.
                setOnClickListener { if (question.type != QuestionType.MULTIPLE_CHOICE) choose(layout, this) }
            })
        }
        // The free-text field shows only for an editable question with no candidates.
        panel.findViewById<View>(R.id.et_answer).visibility = if (editable && candidates?.candidates.isNullOrEmpty()) View.VISIBLE else View.GONE
        // A question that isn't editable shows the student's and the standard answers instead of
        // taking one.
        text(R.id.tv_answer, if (editable) null else getString(R.string.course_practice_answer,
                element(question, QuestionElement.StudentAnswer::class.java)?.answer ?: "",
                element(question, QuestionElement.StandardAnswer::class.java)?.answer ?: ""))
        text(R.id.tv_submit, getString(if (editable) R.string.course_practice_submit else R.string.course_practice_continue))
    }

    /** A single choice: the one chosen, no other. */
    private fun choose(layout: LinearLayout, chosen: CheckBox) {
        for (i in 0 until layout.childCount) {
            (layout.getChildAt(i) as CheckBox).isChecked = layout.getChildAt(i) == chosen
        }
    }

    /** The panel cleared, for the question (none: only its state). */
    private fun show(question: QuestionInfo?) {
        panel.findViewById<LinearLayout>(R.id.layout_candidates).removeAllViews()
        panel.findViewById<EditText>(R.id.et_answer).setText("")
        // tv_state isn't in this list; text() alone decides whether it shows.
        listOf(R.id.tv_content, R.id.tv_answer, R.id.et_answer, R.id.tv_submit).forEach {
            panel.findViewById<View>(it).visibility = if (question == null) View.GONE else View.VISIBLE
        }
    }

    private fun text(id: Int, text: String?) {
        panel.findViewById<TextView>(id).apply {
            this.text = text
            // Null hides the view, so text(id, null) both clears it and hides it.
            visibility = if (text == null) View.GONE else View.VISIBLE
        }
    }

    /** The answer given is sent (a question answered before goes on to the next one). */
    private fun submit() {
        val question = questions.getOrNull(index) ?: return
        val answer = element(question, QuestionElement.StudentAnswer::class.java)
        // A read-only question, or one with no student-answer element, skips straight to the next
        // without syncing.
        if (element(question, QuestionElement.CandidateAnswers::class.java)?.editable == false || answer == null) {
            showQuestion(index + 1)
            return
        }
        val layout = panel.findViewById<LinearLayout>(R.id.layout_candidates)
        val chosen = (0 until layout.childCount).map { layout.getChildAt(it) as CheckBox }.filter { it.isChecked }.map { it.tag }
        // Boxes checked with values A and C give "A,C"; with no boxes the edit text is sent as
        // typed.
        answer.answer = if (layout.childCount > 0) TextUtils.join(",", chosen) else panel.findViewById<EditText>(R.id.et_answer).text.toString()
        // On success the next question shows; on failure the error goes to the panel's state line
        // and the same question stays.
        editPresenter?.sync()?.subscribe({ showQuestion(index + 1) }, { showError(it) })
    }

    private fun <T : QuestionElement> element(question: QuestionInfo, type: Class<T>): T? =
            try {
                // Turns a missing element into null, so callers test with ?. instead of catching.
                question.findElement(type)
            } catch (e: QuestionInfo.ElementNotFoundException) {
                null
            }

    /** On the question panel while it shows, else over the video. */
    override fun showError(e: Throwable) {
        // A parent means the panel is up, during a practice.
        if (panel.parent != null) {
            text(R.id.tv_state, e.message)
        } else {
            super<CourseTrackingVodActivity>.showError(e)
        }
    }

    /**
     * Left empty, so these hooks do nothing on this screen.
     */
    override fun onTimeStart() {
    }

    override fun onTimeChanged(time: Long) {
    }

    override fun onTimeEnd() {
    }

    /** The practice video of a lesson, tracked as its material. */
    class Builder(context: Context) : CourseTrackingVodActivity.Builder(context, CoursePracticeVodActivity::class.java) {
        /** Where the answers are given: the kind of lesson. */
        var sourceType = 0
            private set
        var notFirstMaterial = false
            private set

        fun courseId(courseId: Long) = setCourseId(courseId)
        fun chapterId(chapterId: Long) = setChapterId(chapterId)
        fun lessonId(lessonId: Long) = setLessonId(lessonId)
        fun lessonType(lessonType: Int) {
            setLessonType(lessonType)
            // The lesson type also becomes sourceType, which ask passes to the answer provider.
            sourceType = lessonType
        }

        fun lessonName(name: String) {
            title = name
        }

        fun lessonDescription(description: String?) {
            subtitle = description
        }

        fun subassemblyIndex(index: Int) {
            subassemblyKeyId = index
        }

        fun videoType(type: String) = setSubassemblyType(type)
        fun objectId(id: String) {
            oid = id
        }

        fun objectType(type: String) = setOt(type)
        fun allowMobileData(allowed: Boolean) {
            is4GEnable = allowed
        }

        fun notFirstMaterial(notFirst: Boolean) {
            notFirstMaterial = notFirst
        }
    }
}
