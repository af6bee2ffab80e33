/*
 * Loads one page of practice records for an exercise, letting only one request run at a time
 * through a shared RequestMutexHelper and reporting completion or API errors to the view.
 */
package com.alrolia.course.presenter;

import com.alrolia.ajzbase.helper.RequestMutexHelper;
import com.alrolia.ajzbase.interfaces.AObserver;
import com.alrolia.course.interfaces.ICoursePracticeRecordContract;
import com.alrolia.course.provider.CoursePracticeRecordProviderImpl;
import com.alrolia.network.APICodeException;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CoursePracticeRecordPresenterImpl implements ICoursePracticeRecordContract.Presenter {

    private ICoursePracticeRecordContract.View mView;
    private ICoursePracticeRecordContract.Provider provider;
    /**
     * Created lazily on the first loadRecords call and then reused, so the running check covers
     * all later calls.
     */
    private RequestMutexHelper requestMutex = null;

    public CoursePracticeRecordPresenterImpl(ICoursePracticeRecordContract.View view) {
        this.mView = view;
        this.provider = new CoursePracticeRecordProviderImpl();
    }

    @Override
    public void loadRecords(String ossPathRoot, long exerciseId, int page) {
        if (requestMutex == null) {
            requestMutex = new RequestMutexHelper();
        }
        // A call made while a request is still running is dropped, not queued.
        if (requestMutex.isRunning()) {
            return;
        }
        provider.getPracticeRecords(ossPathRoot, exerciseId, page)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mView.bindToLifecycle())
                .compose(requestMutex.transformer())
                .subscribe(new AObserver<Object>() {
                    @Override
                    public void onComplete() {
                        // Completion is shown as the empty state.
                        mView.showRecordEmpty();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only API errors reach the view, with their code and message; any other
                        // error produces no update.
                        if (throwable instanceof APICodeException) {
                            mView.showRecordItem(((APICodeException) throwable).getCode(), throwable.getMessage());
                        }

                    }
                });
    }
}
