package com.alrolia.login.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;
import com.alrolia.login.bean.LoginAccountInfoVO;

import io.reactivex.Single;

/**
 * Mvp模式 的 接口
 */
public interface ILoginVerificationCodeContract {

    interface View extends IRxLifecycleView {

        void onLoginFailed(int code, String message);

        /**
         * Send failures have their own callback, so the screen can tell them apart from login
         * failures.
         */
        void onSendCodeFailed(int code, String message);

        void onLoginSuccess();

        void onSendCodeSuccess();

    }

    interface Presenter {

        void sendVerificationCode(String phone);

        void login(String phone, String code);

    }

    interface Provider {

        Single<Object> sendVerificationCode(String phone);

        /**
         * Also takes the user type, which the presenter's login(phone, code) does not receive, so
         * the presenter has to supply it.
         */
        Single<LoginAccountInfoVO> login(String phone, String verificationCode, int userType);

    }

}
