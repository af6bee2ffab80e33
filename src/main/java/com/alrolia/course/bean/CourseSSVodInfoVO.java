/*
 * Holds an error code and a nested body carrying a replayUrl.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

@Keep
public class CourseSSVodInfoVO extends CommonBaseVO {

    private BodyBean body;
    private int errorCode;

    /**
     * Null unless a body was set, so check it before calling getReplayUrl.
     */
    public BodyBean getBody() {
        return body;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Keep
    public static class BodyBean {
        private String replayUrl;

        public String getReplayUrl() {
            return replayUrl;
        }
    }
}
