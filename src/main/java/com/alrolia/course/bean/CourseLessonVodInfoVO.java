/*
 * Bundles one lesson's playback data: the exercise id, last message, pushed questions, a video
 * token and the video list. Null lists and a null token are replaced on read.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

import java.util.ArrayList;
import java.util.List;

@Keep
public class CourseLessonVodInfoVO extends CommonBaseVO {

    private long exerciseId;
    private CourseLastMsgsVO lastMsgs;
    private List<CourseLessonQuestionPushVO> questionPushList;
    private String videoToken;
    private List<CourseLessonVodVO> videos;

    public long getExerciseId() {
        return exerciseId;
    }

    public CourseLastMsgsVO getLastMsgs() {
        return lastMsgs;
    }

    public List<CourseLessonQuestionPushVO> getQuestionPushList() {
        // The substitute ArrayList is new on each call and is not stored, so items added to it are
        // not kept; getVideos behaves the same.
        return questionPushList == null ? new ArrayList<>():questionPushList;
    }

    public String getVideoToken() {
        return videoToken == null ? "" : videoToken;
    }

    public List<CourseLessonVodVO> getVideos() {
        return videos == null ? new ArrayList<>() : videos;
    }
}
