package com.alrolia.course.interfaces

import com.alrolia.commonbase.interfaces.IRxLifecycleView
import com.alrolia.course.bean.CourseLessonQuestionPushVO

interface ICoursePracticeVodContract {
    interface View : IRxLifecycleView {

        fun showError(error: Throwable)


        fun showMessage(message: String)


        /**
         * Receives the whole batch of pushed questions in one call, not one by one.
         */
        fun showQuestionPush(questions: List<CourseLessonQuestionPushVO>)

    }
}
