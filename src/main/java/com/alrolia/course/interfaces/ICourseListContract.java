package com.alrolia.course.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;
import com.alrolia.course.bean.CourseDetailVO;
import com.alrolia.course.bean.CourseListVO;

import io.reactivex.Single;

import java.util.List;

/**
 * Paged course list; the View gets whether more pages exist, whether this load was a refresh and
 * whether to show the empty state.
 */
public interface ICourseListContract {

    interface View
            extends IRxLifecycleView {

        void showCourses(List<CourseDetailVO> detailList, boolean hasMore, boolean isRefresh, boolean isShowEmpty);

        void setLoadState(boolean loading, boolean canLoad);

        void showEmptyState();
    }

    interface Presenter {

        void setLoading(boolean loading);

        /**
         * categoryId is a boxed Integer, unlike min and max, so it can be null.
         */
        void loadCourses(int page, Integer categoryId, int min, int max);

        int getPage();

        int getPageSize();

        void refresh(boolean isRefresh);
    }

    interface Provider {

        Single<CourseListVO> loadCourses(
                int page,
                Integer categoryId,
                int min,
                int max
        );
    }
}
