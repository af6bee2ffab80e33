/*
 * Holds the user name and password that the class-signal broker connection uses for one live room;
 * code here only reads them.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

/**
 * The class-signal broker's credentials for a live room (the JSON text of live/liveAuth/room/token
 * with ali_mqtt).
 */
@Keep
public class CourseLiveMqttAuthVO extends CommonBaseVO {
    private String userName;
    private String password;

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
