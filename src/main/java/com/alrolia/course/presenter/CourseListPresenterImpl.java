/*
 * Loads one page of courses for a list view and tells it whether the page came from a refresh, a
 * load-more or neither, and whether another page follows. The view calls setRefreshing or
 * setLoadMore before loadCourses, so the flags are set when the response arrives; success records
 * the page numbers and clears both flags.
 */
package com.alrolia.course.presenter;

import com.alrolia.APPNetworkException;
import com.alrolia.course.bean.CourseListVO;
import com.alrolia.course.interfaces.ICourseListContract;
import com.alrolia.course.provider.CourseListProviderImpl;
import com.alrolia.network.APICodeException;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CourseListPresenterImpl implements ICourseListContract.Presenter {

    private int currentPageNo;
    private int maxPageNo;
    /**
     * Set by setRefreshing and setLoadMore, and cleared after a successful page or a non-403 API
     * error; other failures leave them as they were.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    private ICourseListContract.View view;
    private ICourseListContract.Provider provider;

    public CourseListPresenterImpl(ICourseListContract.View view) {
        this.view = view;
        this.provider = new CourseListProviderImpl();
    }

    @Override
    public void loadCourses(int status, Integer categoryId, int pageNo, int pageSize) {
        provider.getCourseList(status, categoryId, pageNo, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .subscribe(new SingleObserver<CourseListVO>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CourseListVO courseListVO) {
                        currentPageNo = courseListVO.getCurrentPageNo();
                        maxPageNo = courseListVO.getMaxPageNo();
                        // Another page is reported unless the current page is the last index:
                        // maxPageNo 5 with page 4 gives false, and page 2 gives true.
                        boolean hasNextPage = maxPageNo - 1 != currentPageNo;
                        view.showCourses(courseListVO.getCourses(), isRefresh, isLoadMore, hasNextPage);
                        isRefresh = false;
                        isLoadMore = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APICodeException) {
                            if (403 == ((APICodeException) e).getCode()) {
                                view.showNetworkError();
                            } else {
                                view.showLoadFailed(isRefresh, isLoadMore);
                                isRefresh = false;
                                isLoadMore = false;
                            }
                        } else if (e instanceof APPNetworkException) {
                            view.showNetworkError();
                        } else {
                            view.showUnknownError();
                        }
                    }

                });
    }

    @Override
    public int getCurrentPageNo() {
        return currentPageNo;
    }

    @Override
    public int getPageSize() {
        // Always reports 10, whatever pageSize was passed to loadCourses.
        return 10;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // A refresh sets the recorded page back to 0 until the next response overwrites it.
        this.currentPageNo = 0;
        this.isLoadMore = false;
        this.isRefresh = refreshing;
    }

    @Override
    public void setLoadMore(boolean loadMore) {
        // Only one mode is set at a time, because each setter clears the other flag.
        this.isRefresh = false;
        this.isLoadMore = loadMore;
    }

}
