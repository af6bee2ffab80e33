package com.alrolia.login.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;
import com.alrolia.login.bean.LoginAccountInfoVO;

import io.reactivex.Single;

/**
 * Mvp模式 的 接口
 */
public interface ILoginPasswordContract {

    /**
     * Screen side of password login: it receives either an error with its code and message, or the
     * success callback.
     */
    interface View extends IRxLifecycleView {

        void onLoginFailed(int code, String message);

        void onLoginSuccess();

    }

    interface Presenter {

        void login(String phone, String password);

        void relogin(String mobile);

        boolean isPasswordValid(String password);

    }

    interface Provider {

        /**
         * Relogin sends only the phone (the session's token goes along as a header); login also
         * sends the password.
         */
        Single<LoginAccountInfoVO> relogin(String phone);

        Single<LoginAccountInfoVO> login(String phone, String password);

    }

}
