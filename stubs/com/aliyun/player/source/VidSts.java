/*
 * Plain fields with no checks; setQuality always sets quality and forceQuality together.
 */
package com.aliyun.player.source;

/**
 * Stand-in for the Aliyun player SDK (see com.aliyun.player.AliPlayer): a video of the vendor's VOD
 * service named by its id, with the STS credentials that let it be fetched.
 */
public class VidSts {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String vid;
    private String title;
    private String quality;
    private boolean forceQuality;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuality() {
        return quality;
    }

    public boolean isForceQuality() {
        return forceQuality;
    }

    public void setQuality(String quality, boolean forceQuality) {
        this.quality = quality;
        this.forceQuality = forceQuality;
    }
}
