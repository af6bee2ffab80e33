/*
 * Describes a live session whose supporter configuration is stored as JSON text and parsed by
 * getSupporterConf into nested beans for live, MQTT and recording settings. The outer class's
 * string getters return empty text for null. The nested MQTT and record beans read and write raw
 * values through plain getters and setters. Each getSupporterConf call parses afresh with a new
 * Gson, so repeated calls build separate objects, and setter changes on one are not seen by the
 * next.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;
import com.google.gson.Gson;

@Keep
public class CourseLiveInfoVO extends CommonBaseVO {

    private int supporterType;
    // JSON text, parsed by getSupporterConf()
    private String supporterConf = "";
    private String refererParams;
    private String referer;
    private int id;
    private int state;
    private String beginAt;
    private String expireAt;

    public String getBeginAt() {
        return beginAt == null ? "" : beginAt;
    }

    public String getExpireAt() {
        return expireAt == null ? "" : expireAt;
    }

    public int getId() {
        return id;
    }

    public String getReferer() {
        return referer == null ? "" : referer;
    }

    public String getRefererParams() {
        return refererParams == null ? "" : refererParams;
    }

    public int getState() {
        return state;
    }

    public SupporterConfVO getSupporterConf() {
        // For null or empty text Gson.fromJson returns null, so callers must check the result.
        // Text that does not parse into a SupporterConfVO throws JsonSyntaxException.
        String conf = supporterConf == null ? "" : supporterConf;
        return new Gson().fromJson(conf, SupporterConfVO.class);
    }

    public int getSupporterType() {
        return supporterType;
    }


    @Keep
    public static class SupporterConfVO extends CommonBaseVO {
        //        LIVE_INFO : 声网相关信息
        private LiveInfoVO LIVE_INFO;
        /**
         * Upper-case field names serve as the JSON keys themselves, because Gson's default naming
         * maps each field to its own name.
         */
        private MqttInfoVO MQTT_INFO;
        private RecordInfoVO RECORD_INFO;

        public LiveInfoVO getLIVE_INFO() {
            return LIVE_INFO;
        }

        public MqttInfoVO getMQTT_INFO() {
            return MQTT_INFO;
        }

        public RecordInfoVO getRECORD_INFO() {
            return RECORD_INFO;
        }
    }

    @Keep
    public static class LiveInfoVO extends CommonBaseVO {
        /**
         * Read through getAgoraAppId, which returns empty text when the key is absent.
         */
        private String AGORA_APP_ID;
        private int channel;

        public String getAgoraAppId() {
            return AGORA_APP_ID == null ? "" : AGORA_APP_ID;
        }

        public int getChannel() {
            return channel;
        }
    }

    @Keep
    public static class MqttInfoVO extends CommonBaseVO {
        /**
         * None of these getters substitutes for null, so each may return null when its key is
         * missing.
         */
        private String account;
        private String clientId;
        private String deviceId;
        private String groupId;
        private String host;
        private String parentTopic;
        private String publishTopic;
        private String subscribeTopic;
        public String getAccount() {
            return account;
        }

        public String getClientId() {
            return clientId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getHost() {
            return host;
        }

        public String getParentTopic() {
            return parentTopic;
        }

        public String getPublishTopic() {
            return publishTopic;
        }

        public String getSubscribeTopic() {
            return subscribeTopic;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setParentTopic(String parentTopic) {
            this.parentTopic = parentTopic;
        }

        public void setPublishTopic(String publishTopic) {
            this.publishTopic = publishTopic;
        }

        public void setSubscribeTopic(String subscribeTopic) {
            this.subscribeTopic = subscribeTopic;
        }
    }

    @Keep
    public static class RecordInfoVO extends CommonBaseVO {
        /**
         * Matches the JSON key stream_addr exactly; its getter may return null.
         */
        private String stream_addr;

        public String getStream_addr() {
            return stream_addr;
        }

        public void setStream_addr(String stream_addr) {
            this.stream_addr = stream_addr;
        }
    }
}
