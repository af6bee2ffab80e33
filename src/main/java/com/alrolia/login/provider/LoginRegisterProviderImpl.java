/*
 * Asks the login API whether a phone number is registered, always for the teacher user type.
 */
package com.alrolia.login.provider;

import com.alrolia.login.bean.LoginCheckRegisterVO;
import com.alrolia.login.interfaces.IAPILogin;
import com.alrolia.login.interfaces.ILoginRegisterContract;
import com.alrolia.network.API;

import io.reactivex.Single;

public class LoginRegisterProviderImpl implements ILoginRegisterContract.Provider {

    /** The user type of this app's users, teachers (as the code login sends it). */
    private static final String USER_TYPE_TEACHER = "2";

    @Override
    public Single<LoginCheckRegisterVO> checkRegister(String phone) {
        // The type goes as a string here; the code login takes an int from its caller.
        return API.LOGIN.create(IAPILogin.class).checkRegister(phone, USER_TYPE_TEACHER);
    }
}
