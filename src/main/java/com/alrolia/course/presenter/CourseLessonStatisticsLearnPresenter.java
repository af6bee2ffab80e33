/*
 * Pages through students' learning states for one lesson, sorted and filtered by the given
 * strings. loadLearnStates restarts at page 0 and shows a loading state, and loadMoreLearnStates
 * asks for the page the shared pageNo points at. Every success increments pageNo, derives hasMore
 * from the response and hands the view a new ArrayList copied from the response list.
 */
package com.alrolia.course.presenter;

import com.alrolia.course.bean.api.coach.lesson.Students;
import com.alrolia.course.interfaces.ICourseLessonLearnStatisticsContract;
import com.alrolia.course.provider.CourseLessonStatisticsLearnProvider;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CourseLessonStatisticsLearnPresenter implements ICourseLessonLearnStatisticsContract.Presenter {

    private CourseLessonStatisticsLearnProvider provider;
    private ICourseLessonLearnStatisticsContract.View view;
    /**
     * Only a successful response advances it, so a failed load-more requests the same page again.
     */
    private int pageNo = 0;
    private int pageSize = 10;
    private boolean hasMore = true;

    public CourseLessonStatisticsLearnPresenter(ICourseLessonLearnStatisticsContract.View view) {
        this.view = view;
        this.provider = new CourseLessonStatisticsLearnProvider();
    }


    @Override
    public void loadLearnStates(long courseId, long lessonId, String sortedBy, String filteredBy) {
        // Reset before the request is built, so a reload asks for page 0 even after earlier
        // load-mores.
        pageNo = 0;
        provider
                .getLearnStudents(courseId, lessonId, sortedBy, filteredBy, pageNo, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .subscribe(new SingleObserver<Students>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(Students learnStates) {
                        pageNo++;
                        // hasMore holds while currentPageNo is below maxPageNo - 1; for example,
                        // maxPageNo 4 gives true for pages 0 to 2 and false on page 3, and
                        // maxPageNo 0 or 1 gives false on page 0.
                        hasMore = learnStates.currentPageNo < learnStates.maxPageNo - 1;

                        // The view receives its own list, so adding or removing items there does
                        // not change learnStates.list.
                        ArrayList students = new ArrayList<>(learnStates.list);
                        view.showLearnStates(hasMore, students);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLearnStatesError(e);
                    }
                });
    }

    @Override
    public void loadMoreLearnStates(long courseId, long lessonId, String sortedBy, String filteredBy) {
        provider
                .getLearnStudents(courseId, lessonId, sortedBy, filteredBy, pageNo, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .subscribe(new SingleObserver<Students>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Students learnStates) {
                        pageNo++;
                        hasMore = learnStates.currentPageNo < learnStates.maxPageNo - 1;

                        ArrayList students = new ArrayList<>(learnStates.list);
                        view.showMoreLearnStates(hasMore, students);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMoreLearnStatesError(e);
                    }
                });
    }

}
