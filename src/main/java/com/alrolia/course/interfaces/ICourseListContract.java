package com.alrolia.course.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;
import com.alrolia.course.bean.CourseDetailVO;
import com.alrolia.course.bean.CourseListVO;

import io.reactivex.Single;

import java.util.List;

/**
 * Paged course list; the View gets whether this load was a refresh or a load-more and whether more
 * pages exist.
 */
public interface ICourseListContract {

    interface View
            extends IRxLifecycleView {

        void showCourses(List<CourseDetailVO> items, boolean isRefresh, boolean isLoadMore, boolean hasMore);

        void hideLoading();

        void showNetworkError();

        void showLoadFailed(boolean isRefresh, boolean isLoadMore);

        void showUnknownError();
    }

    interface Presenter {

        /**
         * categoryId is a boxed Integer, unlike the others, so it can be null.
         */
        void loadCourses(int status, Integer categoryId, int pageNo, int pageSize);

        int getCurrentPageNo();

        int getPageSize();

        void setRefreshing(boolean refreshing);

        void setLoadMore(boolean loadMore);
    }

    interface Provider {

        Single<CourseListVO> getCourseList(
                int status,
                Integer categoryId,
                int pageNo,
                int pageSize
        );
    }
}
