/*
 * Password login and relogin over the login API, each building an IAPILogin from API.LOGIN per
 * call and mapping the LoginInfoVO reply to its authority, so callers see only the account info.
 */
package com.alrolia.login.provider;

import com.alrolia.login.bean.LoginAccountInfoVO;
import com.alrolia.login.bean.LoginInfoVO;
import com.alrolia.login.interfaces.IAPILogin;
import com.alrolia.login.interfaces.ILoginPasswordContract;
import com.alrolia.network.API;

import io.reactivex.Single;

public class LoginPasswordProviderImpl implements ILoginPasswordContract.Provider {

    @Override
    public Single<LoginAccountInfoVO> relogin(String phone) {
        // Sends only the phone number.
        return API.LOGIN.create(IAPILogin.class).relogin(phone).map(LoginInfoVO::getAuthority);
    }

    @Override
    public Single<LoginAccountInfoVO> login(String phone, String password) {
        return API.LOGIN.create(IAPILogin.class).loginByPassword(phone, password).map(LoginInfoVO::getAuthority);
    }
}
