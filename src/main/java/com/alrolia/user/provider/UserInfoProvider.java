/*
 * Supplies coach information by creating the Retrofit service from API.BUSINESS and returning that
 * request as a Single for the presenter to subscribe to.
 */
package com.alrolia.user.provider;

import com.alrolia.network.API;
import com.alrolia.user.bean.CoachInfoVO;
import com.alrolia.user.interfaces.IAPIUser;
import com.alrolia.user.interfaces.IUserInfoContract;

import io.reactivex.Single;

public class UserInfoProvider implements IUserInfoContract.Provider {
    @Override
    public Single<CoachInfoVO> getCoachInfo() {
        return API.BUSINESS.create(IAPIUser.class).getCoachInfo();
    }
}
