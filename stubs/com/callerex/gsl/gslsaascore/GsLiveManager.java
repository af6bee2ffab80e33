package com.callerex.gsl.gslsaascore;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.callerex.gsl.gslsaascore.router.LiveParams;

/**
 * Stand-in for the callerex GSL SaaS live SDK (closed; its rooms run on the vendor's servers): keeps
 * the app id and configuration it is initialised with, and starting a room opens {@link
 * GsLiveActivity}, which shows the room it was given.
 */
public final class GsLiveManager {

    private static final GsLiveManager INSTANCE = new GsLiveManager();

    private String appId;
    private String config;

    public static GsLiveManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appId) {
        this.appId = appId;
    }

    public void initConfig(String config) {
        this.config = config;
    }

    public void setLogEnable(boolean enable) {
    }

    public void start(Activity activity, LiveParams params) {
        activity.startActivity(new Intent(activity, GsLiveActivity.class)
                .putExtra(GsLiveActivity.APP_ID, appId)
                .putExtra(GsLiveActivity.CONFIG, config)
                .putExtra(GsLiveActivity.PARAMS, params));
    }
}
