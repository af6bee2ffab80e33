package com.alrolia.course.interfaces;

import com.alrolia.course.bean.CourseLiveInfoVO;

import io.reactivex.Single;

public interface ICourseLiveContract {

    interface Provider {

        /**
         * Ids go in as strings; the Long emitted is the id loadLiveInfo takes.
         */
        Single<Long> loadLiveId(
                String courseId,
                String lessonId
        );

        Single<CourseLiveInfoVO> loadLiveInfo(Long liveId);
    }
}
