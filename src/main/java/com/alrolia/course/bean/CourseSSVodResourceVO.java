/*
 * Holds a dual-teacher replay's room id and token. IAPISSVod.loadVodInfo then asks for the replay
 * info by that room id.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

/**
 * A dual-teacher replay's room and the token its SSBUSINESS requests carry.
 */
@Keep
public class CourseSSVodResourceVO extends CommonBaseVO {

    private String token;
    private String roomid;

    public String getToken() {
        return token;
    }

    public String getRoomid() {
        return roomid;
    }
}
