package com.alrolia.course.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;
import com.alrolia.course.bean.CourseLiveAuthVO;
import com.alrolia.course.bean.CourseLiveInfoVO;
import com.alrolia.course.bean.CourseRoomMetaInfoVO;

import io.reactivex.Single;

import java.util.List;

public interface ICourseLiveContract {

    interface Presenter {

        long getRoomId();

        /** The room, its live info, the class-signal connection and, in class, the video channel. */
        void loadRoomInfo(long lessonId);

        /** New video credentials for the channel joined. */
        void refreshAgoraAuth();

        void release();
    }

    /**
     * Class states: 1 not begun, 2 in class, 3 resting, 4 ended.
     */
    interface View extends IRxLifecycleView {

        void showLoading();

        void showError(int code, String msg);

        void onConnectionLost();

        void onConnectionFailed();

        /** Joins the video channel as the user, showing the desktop stream (uid). */
        void joinChannel(String appId, CourseLiveAuthVO.AuthVO user, String channel, int uid);

        void updateToken(CourseLiveAuthVO.AuthVO user);

        void setClassState(int state);

        void onRoomNotReady();

        void onClassBegin();

        void onClassPaste();
    }

    interface Provider {

        /**
         * Ids go in as strings; the Long emitted is the id getLiveInfo takes.
         */
        Single<Long> createRoom(
                String resourceId,
                String resourceParams
        );

        Single<CourseLiveInfoVO> getLiveInfo(Long liveId);

        Single<String> getLiveToken(long roomId, String appTypeName, boolean isTeacher);

        Single<List<CourseRoomMetaInfoVO>> getRoomMetaInfos(List<String> roomIds);
    }
}
