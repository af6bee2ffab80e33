/*
 * Defines the MVP contract for checking whether a phone number is registered: the presenter's
 * checkRegister drives the provider's Single, and the view gets either the result or a failure
 * code and message.
 */
package com.alrolia.login.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;
import com.alrolia.login.bean.LoginCheckRegisterVO;

import io.reactivex.Single;

/**
 * Mvp模式 的 接口
 */
public interface ILoginRegisterContract {

    interface View extends IRxLifecycleView {

        void onCheckRegisterFailed(int code, String message);

        void onCheckRegisterSuccess(LoginCheckRegisterVO result);

    }

    interface Presenter {

        void checkRegister(String phone);

    }

    interface Provider {

        Single<LoginCheckRegisterVO> checkRegister(String phone);


    }

}
