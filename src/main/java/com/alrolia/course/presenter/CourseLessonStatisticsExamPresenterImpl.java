/*
 * Pages through exam students of a course class for a view that shows a first page and appends
 * further ones. reloadStudents resets the shared pageNo to 0 and shows a loading state, while
 * loadMoreStudents requests whatever page pageNo holds. Each success advances pageNo and
 * recomputes hasMore from the response's page numbers.
 */
package com.alrolia.course.presenter;

import com.alrolia.course.bean.api.coach.exam.StudentsVO;
import com.alrolia.course.interfaces.ICourseLessonExamStatisticsContract;
import com.alrolia.course.provider.CourseLessonStatisticsExamProviderImpl;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CourseLessonStatisticsExamPresenterImpl {

    private CourseLessonStatisticsExamProviderImpl provider;
    private ICourseLessonExamStatisticsContract.View view;
    private boolean hasMore = true;
    /**
     * Zero-based index of the next page to request; it moves only on success, so a failed page is
     * asked for again by the next load.
     */
    private int pageNo = 0;
    /**
     * Public and mutable, so callers can change the page size that both requests use.
     */
    public int pageSize = 10;

    public CourseLessonStatisticsExamPresenterImpl(ICourseLessonExamStatisticsContract.View view) {
        this.view = view;
        this.provider = new CourseLessonStatisticsExamProviderImpl();
    }

    public void reloadStudents(long courseId, long clazzId, String queryItem) {
        pageNo = 0;
        provider
                .getExamStudents(courseId, clazzId, queryItem, pageNo, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .subscribe(new SingleObserver<StudentsVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only the reload shows a loading state; onSubscribe fires when the
                        // subscription starts, before any data arrives.
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(StudentsVO students) {
                        pageNo++;
                        // More pages remain while the returned page is below the last index: with
                        // maxPageNo 3, page 1 gives 1 < 2, true, and page 2 gives false.
                        hasMore = students.currentPageNo < students.maxPageNo - 1;
                        view.showStudents(hasMore, students.list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showStudentsError(e);
                    }
                });
    }

    public void loadMoreStudents(long courseId, long clazzId, String queryItem) {
        provider
                .getExamStudents(courseId, clazzId, queryItem, pageNo, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .subscribe(new SingleObserver<StudentsVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(StudentsVO students) {
                        pageNo++;
                        hasMore = students.currentPageNo < students.maxPageNo - 1;
                        view.showMoreStudents(hasMore, students.list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMoreStudentsError(e);
                    }
                });
    }

}
