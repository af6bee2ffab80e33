/*
 * Extends the base account info with a password flag and a last-time string, each read and written
 * through a plain getter and setter.
 */
package com.alrolia.login.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.AccountBaseInfoVO;

@Keep
public class LoginAccountInfoVO extends AccountBaseInfoVO {
    private boolean hasPassword;
    private String lastTime;

    public String getLastTime() {
        // Returns an empty string instead of null, so callers get a non-null value even when
        // lastTime was never set or was set to null.
        return lastTime == null ? "" : lastTime;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }
}
