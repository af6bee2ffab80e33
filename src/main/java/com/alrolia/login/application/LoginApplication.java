/*
 * Installs a response check on the business API client that renews an expired session on its own.
 * When a response says the session has expired, it logs in again with the saved mobile number and
 * returns the new token. If that fails, it clears every token and sends the user to the password
 * login screen. The constructor does all the work, so building one instance is what installs the
 * check. A successful renewal writes the token to the login, business and data clients and saves
 * the account, just as the presenters do after a normal login.
 */
package com.alrolia.login.application;

import android.app.Application;
import android.content.Intent;

import com.alrolia.ajzbase.bean.AccountBaseInfoVO;
import com.alrolia.ajzbase.utils.AJZSession;
import com.alrolia.login.bean.LoginInfoVO;
import com.alrolia.login.intercepter.HttpTokenInterceptor;
import com.alrolia.login.interfaces.IAPILogin;
import com.alrolia.network.API;
import com.alrolia.utils.CustomSPUtils;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public class LoginApplication {

    public LoginApplication(Application application) {
        initTokenInterceptor(application);
    }

    private void initTokenInterceptor(Application application) {
        // Only the business client gets this interceptor, so responses from the login and data
        // clients are never checked for an expired session.
        API.BUSINESS.addInterceptor(new HttpTokenInterceptor(new HttpTokenInterceptor.Callback() {
            @Override
            public void onReloginRequired() {
                // 清空token并跳转到密码登录页
                API.LOGIN.setHeader("token", "");
                // All three clients are cleared together so that no later request goes out with
                // the token that was rejected.
                API.BUSINESS.setHeader("token", "");
                API.DATA.setHeader("token", "");
                Postcard postcard = ARouter.getInstance().build("/login/LoginPasswordActivity");
                // The application context has no task of its own, so NEW_TASK is required;
                // CLEAR_TASK removes the old screens so Back cannot return to them.
                postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                postcard.navigation(application);
            }

            @Override
            public Single<String> requestNewToken() {
                // 用已保存的手机号重新登录，获取新的token
                return API.LOGIN
                        .create(IAPILogin.class)
                        .relogin(AJZSession.getMobile())
                        .map(new Function<LoginInfoVO, String>() {
                            @Override
                            public String apply(LoginInfoVO loginInfoVO) {
                                // If the response has no userInfo, getToken throws here; that
                                // error ends the Single, which the interceptor turns into an empty
                                // token and so a redirect to login.
                                AccountBaseInfoVO authority = loginInfoVO.getAuthority();
                                String token = authority.getToken();

                                API.LOGIN.setHeader("token", authority.getToken());
                                API.BUSINESS.setHeader("token", authority.getToken());
                                API.DATA.setHeader("token", authority.getToken());

                                // The account is saved and the storage prefix is set from the
                                // returned mobile, so later reads use the renewed session.
                                AJZSession.saveAccount(authority);
                                CustomSPUtils.setKeyPrefix(authority.getMobile());
                                return token;
                            }
                        });
            }
        }));
    }
}
