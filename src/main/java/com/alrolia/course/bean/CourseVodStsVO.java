/*
 * Holds the temporary credentials for playing one replay video: an access key pair, a security
 * token and the id of the video they apply to. Code here only reads the values.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

/**
 * The STS credentials of a replay's video, parsed from the review info's videoToken text.
 */
@Keep
public class CourseVodStsVO extends CommonBaseVO {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String videoId;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getVideoId() {
        return videoId;
    }
}
