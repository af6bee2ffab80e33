/*
 * Requests a verification code for a phone number and logs in with it; the login reply is reduced
 * to its authority like the password login, and the send reply goes through untyped.
 */
package com.alrolia.login.provider;

import com.alrolia.login.bean.LoginAccountInfoVO;
import com.alrolia.login.bean.LoginInfoVO;
import com.alrolia.login.interfaces.IAPILogin;
import com.alrolia.login.interfaces.ILoginVerificationCodeContract;
import com.alrolia.network.API;

import io.reactivex.Single;

public class LoginVerificationCodeProviderImpl implements ILoginVerificationCodeContract.Provider {

    @Override
    public Single<Object> sendVerificationCode(String phone) {
        return API.LOGIN.create(IAPILogin.class).sendVerificationCode(phone);
    }

    @Override
    public Single<LoginAccountInfoVO> login(String phone, String verificationCode, int userType) {
        // userType comes from the caller here.
        return API.LOGIN.create(IAPILogin.class).loginByVerificationCode(phone, verificationCode, userType)
                .map(LoginInfoVO::getAuthority);
    }
}
