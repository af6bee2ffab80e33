/*
 * Defines the contract for playing a recorded video in two requests. First, the resource is loaded
 * by course and lesson id, both passed as strings. Then the video info is loaded by a room id, and
 * the view plays the resulting URL or shows an error code and message.
 */
package com.alrolia.course.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;
import com.alrolia.course.bean.CourseSSVodInfoVO;
import com.alrolia.course.bean.CourseSSVodResourceVO;

import io.reactivex.Single;

public interface ICourseSSVodContract {

    interface View
            extends IRxLifecycleView {

        /**
         * 播放视频
         */
        void playVideo(String url);

        /**
         * 显示异常信息
         */
        void showError(int code, String msg);
    }

    interface Presenter {
        /**
         * 加载视频资源
         */
        void loadResource(String courseId, String lessionId);
    }

    interface Provider {
        /**
         * 加载视频资源
         */
        Single<CourseSSVodResourceVO> loadVodResource(String courseId, String lessionId);

        /**
         * 加载视频信息
         */
        Single<CourseSSVodInfoVO> loadVodInfo(String roomId);
    }

}
