package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

/**
 * A question pushed during a lesson, at its time from the start of the video.
 */
@Keep
public class CourseLessonQuestionPushVO extends CommonBaseVO {
    private long relativePustAtOfMs;

    public long getRelativePustAtOfMs() {
        return relativePustAtOfMs;
    }
}
