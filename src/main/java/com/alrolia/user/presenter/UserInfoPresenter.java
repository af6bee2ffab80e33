/*
 * Loads coach information through the contract's provider and delivers the result to the view on
 * the Android main thread, with the view's lifecycle transformer applied. On success it shows the
 * head image and names; on failure it reports an error code and message.
 */
package com.alrolia.user.presenter;

import com.alrolia.network.APICodeException;
import com.alrolia.user.bean.CoachInfoVO;
import com.alrolia.user.interfaces.IUserInfoContract;
import com.alrolia.user.provider.UserInfoProvider;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class UserInfoPresenter {

    private IUserInfoContract.View view;
    private IUserInfoContract.Provider provider;

    public UserInfoPresenter(IUserInfoContract.View view) {
        this.view = view;
        // The provider is created here, not passed in, so every presenter uses UserInfoProvider.
        this.provider = new UserInfoProvider();
    }

    public void loadUserInfo() {
        // The view's bindToLifecycle transformer is applied after observeOn, so the callbacks
        // below run on the main thread.
        provider.getCoachInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToLifecycle())
                .subscribe(new SingleObserver<CoachInfoVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CoachInfoVO resp) {
                        view.showHeadImage(resp.getHeadUrl());
                        view.showUserName(resp.getNickname(), resp.getRealName());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that carry an API code pass that code through. Any other failure
                        // is reported with the fixed code 600 and the throwable's message, which
                        // may be null.
                        if (e instanceof APICodeException) {
                            view.showError(((APICodeException) e).getCode(), e.getMessage());
                        } else {
                            view.showError(600, e.getMessage());
                        }
                    }
                });
    }
}
