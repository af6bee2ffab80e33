/*
 * Application that runs the base setup, then scopes CustomSPUtils keys to the current user id; the
 * nested stub names HomeApplication for the SophixEntry annotation.
 */
package com.alrolia.teacher.application;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.application.SophixStubApplication;
import com.alrolia.ajzbase.utils.AJZSession;
import com.alrolia.home.application.HomeApplication;
import com.alrolia.utils.CustomSPUtils;
import com.taobao.sophix.SophixEntry;

/**
 * 应用层的 {@code Application}
 */
public class AJZApplication extends SophixStubApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs after super.onCreate, so the prefix is set only once base initialization has
        // finished.
        CustomSPUtils.setKeyPrefix(AJZSession.getUserId());
    }

    @Keep
    @SophixEntry(HomeApplication.class)
    static class RealApplicationStub {
    }

}
