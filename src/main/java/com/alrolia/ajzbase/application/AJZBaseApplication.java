/*
 * Holds one process-wide instance with the application, its base context and the cloud
 * credentials, and sets up the shared libraries. The static init must run before start(), since
 * start hands the router the application that init stored; before init that application is null.
 */
package com.alrolia.ajzbase.application;

import android.app.Application;
import android.content.Context;

import com.alrolia.ajzbase.utils.crash.report.CrashReport;
import com.alrolia.ajzbase.utils.crash.report.FabricReport;
import com.alrolia.report.BaiDuReporter;
import com.alrolia.report.ReporterManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

/**
 * What every module needs at start: blankj's Utils, the crash reporter and the statistics reporter
 * (the store channel, with its key) as soon as the real application is created, the router once the
 * APIs are set up (its interceptors install themselves on them).
 */
public final class AJZBaseApplication {

    private static AJZBaseApplication instance;

    private Context baseContext;
    private Application application;
    private String accessKey;
    private String secretKey;
    private String appId;

    private AJZBaseApplication() {
    }

    /**
     * Synchronized so threads racing on the first call still share one instance.
     */
    public static synchronized AJZBaseApplication getInstance() {
        if (instance == null) {
            instance = new AJZBaseApplication();
        }
        return instance;
    }

    public static void init(Application application) {
        // Stored first, because start() reads it later.
        getInstance().application = application;
        Utils.init(application);
        CrashReport.setReporter(new FabricReport(application));
        ReporterManager.INSTANCE.register(new BaiDuReporter(application, "alrolia", "YOUR_BAIDU_MOBSTAT_STORE_APP_KEY", false));
    }

    /**
     * The base context is only kept; nothing in this class reads it.
     */
    public void attachContext(Context base) {
        this.baseContext = base;
    }

    /** Keeps the cloud SDK's credentials; nothing here reads them. */
    public void initSdk(String accessKey, String secretKey, String appId) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.appId = appId;
    }

    public void start() {
        ARouter.init(application);
    }
}
