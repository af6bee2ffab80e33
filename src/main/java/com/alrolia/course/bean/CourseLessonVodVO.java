/*
 * Holds the address of one replay video, which code here only reads.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

/**
 * One video of a lesson's replay.
 */
@Keep
public class CourseLessonVodVO extends CommonBaseVO {
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }
}
