/*
 * Fetches one exam's report for the view: the provider's Single runs on the io scheduler, is
 * delivered on the Android main thread, passes through the view's bindToLifecycle transformer, and
 * ends in either showExamReport or showError.
 */
package com.alrolia.course.presenter;

import com.alrolia.course.bean.CourseExamReportVO;
import com.alrolia.course.interfaces.ICourseExamContract;
import com.alrolia.course.provider.CourseExamProviderImpl;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CourseExamPresenterImpl implements ICourseExamContract.Presenter {

    private ICourseExamContract.View view;
    private ICourseExamContract.Provider provider;

    public CourseExamPresenterImpl(ICourseExamContract.View view) {
        this.view = view;
        this.provider = new CourseExamProviderImpl();
    }

    @Override
    public void requestExamReport(long examId) {
        provider
                .fetchExamReport(examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.<CourseExamReportVO>bindToLifecycle())
                .subscribe(new SingleObserver<CourseExamReportVO>() {
                    // The Disposable is not stored, so this presenter has no way to cancel the
                    // request itself.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CourseExamReportVO report) {
                        view.showExamReport(report);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable's message is forwarded as it is, so the view gets null
                        // when the exception carries no message.
                        view.showError(e.getMessage());
                    }
                });
    }

}
