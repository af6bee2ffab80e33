/*
 * Wraps the live-room service behind the live contract. Creating a room yields a Long id, the info
 * and token calls take a room id, and a list of room id strings fetches metadata in bulk. Every
 * method forwards its arguments to one endpoint and returns that endpoint's Single unchanged.
 */
package com.alrolia.course.provider;

import com.alrolia.course.bean.CourseLiveInfoVO;
import com.alrolia.course.bean.CourseRoomMetaInfoVO;
import com.alrolia.course.interfaces.IAPICourseVodLive;
import com.alrolia.course.interfaces.ICourseLiveContract;
import com.alrolia.network.API;

import io.reactivex.Single;

import java.util.List;

public class CourseLiveProviderImpl implements ICourseLiveContract.Provider {

    @Override
    public Single<Long> createRoom(String roomName, String roomDesc) {
        // The room name and description are sent to the server, and the id comes back as a Long.
        return API.BUSINESS.create(IAPICourseVodLive.class).queryRoomId(roomName, roomDesc);
    }

    @Override
    public Single<CourseLiveInfoVO> getLiveInfo(Long roomId) {
        return API.BUSINESS.create(IAPICourseVodLive.class).fetchLiveInfo(roomId);
    }

    @Override
    public Single<String> getLiveToken(long roomId, String appTypeName, boolean isTeacher) {
        // The string from the token endpoint is what callers receive as the token; appTypeName and
        // isTeacher pass through unchanged.
        return API.BUSINESS.create(IAPICourseVodLive.class).fetchLiveToken(roomId, appTypeName, isTeacher);
    }

    @Override
    public Single<List<CourseRoomMetaInfoVO>> getRoomMetaInfos(List<String> roomIds) {
        return API.BUSINESS.create(IAPICourseVodLive.class)
                .fetchRoomMetaInfos(roomIds);
    }
}
