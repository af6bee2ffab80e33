/*
 * Loads the question list once and keeps it for the presenters that share it. Results are appended
 * to an internal list and shown through the view.
 */
package com.alrolia.examination.presenter

import com.alrolia.examination.interfaces.QuestionInfoContract
import com.alrolia.listener.SimpleObserver
import com.alrolia.question.QuestionInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.Collections

class QuestionInfoPresenter(
        private val infoProvider: QuestionInfoContract.Provider,
        private val view: QuestionInfoContract.View
) : QuestionInfoContract.Presenter {
    /**
     * Guard flags for init: loading blocks overlapping requests, and loaded blocks reloading after
     * a success.
     */
    private var loading: Boolean = false
    private var loaded = false
    private val questions: ArrayList<QuestionInfo> = arrayListOf()

    override fun init() {
        // A failed load leaves loaded false, so calling init again retries.
        if (!loaded && !loading)
            infoProvider.loadQuestionInfos()
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(view.bindToLifecycle())
                    .subscribe(object : SimpleObserver<List<QuestionInfo>>() {
                        override fun onResult(question: List<QuestionInfo>) {
                            questions.addAll(question)
                            // data wraps the whole accumulated list, so the view receives
                            // everything loaded so far.
                            view.showQuestions(data)
                            loaded = true
                        }

                        override fun onLoadStart() {
                            loading = true
                            view.showLoading()
                        }

                        override fun onFailure(e: Throwable) {
                            view.showError(e)
                        }

                        // Clearing loading here is what lets a later init call start another
                        // request.
                        override fun onLoadFinish() {
                            loading = false
                        }
                    })
    }

    /**
     * A live read-only wrapper rather than a copy, so later additions show through and callers
     * cannot modify the list.
     */
    override val data: List<QuestionInfo>
        get() = Collections.unmodifiableList(questions)
}
