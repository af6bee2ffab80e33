/*
 * Declares the three roles of answering questions. A presenter counts answered, unanswered and
 * changed questions and can be paused and resumed. A provider uploads one question's answer at a
 * time, commits, and may give a time limit. A view is told when the countdown starts, changes and
 * ends, or when something fails.
 */
package com.alrolia.examination.interfaces

import com.alrolia.commonbase.interfaces.IRxLifecycleView
import com.alrolia.question.QuestionInfo
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Answering the questions of a QuestionInfoContract.Presenter: answers are uploaded as they change
 * and handed in at the end, within the time the provider gives.
 */
interface QuestionEditContract {

    interface Presenter {
        /** Uploads the answers changed since the last sync. */
        fun sync(): Completable

        /** Syncs, then hands the answers in. */
        fun submit(): Single<Int>

        fun resume()

        fun pause()

        fun unansweredCount(): Int

        fun isAllAnswered(): Boolean

        fun updatedCount(): Int
    }

    interface Provider {
        fun uploadAnswer(question: QuestionInfo): Completable

        fun commit(): Single<Int>

        /** The time (seconds) left to answer; null: no limit. */
        fun getDuration(): Single<Long>?
    }

    interface View : IRxLifecycleView {
        fun onTimeStart()

        fun onTimeChanged(time: Long)

        fun onTimeEnd()

        fun showError(e: Throwable)
    }
}
