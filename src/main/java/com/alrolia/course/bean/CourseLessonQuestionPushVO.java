/*
 * Holds one question push point for a lesson video: an offset in milliseconds from the video's
 * start and the version ids of the questions shown then.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

import java.util.List;

/**
 * Questions pushed during a lesson, at their time from the start of the video.
 */
@Keep
public class CourseLessonQuestionPushVO extends CommonBaseVO {
    private long relativePustAtOfMs;
    private List<Integer> questionVersionIdList;

    public long getRelativePustAtOfMs() {
        return relativePustAtOfMs;
    }

    public List<Integer> getQuestionVersionIdList() {
        return questionVersionIdList;
    }
}
