/*
 * Wraps one broker message as a typed head and an untyped body. The body stays a plain Object so
 * that it can be parsed a second time into its own type.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

/**
 * A class signal as the broker carries it: {head{from, seqNo}, data{type, data}}.
 */
@Keep
public class CourseLiveMqttVO extends CommonBaseVO {
    private CourseLiveMqttHeaderVO head;
    private Object data;

    public CourseLiveMqttHeaderVO getHead() {
        return head;
    }

    /** Untyped: read it again as CourseLiveMqttDataVO. */
    public Object getData() {
        return data;
    }
}
