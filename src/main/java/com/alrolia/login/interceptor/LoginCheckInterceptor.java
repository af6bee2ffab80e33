/*
 * Routing interceptor that guards the home board when it is opened from the welcome screen. It
 * needs a saved token and logs in again with the saved mobile. The route then continues or stops
 * depending on which presenter callback fires. init creates the presenter and installs the token
 * check through LoginApplication, so it must run before process. The pending route and its
 * callback are kept in fields because the answer comes later. A second route started before the
 * first finishes overwrites them.
 */
package com.alrolia.login.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.alrolia.ajzbase.utils.AJZSession;
import com.alrolia.login.application.LoginApplication;
import com.alrolia.login.interfaces.ILoginPasswordContract;
import com.alrolia.login.presenter.LoginPasswordPresenterImpl;
import com.alrolia.network.API;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.blankj.utilcode.util.Utils;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * 进入主页前检查登录状态
 */

@Interceptor(priority = 1)
public class LoginCheckInterceptor implements IInterceptor, ILoginPasswordContract.View {
    private ILoginPasswordContract.Presenter presenter;
    private Postcard pendingPostcard;
    private InterceptorCallback callback;

    /**
     * false means there is no saved token, and the caller stops the route; true only means the
     * relogin has started and its result will come through the view callbacks.
     */
    private boolean restoreSession() {
        String token = AJZSession.getToken();
        if (TextUtils.isEmpty(token)) {
            return false;
        }

        // Only the login client gets the saved token before the relogin; the presenter sets all
        // three clients once it succeeds.
        API.LOGIN.setHeader("token", token);
        String mobile = AJZSession.getMobile();
        presenter.relogin(mobile);
        return true;
    }

    @Override
    public void onLoginSuccess() {
        callback.onContinue(pendingPostcard);
    }

    @Override
    public void onLoginFailed(int code, String message) {
        callback.onInterrupt(new Throwable("relogin"));
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Returns null; the only presenter call made here, relogin, never uses the lifecycle
        // binding.
        return null;
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        pendingPostcard = postcard;
        this.callback = callback;
        String path = postcard.getPath();
        String action = postcard.getAction();

        // Both the path and the action must match; opening the home board any other way continues
        // without a check.
        if ("/home/homeMainBoardActivity".equals(path) && "welcome".equals(action)) {
            // 从欢迎页进入主页，先用已保存的会话重新登录
            if (!restoreSession()) {
                callback.onInterrupt(new Throwable("relogin"));
            }
            // Returns without continuing; onLoginSuccess or onLoginFailed finishes the route
            // later.
            return;
        }

        // 目前仅处理welcome信息
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
        this.presenter = new LoginPasswordPresenterImpl(this);
        new LoginApplication(Utils.getApp());
    }
}
