package com.alrolia.course.interfaces;

import com.alrolia.course.bean.CourseLessonVodInfoVO;
import com.alrolia.course.bean.CourseLiveInfoVO;
import com.alrolia.course.bean.CourseRoomMetaInfoVO;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 获取点播直播相关API
 */
public interface IAPICourseVodLive {

    /**
     * 获取房间的LiveToken
     *
     * @param roomId       课程的roomId
     * @param appTypeName  APP TYPE
     * @param isTeacher    是否是老师
     */
    @GET("live/liveAuth/room/token")
    Single<String> fetchLiveToken(
            @Query("roomId") long roomId,
            @Query("appTypeName") String appTypeName,
            @Query("isTeacher") boolean isTeacher
    );

    /**
     * 获取直播间信息
     *
     * @param roomId 房间id
     */
    @GET("live/room/live_info/{roomId}")
    Single<CourseLiveInfoVO> fetchLiveInfo(@Path("roomId") Long roomId);

    /**
     * 获取回放信息
     */
    @GET("live/room/review/info/{roomId}/{resourceId}")
    Single<CourseLessonVodInfoVO> fetchReviewInfo(@Path("roomId") Long roomId, @Path("resourceId") Long resourceId);

    /**
     * 根据resourceId资源拿到roomId房间Id
     */
    @GET("live/room/query")
    Single<Long> queryRoomId(@Query("resourceId") String resourceId, @Query("resourceParams") String resourceParams);

    /**
     * 获取直播间元信息
     */
    @GET("live/room/meta_infos")
    Single<List<CourseRoomMetaInfoVO>> fetchRoomMetaInfos(@Query("resouceList") List<String> resourceIds);

}
