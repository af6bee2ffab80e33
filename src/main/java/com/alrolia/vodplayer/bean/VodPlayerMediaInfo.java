/*
 * Subclasses the player SDK's media info type only to make it Serializable, with the serial
 * version fixed at 1.
 */
package com.alrolia.vodplayer.bean;

import androidx.annotation.Keep;

import com.aliyun.vodplayer.media.AliyunMediaInfo;

import java.io.Serializable;

@Keep
public class VodPlayerMediaInfo extends AliyunMediaInfo implements Serializable{
    private static final long serialVersionUID = 1L;
}
