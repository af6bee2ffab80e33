/*
 * Loads a course's lessons and then asks a second provider for live-room states of the lessons
 * near their scheduled time. A successful load is kept in the shared lesson field, lessons well
 * past their end are marked locally, and the ids inside a time window are collected. With no ids
 * the view is filled at once; otherwise loadLiveState fetches room meta infos, updateLiveStates
 * copies their states onto matching lessons, and refreshView pushes everything to the view.
 */
package com.alrolia.course.presenter;

import android.text.TextUtils;

import com.alrolia.APPNetworkException;
import com.alrolia.course.bean.CourseLessonDetailVO;
import com.alrolia.course.bean.CourseLessonVO;
import com.alrolia.course.bean.CourseRoomMetaInfoVO;
import com.alrolia.course.interfaces.ICourseLessonContract;
import com.alrolia.course.interfaces.ICourseLiveContract;
import com.alrolia.course.provider.CourseLessonProviderImpl;
import com.alrolia.course.provider.CourseLiveProviderImpl;
import com.alrolia.network.APICodeException;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CourseLessonPresenterImpl implements ICourseLessonContract.Presenter {

    private ICourseLessonContract.View view;
    private ICourseLessonContract.Provider provider;
    private ICourseLiveContract.Provider liveProvider;
    /**
     * Set only by a successful loadLessons; refreshView reads it, so refreshView must not run
     * before that.
     */
    private CourseLessonVO lesson;

    public CourseLessonPresenterImpl(ICourseLessonContract.View view) {
        this.view = view;
        this.provider = new CourseLessonProviderImpl();
        this.liveProvider = new CourseLiveProviderImpl();
    }

    @Override
    public void loadLessons(long courseId) {
        // subscribeOn acts on the subscription wherever it sits in the chain, so the request still
        // runs on the io scheduler and results arrive on the main thread.
        provider.getLesson(courseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .subscribe(new SingleObserver<CourseLessonVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CourseLessonVO courseLessonVO) {
                        lesson = courseLessonVO;
                        List<String> ids = new ArrayList<>();
                        long systime = lesson.getCourseDetail().getSysTime();
                        // A lesson's id is queued for a state lookup when sysTime lies strictly
                        // between 1,800,000 before its start and 3,600,000 after its end; for
                        // example, start 10,000,000 and end 13,600,000 give the open window
                        // 8,200,000 to 17,200,000.
                        for (CourseLessonDetailVO detail : lesson.getLessonList()) {
                            //为了判断直播间状态
                            if (systime > (detail.getItemStartTime() - 1000 * 60 * 30)
                                    && systime < (detail.getItemEndTime() + 1000 * 60 * 60)) {
                                ids.add(String.valueOf(detail.getId()));
                            }
                            // Past the window's far end the state is set to 6 locally and no
                            // lookup is made; a sysTime exactly equal to end plus 3,600,000
                            // matches neither test and keeps its state.
                            if (systime > detail.getItemEndTime() + 1000 * 60 * 60) {
                                detail.setLiveState(6);
                            }
                        }
                        // With no lessons in the window there is nothing to look up, so the view
                        // is filled straight away.
                        if (ids.isEmpty()) {
                            refreshView();
                        } else {
                            loadLiveState(ids);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APICodeException) {
                            if (403 == ((APICodeException) e).getCode()) {
                                view.showNetworkError();
                            } else {
                                view.showApiError();
                            }
                        } else if (e instanceof APPNetworkException) {
                            view.showNetworkError();
                        } else {
                            view.showUnknownError();
                        }
                    }
                });
    }

    /**
     * Ids go out as strings because each returned meta info names its lesson by a referer string,
     * which updateLiveStates compares with the lesson id.
     */
    private void loadLiveState(List<String> ids) {
        liveProvider.getRoomMetaInfos(ids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .subscribe(new SingleObserver<List<CourseRoomMetaInfoVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<CourseRoomMetaInfoVO> metaInfos) {
                        updateLiveStates(metaInfos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APICodeException) {
                            if (403 == ((APICodeException) e).getCode()) {
                                view.showNetworkError();
                            } else {
                                view.showApiError();
                            }
                        } else if (e instanceof APPNetworkException) {
                            view.showNetworkError();
                        } else {
                            view.showUnknownError();
                        }
                        // Even when the states cannot be fetched, the lessons are still shown,
                        // carrying the states set during loadLessons.
                        refreshView();
                    }
                });
    }

    /**
     * Each lesson whose id as a string equals a meta's referer takes that meta's state; metas with
     * no matching lesson change nothing, and lessons without a meta keep their state.
     */
    private void updateLiveStates(List<CourseRoomMetaInfoVO> metaInfos) {
        for (CourseRoomMetaInfoVO meta : metaInfos) {
            for (CourseLessonDetailVO lesson : lesson.getLessonList()) {
                if (TextUtils.equals(meta.getReferer(), String.valueOf(lesson.getId()))) {
                    lesson.setLiveState(meta.getState());
                }
            }
        }
        refreshView();
    }

    private void refreshView() {
        view.showCourseDetail(lesson.getCourseDetail());
        view.showTeachers(lesson.getTeacherList());
        view.showLessons(lesson.getLessonList());
    }

}
