/*
 * Response bean for the register check, exposing two read-only flags: whether the mobile is
 * registered, and isUserType.
 */
package com.alrolia.login.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

@Keep
public class LoginCheckRegisterVO extends CommonBaseVO {

    private boolean isRegister;
    private boolean isUserType;

    public boolean isRegister() {
        return isRegister;
    }

    public boolean isUserType() {
        return isUserType;
    }
}
