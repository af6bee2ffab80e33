/*
 * Carries every value the group live SDK needs to join one lesson's room. All values are kept as
 * text exactly as received: the app and live ids, the room and the user, the expiry values, the
 * request id, random and sign, and the user's role and group.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

/**
 * A group (small-class) live room as the live SDK is started with it. expire is a number of seconds
 * as text, or null.
 */
@Keep
public class GroupRoomConfigVO extends CommonBaseVO {

    private String appId;
    private String appLiveFix;
    private String liveId;
    private String roomId;
    private String userId;
    private String userName;
    /**
     * Check it for null before parsing it as a number.
     */
    private String expire;
    private String requestId;
    /**
     * A separate value from expire; the two are read independently.
     */
    private String tokenExpire;
    /**
     * random and sign are passed on as they are, together with requestId.
     */
    private String random;
    private String sign;
    /**
     * role and userGroup are plain text; this class checks no allowed values.
     */
    private String role;
    private String userGroup;

    public String getAppId() {
        return appId;
    }

    public String getAppLiveFix() {
        return appLiveFix;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getExpire() {
        return expire;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getTokenExpire() {
        return tokenExpire;
    }

    public String getRandom() {
        return random;
    }

    public String getSign() {
        return sign;
    }

    public String getRole() {
        return role;
    }

    public String getUserGroup() {
        return userGroup;
    }
}
