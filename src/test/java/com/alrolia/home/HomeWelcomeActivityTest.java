/*
 * Checks the welcome screen's agreement step. Refusing exits without storing consent. Accepting
 * stores the AJZ_AGREEMENT_SESSION flag and requests storage and location permissions, and
 * granting them starts the main board. A link in the agreement text opens a web page that sends
 * the session token in its headers.
 */
package com.alrolia.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.alrolia.ajzbase.bean.AccountBaseInfoVO;
import com.alrolia.ajzbase.utils.AJZSession;
import com.alrolia.home.activity.HomeMainBoardActivity;
import com.alrolia.login.interfaces.IAPILogin;
import com.alrolia.network.API;
import com.alrolia.teacher.Backend;
import com.alrolia.teacher.Screens;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeWelcomeActivityTest {

    /**
     * The permissions acceptance must request, in this order; they are also granted and answered
     * below.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    @Test
    public void refusingTheAgreementEndsTheScreenAndTheApp() throws Exception {
        Activity welcome = Screens.launch().get();
        TextView refuse = Screens.find(welcome, "不同意");
        // Screens.exits reports whether the click ends the app; the screen must also finish and
        // leave consent unstored.
        assertTrue(Screens.exits(refuse::performClick));
        assertTrue(welcome.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("AJZ_AGREEMENT_SESSION", false));
    }

    @Test
    public void acceptingStoresConsentAsksBothPermissionsAndGoesOnToTheMainBoardOnceGranted() throws Exception {
        Backend.start();
        // A saved account from a real login lets the board start once permissions are granted;
        // this is why the backend is started first.
        AJZSession.saveAccount(API.LOGIN.create(IAPILogin.class).loginByPassword("13800000001", "teach123").blockingGet().getAuthority());
        Activity welcome = Screens.launch().get();
        Screens.find(welcome, "同意并继续").performClick();

        assertTrue(SPUtils.getInstance().getBoolean("AJZ_AGREEMENT_SESSION", false));
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        // Request code 0 must match the code passed to onRequestPermissionsResult below.
        assertEquals(0, request.requestCode);
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the permission request's
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // The test delivers the permission result itself, with both permissions granted, as the
        // system would after the user answers.
        welcome.onRequestPermissionsResult(0, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(HomeMainBoardActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void anAgreementLinkOpensItsPageWithTheSessionToken() throws Exception {
        // Only the token and mobile are set; the token is what the page must send as a header.
        AJZSession.saveAccount(new Gson().fromJson("{\"token\":\"t-1\",\"mobile\":\"13800000001\"}", AccountBaseInfoVO.class));
        Activity welcome = Screens.launch().get();
        TextView message = findMessage(welcome);
        // Clicks the first clickable span of the agreement message directly, as tapping the link
        // would.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[0].onClick(message);

        Intent next = Screens.nextStarted();
        Activity page = Screens.start(next).get();
        Screens.find(page, "用户服务条款");
        // The page's WebView must load the terms URL with the session token and a bizname header
        // added.
        WebView web = page.findViewById(com.alrolia.commonbusiness.R.id.web_view);
        assertEquals("https://static.example/docs/terms.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("t-1", shadowOf(web).getLastAdditionalHttpHeaders().get("token"));
        assertEquals("appss", shadowOf(web).getLastAdditionalHttpHeaders().get("bizname"));
    }

    /**
     * Finds the text view whose text contains the terms title, using its full text with
     * Screens.find, so its spans can be read.
     */
    private static TextView findMessage(Activity welcome) {
        for (String text : Screens.texts(welcome)) {
            if (text.contains("《用户服务条款》")) return Screens.find(welcome, text);
        }
        throw new AssertionError("no agreement text");
    }
}
