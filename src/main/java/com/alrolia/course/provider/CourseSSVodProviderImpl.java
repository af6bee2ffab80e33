package com.alrolia.course.provider;

import com.alrolia.course.bean.CourseSSVodInfoVO;
import com.alrolia.course.bean.CourseSSVodResourceVO;
import com.alrolia.course.interfaces.IAPISSVod;
import com.alrolia.course.interfaces.ICourseSSVodContract;
import com.alrolia.network.API;

import io.reactivex.Single;

public class CourseSSVodProviderImpl
        implements ICourseSSVodContract.Provider{
    /**
     * The resource request goes through the BUSINESS API.
     */
    @Override
    public Single<CourseSSVodResourceVO> loadVodResource(String courseId, String lessionId) {
        return API.BUSINESS.create(IAPISSVod.class).loadVodResource(courseId, lessionId);
    }

    @Override
    public Single<CourseSSVodInfoVO> loadVodInfo(String roomId) {
        // The info request goes through SSBUSINESS, the API whose "token" header the presenter
        // sets from the resource result.
        return API.SSBUSINESS.create(IAPISSVod.class).loadVodInfo(roomId);
    }
}
