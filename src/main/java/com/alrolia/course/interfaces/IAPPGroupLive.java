package com.alrolia.course.interfaces;

import com.alrolia.course.bean.GroupRoomConfigVO;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 小班课直播: the group live room of a lesson.
 */
public interface IAPPGroupLive {

    /**
     * The live SDK's configuration of the lesson's room, for the signed-in coach.
     */
    @GET("api/course/groupLive/getRoomConfig")
    Observable<GroupRoomConfigVO> getRoomConfig(@Query("lessonId") String lessonId);
}
