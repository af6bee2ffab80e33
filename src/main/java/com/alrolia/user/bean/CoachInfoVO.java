/*
 * Holds a coach's head image URL, nickname and real name; each getter returns an empty string
 * instead of null, so callers never need their own null checks.
 */
package com.alrolia.user.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

@Keep
public class CoachInfoVO extends CommonBaseVO {

    public String getHeadUrl() {
        return headUrl == null ? "" : headUrl;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    private String headUrl;
    private String nickname;
    private String realName;
}
