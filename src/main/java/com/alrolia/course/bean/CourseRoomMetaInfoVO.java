/*
 * Holds a course room's metadata; begin and expiry times are stored as strings and converted to
 * long timestamps on every read through DateUtils.parseTimestamp, so the raw strings are never
 * exposed.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;
import com.alrolia.ajzbase.utils.DateUtils;

@Keep
public class CourseRoomMetaInfoVO extends CommonBaseVO {

    private String beginAt;
    private String expireAt;
    private int id;
    private String referer;
    private String refererParams;
    private int state;
    private String supporterConf;
    private Byte supporterType;

    /**
     * Null becomes "" before parsing, so parseTimestamp never receives null; what it returns for
     * "" is decided by DateUtils.
     */
    public long getBeginAt() {
        return DateUtils.parseTimestamp(beginAt == null ? "" : beginAt);
    }

    public long getExpireAt() {
        return DateUtils.parseTimestamp(expireAt == null ? "" : expireAt);
    }

    public int getId() {
        return id;
    }

    public String getReferer() {
        return referer;
    }

    public String getRefererParams() {
        return refererParams;
    }

    public int getState() {
        return state;
    }

    public String getSupporterConf() {
        return supporterConf;
    }

    public Byte getSupporterType() {
        return supporterType;
    }
}
