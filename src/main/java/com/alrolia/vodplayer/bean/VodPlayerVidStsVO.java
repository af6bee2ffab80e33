/*
 * A bean that keeps all of its values in one VidSts object from the Aliyun player SDK. Every
 * getter and setter reads or writes that object, and getmAliyunVidSts hands it out with all values
 * set so far. @Keep protects the class from being stripped or renamed.
 */
package com.alrolia.vodplayer.bean;

import androidx.annotation.Keep;

import com.aliyun.player.source.VidSts;

@Keep
public final class VodPlayerVidStsVO {
    /**
     * Created with the bean and never replaced, so a VidSts obtained earlier still reflects later
     * setter calls.
     */
    private VidSts mAliyunVidSts = new VidSts();

    public VodPlayerVidStsVO() {
    }

    public String getAcId() {
        return this.mAliyunVidSts.getAccessKeyId();
    }

    public String getAkSceret() {
        return this.mAliyunVidSts.getAccessKeySecret();
    }

    public String getQuality() {
        return this.mAliyunVidSts.getQuality();
    }

    public String getSecurityToken() {
        return this.mAliyunVidSts.getSecurityToken();
    }

    public String getTitle() {
        return this.mAliyunVidSts.getTitle();
    }

    public String getVideoId() {
        return this.mAliyunVidSts.getVid();
    }

    /**
     * Returns the live field, not a copy, so changes made by the caller show up in this bean's
     * getters.
     */
    public VidSts getmAliyunVidSts() {
        return this.mAliyunVidSts;
    }

    public boolean isForceQuality() {
        return this.mAliyunVidSts.isForceQuality();
    }

    public void setAcId(String acId) {
        this.mAliyunVidSts.setAccessKeyId(acId);
    }

    public void setAkSceret(String akSceret) {
        this.mAliyunVidSts.setAccessKeySecret(akSceret);
    }

    /**
     * VidSts sets the quality and the force flag together, so each setter re-reads the other's
     * current value to keep it unchanged. For example, setQuality("HD") followed by
     * setForceQuality(true) leaves the quality at "HD" with the flag set to true.
     */
    public void setForceQuality(boolean forceQuality) {
        this.mAliyunVidSts.setQuality(this.mAliyunVidSts.getQuality(), forceQuality);
    }

    public void setQuality(String quality) {
        this.mAliyunVidSts.setQuality(quality, this.mAliyunVidSts.isForceQuality());
    }

    public void setSecurityToken(String securityToken) {
        this.mAliyunVidSts.setSecurityToken(securityToken);
    }

    public void setTitle(String title) {
        this.mAliyunVidSts.setTitle(title);
    }

    public void setVideoId(String videoId) {
        this.mAliyunVidSts.setVid(videoId);
    }
}
