/*
 * Bundles a lesson's review info and its live info into one immutable pair. Both fields are final
 * and set once by the constructor, and either one is null if null is passed.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

/**
 * A replay room's review info and live info, loaded together.
 */
@Keep
public class CourseVodInfoVO extends CommonBaseVO {

    private final CourseLessonVodInfoVO lessonVodInfoVO;
    private final CourseLiveInfoVO liveInfoVO;

    public CourseVodInfoVO(CourseLessonVodInfoVO lessonVodInfoVO, CourseLiveInfoVO liveInfoVO) {
        this.lessonVodInfoVO = lessonVodInfoVO;
        this.liveInfoVO = liveInfoVO;
    }

    public CourseLessonVodInfoVO getLessonVodInfoVO() {
        return lessonVodInfoVO;
    }

    public CourseLiveInfoVO getLiveInfoVO() {
        return liveInfoVO;
    }
}
