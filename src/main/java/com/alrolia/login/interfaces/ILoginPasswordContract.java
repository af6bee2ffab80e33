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

        void showError(int code, String message);

        void onLoginSuccess();

    }

    interface Presenter {

        void login(String phone, String password);

        void checkAccount(String phone);

        boolean isValidPhone(String phone);

    }

    interface Provider {

        /**
         * The one-argument form sends only the phone; the two-argument form also sends the
         * password.
         */
        Single<LoginAccountInfoVO> fetchAccountInfo(String phone);

        Single<LoginAccountInfoVO> fetchAccountInfo(String phone, String password);

    }

}
