package com.alrolia.teacher;

import com.alrolia.ajzbase.utils.sp.DeveloperSP;
import com.alrolia.network.API;

import java.io.IOException;

import backend.BackendServer;

/** The back-end stand-in for a test or a run: a fresh one on a free port, the app's hosts pointed at it. */
public final class Backend {

    private static BackendServer running;

    private Backend() {
    }

    /** Points every host at the server the way the developer screen does when it is left: stored, then applied. */
    public static BackendServer start() throws IOException {
        if (running != null) {
            running.stop();
        }
        running = BackendServer.start(0);
        String url = running.url();
        DeveloperSP.setLoginUrl(url);
        DeveloperSP.setBusinessUrl(url);
        DeveloperSP.setDataUrl(url);
        DeveloperSP.setSsBusinessUrl(url);
        API.LOGIN.setBaseUrl(url);
        API.BUSINESS.setBaseUrl(url);
        API.DATA.setBaseUrl(url);
        API.SSBUSINESS.setBaseUrl(url);
        return running;
    }
}
