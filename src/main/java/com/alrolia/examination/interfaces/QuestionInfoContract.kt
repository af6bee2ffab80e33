/*
 * The presenter loads the list from its provider. It reports to the view through showLoading and
 * then showQuestions or showError, and keeps the loaded list readable as data.
 */
package com.alrolia.examination.interfaces

import com.alrolia.commonbase.interfaces.IRxLifecycleView
import com.alrolia.question.QuestionInfo
import io.reactivex.Single
import java.io.Serializable

/**
 * Questions loaded from a provider and shown one by one.
 */
interface QuestionInfoContract {

    interface Presenter {
        fun init()

        val data: List<QuestionInfo>
    }

    /** Serializable, so the board's intent carries it. */
    interface Provider : Serializable {
        fun loadQuestionInfos(): Single<List<QuestionInfo>>
    }

    interface View : IRxLifecycleView {
        fun showLoading()

        fun showQuestions(questions: List<QuestionInfo>)

        fun showError(e: Throwable)
    }
}
