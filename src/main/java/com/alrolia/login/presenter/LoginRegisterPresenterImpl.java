/*
 * Asks the provider whether a phone number is registered, on an IO thread. It passes the whole
 * result bean to the view on the main thread. Failures reach the view as the server error code, or
 * as 600 for any error that is not an APICodeException. The request is tied to the view's
 * lifecycle, so the view must return a working transformer from bindToLifecycle.
 */
package com.alrolia.login.presenter;

import com.alrolia.login.bean.LoginCheckRegisterVO;
import com.alrolia.login.interfaces.ILoginRegisterContract;
import com.alrolia.login.provider.LoginRegisterProviderImpl;
import com.alrolia.network.APICodeException;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginRegisterPresenterImpl implements ILoginRegisterContract.Presenter {
    private ILoginRegisterContract.View     view;
    private ILoginRegisterContract.Provider provider;

    public LoginRegisterPresenterImpl(ILoginRegisterContract.View view) {
        this.view = view;
        this.provider = new LoginRegisterProviderImpl();
    }

    @Override
    public void checkRegister(String phone) {
        provider.checkRegister(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .subscribe(new SingleObserver<LoginCheckRegisterVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(LoginCheckRegisterVO loginCheckRegisterVO) {
                        // The bean is passed on without inspection; the view reads isRegister and
                        // isUserType itself.
                        view.onCheckRegisterSuccess(loginCheckRegisterVO);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A server rejection keeps its own code and message, so the view can tell
                        // it apart from a transport failure.
                        if (e instanceof APICodeException) {
                            view.onCheckRegisterFailed(((APICodeException) e).getCode(), e.getMessage());
                        } else {
                            // Any other failure, such as a timeout or a parsing error, is reported
                            // with the fixed code 600.
                            view.onCheckRegisterFailed(600, e.getMessage());
                        }
                    }
                });

    }
}
