/*
 * Carries one message record: its timestamp, text, room id and the two user ids. Every getter
 * returns its stored field unchanged, so msg and at may be null.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

import java.util.Date;

@Keep
public class CourseLastMsgsVO extends CommonBaseVO {

    private Date at;
    private int id;
    private String msg;
    private long roomId;
    private long toUserId;
    private long userId;

    public Date getAt() {
        return at;
    }

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getToUserId() {
        return toUserId;
    }

    public long getUserId() {
        return userId;
    }
}
