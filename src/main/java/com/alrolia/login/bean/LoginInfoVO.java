/*
 * Login response bean; getAuthority returns the userInfo field, so the account must arrive under
 * that key.
 */
package com.alrolia.login.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

@Keep
public class LoginInfoVO extends CommonBaseVO {

    private LoginAccountInfoVO userInfo;

    public LoginAccountInfoVO getAuthority() {
        return userInfo;
    }
}
