/*
 * Handles both steps of verification-code login: sending the code, then logging in with it. Each
 * call runs the provider on an IO thread, is tied to the view's lifecycle, and reports to the view
 * on the main thread. Failures reach the view as the server error code, or as 600 for anything
 * else. A successful login puts the token into the login, business and data clients, saves the
 * account, and sets the storage prefix, in the same order as the password presenter.
 */
package com.alrolia.login.presenter;

import com.alrolia.ajzbase.utils.AJZSession;
import com.alrolia.login.bean.LoginAccountInfoVO;
import com.alrolia.login.interfaces.ILoginVerificationCodeContract;
import com.alrolia.login.provider.LoginVerificationCodeProviderImpl;
import com.alrolia.network.API;
import com.alrolia.network.APICodeException;
import com.alrolia.utils.CustomSPUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginVerificationCodePresenterImpl implements ILoginVerificationCodeContract.Presenter {
    private ILoginVerificationCodeContract.View     view;
    private ILoginVerificationCodeContract.Provider provider;

    public LoginVerificationCodePresenterImpl(ILoginVerificationCodeContract.View view) {
        this.view = view;
        this.provider = new LoginVerificationCodeProviderImpl();
    }

    @Override
    public void sendVerificationCode(String mobile) {
        // The send result carries no data; success only means the server accepted the request.
        provider.sendVerificationCode(mobile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(view.bindToLifecycle())
            .subscribe(new SingleObserver<Object>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(Object object) {
                    view.onSendCodeSuccess();
                }

                @Override
                public void onError(Throwable e) {
                    if (e instanceof APICodeException) {
                        view.onSendCodeFailed(((APICodeException) e).getCode(), e.getMessage());
                    } else {
                        view.onSendCodeFailed(600, e.getMessage());
                    }
                }
            });
    }

    @Override
    public void login(String mobile, String verificationCode) {
        // The user type is fixed at 2 for every call; this method has no parameter to change it.
        provider.login(mobile, verificationCode, 2)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(view.bindToLifecycle())
            .subscribe(new SingleObserver<LoginAccountInfoVO>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(LoginAccountInfoVO account) {
                    // The token goes into all three clients before the view is told, so any
                    // request the view makes next already carries it.
                    API.LOGIN.setHeader("token", account.getToken());
                    API.BUSINESS.setHeader("token", account.getToken());
                    API.DATA.setHeader("token", account.getToken());

                    AJZSession.saveAccount(account);
                    // The storage prefix follows the returned mobile, which may differ from the
                    // one typed in.
                    CustomSPUtils.setKeyPrefix(account.getMobile());

                    view.onLoginSuccess();
                }


                @Override
                public void onError(Throwable e) {
                    // A server rejection, such as a wrong or expired code, keeps its own error
                    // code; anything else reports 600.
                    if (e instanceof APICodeException) {
                        view.onLoginFailed(((APICodeException) e).getCode(), e.getMessage());
                    } else {
                        view.onLoginFailed(600, e.getMessage());
                    }
                }
            });
    }
}
