package com.alrolia.user.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;
import com.alrolia.user.bean.UserInfoVO;

import io.reactivex.Single;

public interface IUserInfoContract {

    interface View extends IRxLifecycleView {

        void showUserInfo(UserInfoVO userInfo);

        void showError(int errorCode, String msg);

    }

    /**
     * A Single yields exactly one UserInfoVO or an error.
     */
    interface Provider {
        Single<UserInfoVO> getUserInfo();
    }

}
