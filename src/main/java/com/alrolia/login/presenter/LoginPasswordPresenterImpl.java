/*
 * Drives password login and silent relogin for a view. It calls the provider on an IO thread and
 * handles the result on the main thread. On success it puts the account token into the login,
 * business and data clients, saves the account, sets the storage prefix by mobile, and tells the
 * view. On failure it passes the view the server error code, or 600 for any other error.
 */
package com.alrolia.login.presenter;

import com.alrolia.ajzbase.utils.AJZSession;
import com.alrolia.login.bean.LoginAccountInfoVO;
import com.alrolia.login.interfaces.ILoginPasswordContract;
import com.alrolia.login.provider.LoginPasswordProviderImpl;
import com.alrolia.network.API;
import com.alrolia.network.APICodeException;
import com.alrolia.utils.CustomSPUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginPasswordPresenterImpl implements ILoginPasswordContract.Presenter {
    private ILoginPasswordContract.View     view;
    private ILoginPasswordContract.Provider provider;

    public LoginPasswordPresenterImpl(ILoginPasswordContract.View view) {
        this.view = view;
        this.provider = new LoginPasswordProviderImpl();
    }

    /**
     * Only a minimum length is enforced: "12345" fails and "123456" passes; a null password
     * throws.
     */
    @Override
    public boolean isPasswordValid(String password) {
        // 密码最小6位，最大不作要求
        return 6 <= password.length();
    }

    @Override
    public void relogin(String mobile) {
        // Unlike login, this chain is not tied to the view's lifecycle, so a view that returns
        // null from bindToLifecycle can still use it.
        provider.relogin(mobile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new SingleObserver<LoginAccountInfoVO>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(LoginAccountInfoVO account) {
                    // Setting all three clients keeps every service on the same session; missing
                    // one would leave requests on that client using the old token.
                    API.LOGIN.setHeader("token", account.getToken());
                    API.BUSINESS.setHeader("token", account.getToken());
                    API.DATA.setHeader("token", account.getToken());

                    AJZSession.saveAccount(account);
                    CustomSPUtils.setKeyPrefix(account.getMobile());

                    view.onLoginSuccess();
                }

                @Override
                public void onError(Throwable e) {
                    // A server error keeps its own code, while network or parsing errors all
                    // report 600 with the throwable's message.
                    if (e instanceof APICodeException) {
                        view.onLoginFailed(((APICodeException) e).getCode(), e.getMessage());
                    } else {
                        view.onLoginFailed(600, e.getMessage());
                    }
                }
            });
    }

    @Override
    public void login(String mobile, String password) {
        provider.login(mobile, password)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .compose(view.bindToLifecycle())
            .subscribe(new SingleObserver<LoginAccountInfoVO>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(LoginAccountInfoVO account) {
                    API.LOGIN.setHeader("token", account.getToken());
                    API.BUSINESS.setHeader("token", account.getToken());
                    API.DATA.setHeader("token", account.getToken());

                    AJZSession.saveAccount(account);
                    CustomSPUtils.setKeyPrefix(account.getMobile());

                    view.onLoginSuccess();
                }


                @Override
                public void onError(Throwable e) {
                    if (e instanceof APICodeException) {
                        view.onLoginFailed(((APICodeException) e).getCode(), e.getMessage());
                    } else {
                        view.onLoginFailed(600, e.getMessage());
                    }
                }
            });
    }
}
