/*
 * Groups the two stream credentials of a live room, one for the teacher's own stream and one for
 * the desktop stream. Each credential is an id-and-token pair read through getters.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

/**
 * The video channel's credentials for a live room (the JSON text of live/liveAuth/room/token with
 * agora_live): the teacher's own stream and the desktop stream.
 */
@Keep
public class CourseLiveAuthVO extends CommonBaseVO {
    private AuthVO user;
    private AuthVO desktop;

    public AuthVO getUser() {
        return user;
    }

    public AuthVO getDesktop() {
        return desktop;
    }

    /**
     * Unlike the outer class, this nested type does not extend CommonBaseVO.
     */
    @Keep
    public static class AuthVO {
        private String id;
        private String token;

        /** The stream's numeric user id, as text. */
        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }
    }
}
