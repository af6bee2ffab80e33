/*
 * Works the coach tab of the main board against a fresh Backend for each test, logging in through
 * MainBoard.open and opening the "我的" tab. It checks the name shown and the privacy and logout
 * entries. It checks the feedback screen's button state and counter, and that the submission lands
 * in the server log. It checks that the account cancellation screen waits for its agreement tick
 * before offering to dial. Screens opened from the board are only recorded as intents, and a test
 * starts one with Screens.start when it needs to work with it.
 */
package com.alrolia.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alrolia.commonbusiness.activity.WebViewActivity;
import com.alrolia.home.MainBoard;
import com.alrolia.home.activity.HomeMainBoardActivity;
import com.alrolia.login.activity.LoginPasswordActivity;
import com.alrolia.teacher.Backend;
import com.alrolia.teacher.Screens;
import com.alrolia.user.activity.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UserTest {

    /**
     * The server from setUp; the feedback test reads its log.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    /** The board of the teacher, on its coach tab. */
    private static HomeMainBoardActivity coachTab(String mobile, String password) throws Exception {
        // The tab's content loads after the click, and the appearance of "退出登录" marks it ready.
        HomeMainBoardActivity board = MainBoard.open(mobile, password);
        Screens.find(board, "我的").performClick();
        Screens.idleUntil(() -> Screens.texts(board).contains("退出登录"));
        return board;
    }

    @Test
    public void theCoachTabFallsBackToTheNicknameAndItsEntriesOpenTheirScreens() throws Exception {
        HomeMainBoardActivity board = coachTab("13800000002", "teach456");
        // Waits for the name this account gets shown to appear on the tab.
        Screens.idleUntil(() -> Screens.texts(board).contains("李老师"));

        Screens.find(board, "隐私权相关政策").performClick();
        // Only the intent is checked; the web page activity is never created.
        Intent page = Screens.nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私权相关政策", page.getStringExtra("TITLE"));

        Screens.find(board, "退出登录").performClick();
        Intent login = Screens.nextStarted();
        assertEquals(LoginPasswordActivity.class.getName(), login.getComponent().getClassName());
        // The mask keeps just the two flags, so any other flags on the intent don't affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Test
    public void feedbackIsOnlySentWithTextAndTheServerKeepsIt() throws Exception {
        HomeMainBoardActivity board = coachTab("13800000001", "teach123");
        Screens.find(board, "问题反馈").performClick();
        Intent next = Screens.nextStarted();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        Activity feedback = Screens.start(next).get();
        TextView submit = feedback.findViewById(R.id.btn_submit);
        // With no text entered, the button starts disabled.
        assertFalse(submit.isEnabled());
        assertEquals("0/200", ((TextView) feedback.findViewById(R.id.tv_input_count)).getText().toString());

        ((TextView) feedback.findViewById(R.id.edt_input)).setText("课程列表加载很快");
        assertTrue(submit.isEnabled());
        // Example: "课程列表加载很快" is 8 characters, so the counter reads 8/200.
        assertEquals("8/200", ((TextView) feedback.findViewById(R.id.tv_input_count)).getText().toString());
        submit.performClick();
        // The screen finishing marks the submission as done.
        Screens.idleUntil(feedback::isFinishing);
        // Number 1 because this is the first feedback sent to the fresh server.
        assertTrue(server.log().contains("work sheet 1 from 13800000001: 课程列表加载很快"));
    }

    @Test
    public void logoutDoesNothingUntilTheAgreementIsTickedThenShowsTheServicePhone() throws Exception {
        HomeMainBoardActivity board = coachTab("13800000001", "teach123");
        Screens.find(board, "注销账号").performClick();
        Activity logout = Screens.start(Screens.nextStarted()).get();

        logout.findViewById(R.id.tv_logout).performClick();
        // Without the agreement ticked, the click shows no phone number.
        assertFalse(Screens.texts(logout).contains("400-000-0000"));

        logout.findViewById(R.id.ll_allow_logout).performClick();
        logout.findViewById(R.id.tv_logout).performClick();
        TextView phone = Screens.find(logout, "400-000-0000");
        Screens.find(logout, "拨打电话").performClick();
        // Read from the logout screen's shadow, since the dial is started from that activity.
        Intent dial = shadowOf(logout).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is built from the number shown in the dialog.
        assertEquals("tel:" + phone.getText(), dial.getDataString());
    }
}
