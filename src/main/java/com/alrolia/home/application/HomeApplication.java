/*
 * Sets up the application process: it hands the base context and the application to
 * AJZBaseApplication, points the shared API endpoints at developer-configured addresses, and
 * counts live activities. onCreate runs its steps in a fixed order: base init, endpoint setup,
 * lifecycle registration, SDK init, then start. The lifecycle callback and the activityCount field
 * work together. When the last created activity is destroyed and the "isKillApp" preference is
 * set, the process is ended through SophixManager. onTerminate removes the callback that
 * registerLifecycleCallbacks stored.
 */
package com.alrolia.home.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alrolia.ajzbase.application.AJZBaseApplication;
import com.alrolia.ajzbase.utils.sp.DeveloperSP;
import com.alrolia.network.API;
import com.blankj.utilcode.util.SPUtils;
import com.taobao.sophix.SophixManager;

public class HomeApplication extends Application {

    /**
     * Counts activities that have been created but not yet destroyed. Only the lifecycle callback
     * registered below changes it, and it drives the kill check when it returns to zero.
     */
    private int activityCount = 0;//activity数量
    private ActivityLifecycleCallbacks lifecycleCallbacks;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate, so AJZBaseApplication already has a context by the time
        // init(this) is called.
        AJZBaseApplication.getInstance().attachContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println(">>>>>>>>>>>>>>>>>123>>>>>>>>>>>>>");
        AJZBaseApplication.init(this);
        // 初始化APIs
        initApis();
        // 监听Activity生命周期
        registerLifecycleCallbacks();
        AJZBaseApplication.getInstance().initSdk(
                "YOUR_ACCESS_KEY",
                "YOUR_SECRET_KEY",
                "YOUR_APP_ID");
        AJZBaseApplication.getInstance().start();
    }

    @Override
    public void onTerminate() {
        // lifecycleCallbacks is the same instance stored during registration, so the exact
        // callback that was added is the one removed.
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        super.onTerminate();
    }

    /**
     * 根据开发者配置设置各接口地址，并添加公共参数
     */
    private void initApis() {
        // Each base URL is read from DeveloperSP once, at startup, so a changed developer setting
        // only takes effect on the next process start.
        API.LOGIN.setBaseUrl(DeveloperSP.getLoginUrl());
        API.BUSINESS.setBaseUrl(DeveloperSP.getBusinessUrl());
        API.DATA.setBaseUrl(DeveloperSP.getDataUrl());
        API.SSBUSINESS.setBaseUrl(DeveloperSP.getSsBusinessUrl());

        // The "bizname" parameter is added to LOGIN, BUSINESS and DATA but not to SSBUSINESS.
        API.LOGIN.addParameter("bizname", "appss");
        API.BUSINESS.addParameter("bizname", "appss");
        API.DATA.addParameter("bizname", "appss");
    }

    /**
     * 注册Activity声明周期回调
     */
    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(lifecycleCallbacks = new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityCount++;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityCount--;
                // For example, if two activities are created the count is 2, and after both are
                // destroyed it is 0. Only then is the "isKillApp" flag in "prefs_name" read; a
                // missing flag reads as false and leaves the process alive.
                if (activityCount == 0) {
                    if (SPUtils.getInstance("prefs_name", Context.MODE_PRIVATE).getBoolean("isKillApp")) {
                        SophixManager.getInstance().killProcessSafely();
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }


}
