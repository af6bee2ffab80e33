package com.alrolia.course.interfaces;

import com.alrolia.course.bean.CourseLiveInfoVO;
import com.alrolia.course.bean.CourseRoomMetaInfoVO;

import io.reactivex.Single;

import java.util.List;

public interface ICourseLiveContract {

    interface Provider {

        /**
         * Ids go in as strings; the Long emitted is the id getLiveInfo takes.
         */
        Single<Long> createRoom(
                String courseId,
                String lessonId
        );

        Single<CourseLiveInfoVO> getLiveInfo(Long liveId);

        Single<String> getLiveUrl(long roomId, String logId, boolean fromBack);

        Single<List<CourseRoomMetaInfoVO>> getRoomMetaInfos(List<String> roomIds);
    }
}
