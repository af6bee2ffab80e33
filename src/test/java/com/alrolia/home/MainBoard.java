/*
 * Opens the home board after a real password login, saving the account before navigating with the
 * welcome action.
 */
package com.alrolia.home;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alrolia.ajzbase.utils.AJZSession;
import com.alrolia.home.activity.HomeMainBoardActivity;
import com.alrolia.login.interfaces.IAPILogin;
import com.alrolia.network.API;
import com.alrolia.teacher.Screens;

import org.robolectric.RuntimeEnvironment;

/** The main board as a returning teacher reaches it: the session an earlier login saved, renewed on the welcome screen's hop. */
public final class MainBoard {

    private MainBoard() {
    }

    /**
     * Needs a running backend. blockingGet waits for the login, and the intent the navigation
     * fires is started through Screens.start to get the live activity.
     */
    public static HomeMainBoardActivity open(String mobile, String password) throws Exception {
        AJZSession.saveAccount(API.LOGIN.create(IAPILogin.class).loginByPassword(mobile, password).blockingGet().getAuthority());
        ARouter.getInstance().build("/home/homeMainBoardActivity").withAction("welcome").navigation(RuntimeEnvironment.getApplication());
        return (HomeMainBoardActivity) Screens.start(Screens.nextStarted()).get();
    }
}
