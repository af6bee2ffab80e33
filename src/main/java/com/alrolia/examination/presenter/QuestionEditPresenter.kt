/*
 * Drives an answer sheet while it is edited: it uploads changed answers, commits the sheet, and
 * counts down the answering time. The questions come from the shared
 * QuestionInfoContract.Presenter, so the counts and sync read its current data. Results arrive on
 * the main thread and are bound to the view's lifecycle.
 */
package com.alrolia.examination.presenter

import com.alrolia.exception.APPException
import com.alrolia.examination.interfaces.QuestionEditContract
import com.alrolia.examination.interfaces.QuestionInfoContract
import com.alrolia.question.QuestionInfo
import com.alrolia.question.isAnswerUpdated
import com.alrolia.question.isAnswered
import com.alrolia.question.syncAnswer
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class QuestionEditPresenter(
        private val questionInfo: QuestionInfoContract.Presenter,
        private val provider: QuestionEditContract.Provider,
        private val view: QuestionEditContract.View
) : QuestionEditContract.Presenter {
    /**
     * Holds the countdown subscription so that pause can cancel it.
     */
    private var disposable: Disposable? = null

    /**
     * Only questions whose isAnswerUpdated is true are uploaded, and the uploads run concurrently.
     * Any failed upload fails the whole Completable, and with no changed questions it completes at
     * once.
     */
    override fun sync(): Completable =
        Observable.fromIterable(questionInfo.data)
        .filter { it.isAnswerUpdated }
        .flatMapCompletable(Function<QuestionInfo, CompletableSource> {
            // Inside doOnComplete, it still refers to this question, because that action takes no
            // parameter of its own.
            provider.uploadAnswer(it)
                .doOnComplete { it.syncAnswer }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .compose(view.bindToLifecycle<Any>())

    /**
     * The commit starts only after every upload has completed, so a failed sync means nothing is
     * committed.
     */
    override fun submit(): Single<Int> =
        sync().andThen(provider.commit()).observeOn(AndroidSchedulers.mainThread()).compose(view.bindToLifecycle())

    override fun resume() {
        // Any running countdown is disposed first, so two timers never tick at once.
        pause()
        // When getDuration returns null, no timer starts. intervalRange emits duration+1 values
        // one second apart, starting immediately: for a duration of 3 it emits 3, 2, 1 and 0, then
        // completes.
        provider.getDuration()?.observeOn(AndroidSchedulers.mainThread())?.flatMapObservable { duration: Long ->
            // 倒计时，每秒发出剩余时间
            Observable.intervalRange(0, duration + 1, 0, 1, TimeUnit.SECONDS).map { duration - it }
        }?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : Observer<Long> {
            private var started = false
            // onTimeStart fires only once per subscription, just before the first remaining-time
            // value is shown.
            override fun onNext(t: Long) { if (!started) { started = true; view.onTimeStart() }; view.onTimeChanged(t) }
            // Called after 0 has been emitted, which means the time has run out.
            override fun onComplete() { view.onTimeEnd() }
            override fun onError(e: Throwable) { view.showError(APPException(null, "获取作答时间失败", e)) }
            override fun onSubscribe(d: Disposable) { disposable = d }
        })
    }

    /**
     * Safe to call repeatedly; it does nothing when no countdown is running.
     */
    override fun pause() { disposable?.dispose(); disposable = null }

    override fun unansweredCount(): Int = questionInfo.data.filter { !it.isAnswered }.size

    override fun isAllAnswered(): Boolean = questionInfo.data.all { it.isAnswered }

    override fun updatedCount(): Int = questionInfo.data.filter { it.isAnswerUpdated }.size
}
