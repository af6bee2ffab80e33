/*
 * Defines the recorded-lesson contract. The presenter holds a room id, is given the lesson id, and
 * refreshes playback credentials per video id. The provider fetches the lesson's video info by
 * room and resource id, and the view receives that info, an error, or new credentials.
 */
package com.alrolia.course.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;
import com.alrolia.course.bean.CourseLessonVodInfoVO;
import com.alrolia.vodplayer.bean.VodPlayerVidStsVO;

import io.reactivex.Single;

public interface ICourseVodContract {

    interface Presenter {

        long getRoomId();

        void setLessonId(long lessonId);

        void refreshStsToken(long videoId);
    }

    interface View
            extends IRxLifecycleView {

        void showVodInfo(int code, CourseLessonVodInfoVO vodInfo);

        void showError(int code, String msg);

        void setStsInfo(VodPlayerVidStsVO vodPlayerVidSts);
    }

    interface Provider {

        Single<CourseLessonVodInfoVO> getLessonVodInfo(Long roomId, Long resourceId);
    }
}
