/*
 * Sends a board render request through the provider and ignores the outcome, since the success and
 * error callbacks are both empty. The request runs on the io scheduler with callbacks on the main
 * thread, and bindToLifecycle ties it to the view.
 */
package com.alrolia.course.presenter

import com.alrolia.course.bean.CourseRenderBoardVO
import com.alrolia.course.interfaces.ICourseRenderBoardContract
import com.alrolia.course.provider.CourseRenderBoardProviderImpl
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CourseRenderBoardPresenterImpl(private var view: ICourseRenderBoardContract.View) : ICourseRenderBoardContract.Presenter {

    private var provider: ICourseRenderBoardContract.Provider = CourseRenderBoardProviderImpl()

    /**
     * Returns at once, and callers get no signal of whether rendering succeeded.
     */
    override fun requestRenderBoard(boardVO: CourseRenderBoardVO) {
        provider.renderBoard(boardVO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .subscribe(object : SingleObserver<Any> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(res: Any) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
    }


}
