/*
 * Identifies where one class signal came from and its place in that sender's sequence. A receiver
 * can compare seqNo values to drop a message that is delivered twice.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

/**
 * A class signal's head: its sender and topic ("sender-_-topic") and its number in the sender's
 * sequence, which a message delivered twice repeats.
 */
@Keep
public class CourseLiveMqttHeaderVO extends CommonBaseVO {
    private String from;
    private long seqNo;

    public String getFrom() {
        return from;
    }

    public long getSeqNo() {
        return seqNo;
    }
}
