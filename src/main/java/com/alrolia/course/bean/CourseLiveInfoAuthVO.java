/*
 * Bundles live-session info, its auth object and an MQTT token into one value built by the
 * constructor, which stores nulls as given. Only getMqttToken replaces null, returning empty text
 * instead.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

@Keep
public class CourseLiveInfoAuthVO extends CommonBaseVO {
    private CourseLiveInfoVO liveInfoVO;
    private CourseLiveAuthVO liveAuthVO;
    private String mqttToken;

    public CourseLiveInfoAuthVO(CourseLiveInfoVO liveInfoVO,
                                CourseLiveAuthVO liveAuthVO, String mqttToken) {
        this.liveInfoVO = liveInfoVO;
        this.liveAuthVO = liveAuthVO;
        this.mqttToken = mqttToken;
    }

    public CourseLiveAuthVO getLiveAuthVO() {
        return liveAuthVO;
    }

    public CourseLiveInfoVO getLiveInfoVO() {
        return liveInfoVO;
    }

    public String getMqttToken() {
        return mqttToken == null ? "" : mqttToken;
    }
}
