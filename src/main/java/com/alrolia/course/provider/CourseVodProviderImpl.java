/*
 * Fetches a lesson's playback info by creating the IAPICourseVodLive service on every call and
 * returning its fetchReviewInfo Single for the given class and lesson ids.
 */
package com.alrolia.course.provider;

import com.alrolia.course.bean.CourseLessonVodInfoVO;
import com.alrolia.course.interfaces.IAPICourseVodLive;
import com.alrolia.course.interfaces.ICourseVodContract;
import com.alrolia.network.API;

import io.reactivex.Single;

public class CourseVodProviderImpl implements ICourseVodContract.Provider {

    @Override
    public Single<CourseLessonVodInfoVO> getLessonVodInfo(Long classId, Long lessonId) {
        IAPICourseVodLive api = API.BUSINESS.create(IAPICourseVodLive.class);
        return api.fetchReviewInfo(classId, lessonId);
    }
}
