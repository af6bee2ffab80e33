/*
 * Declares the view, presenter and provider roles for a lesson's practice video screen. The
 * presenter loads by lesson id, the provider returns video info as an RxJava Single, and the view
 * shows a video URL, pushed questions or an error.
 */
package com.alrolia.course.interfaces

import com.alrolia.commonbase.interfaces.IRxLifecycleView
import com.alrolia.course.bean.CourseLessonQuestionPushVO
import com.alrolia.course.bean.CourseLessonVodInfoVO
import io.reactivex.Single

interface ICoursePracticeVodContract {
    interface View : IRxLifecycleView {

        fun showError(error: Throwable)


        fun showVideo(videoUrl: String?)


        fun showQuestionPush(questions: List<CourseLessonQuestionPushVO>)

    }

    interface Presenter {
        fun findData(lessonId: Long)

        /** The practice (exercise) of the lesson's video; -1 until its info has come. */
        fun getExerciseId(): Long
    }

    interface Provider {
        fun getVodInfo(liveId: Long, lessonId: Long): Single<CourseLessonVodInfoVO>
    }
}
