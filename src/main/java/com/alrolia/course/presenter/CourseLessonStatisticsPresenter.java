/*
 * Hands the caller a lesson-statistics Single that delivers on the Android main thread and passes
 * through the view's bindToLifecycle transformer; the caller subscribes and handles the result.
 */
package com.alrolia.course.presenter;

import com.alrolia.course.bean.api.coach.course.LessonsBeanVO;
import com.alrolia.course.interfaces.ICourseLessonStatisticsContract;
import com.alrolia.course.provider.CourseLessonStatisticsProvider;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CourseLessonStatisticsPresenter implements ICourseLessonStatisticsContract.Presenter {

    private final ICourseLessonStatisticsContract.Provider provider;
    private final ICourseLessonStatisticsContract.View view;

    public CourseLessonStatisticsPresenter(ICourseLessonStatisticsContract.View view) {
        this.provider = new CourseLessonStatisticsProvider();
        this.view = view;
    }

    /**
     * No subscribeOn is applied here, and nothing starts until something subscribes.
     */
    @Override
    public SingleSource<LessonsBeanVO> loadLessonStatistics(long courseId) {
        return provider
                .fetchLessonStatistics(courseId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToLifecycle());
    }

}
