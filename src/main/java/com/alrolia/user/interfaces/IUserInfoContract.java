package com.alrolia.user.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;
import com.alrolia.user.bean.CoachInfoVO;
import com.alrolia.user.bean.UserInfoVO;

import io.reactivex.Single;

public interface IUserInfoContract {

    /**
     * Two versions of the coach tab draw this view: CoachFragment takes the head image and the
     * names the presenter hands it, the older UserFragment the whole profile; each draws the calls
     * it takes.
     */
    interface View extends IRxLifecycleView {

        default void showUserInfo(UserInfoVO userInfo) {
        }

        default void showHeadImage(String headImage) {
        }

        default void showUserName(String nickName, String realName) {
        }

        void showError(int errorCode, String msg);

    }

    /**
     * A Single yields exactly one CoachInfoVO or an error.
     */
    interface Provider {
        Single<CoachInfoVO> getCoachInfo();
    }

}
