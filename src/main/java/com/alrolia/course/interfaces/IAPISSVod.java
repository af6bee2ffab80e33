package com.alrolia.course.interfaces;

import com.alrolia.course.bean.CourseSSVodInfoVO;
import com.alrolia.course.bean.CourseSSVodResourceVO;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 双师回放API: the resource on the BUSINESS host, the replay info on the SSBUSINESS host (with the
 * resource's token).
 */
public interface IAPISSVod {

    /**
     * 获取双师回放资源
     */
    @GET("api/course/ss/getVodResource")
    Single<CourseSSVodResourceVO> loadVodResource(@Query("courseId") String courseId, @Query("lessionId") String lessionId);

    /**
     * 获取双师回放信息
     */
    @GET("ss/room/replay/info")
    Single<CourseSSVodInfoVO> loadVodInfo(@Query("roomId") String roomId);
}
