/*
 * Covers teacher login under Robolectric against a fresh backend. It tests password and SMS-code
 * logins, their error tips, the resend countdown, session renewal by ARouter's interceptors on the
 * welcome hop, and token renewal on an expired business call. The helpers fill the forms and wait
 * on the server log or on dialogs before the test acts. The error tests assert that the list from
 * Screens.lostRoutes stays empty.
 */
package com.alrolia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alrolia.ajzbase.bean.AccountBaseInfoVO;
import com.alrolia.ajzbase.utils.AJZSession;
import com.alrolia.home.activity.HomeMainBoardActivity;
import com.alrolia.home.activity.HomeWelcomeActivity;
import com.alrolia.login.activity.LoginPasswordActivity;
import com.alrolia.login.activity.LoginVerificationCodeActivity;
import com.alrolia.login.interfaces.IAPILogin;
import com.alrolia.network.API;
import com.alrolia.teacher.Backend;
import com.alrolia.teacher.Screens;
import com.alrolia.user.interfaces.IAPIUser;
import com.alrolia.course.interfaces.IAPITExam;
import com.crashlytics.android.Crashlytics;
import retrofit2.adapter.rxjava2.AJZAPIException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String TEACHER = "13800000001";
    private static final String PASSWORD = "teach123";
    private static final String MAIN_BOARD = "/home/homeMainBoardActivity";

    private BackendServer server;
    private List<String> lost;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Taken for each test after the server starts.
        lost = Screens.lostRoutes();
    }

    /** Fills the password form; the login button takes clicks once the server has checked the phone. */
    private Activity passwordForm(String phone, String password) throws Exception {
        Activity login = Screens.route("/login/LoginPasswordActivity").get();
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        // Waits until the log shows the phone check and no dialog is still showing; only then does
        // the login button take clicks.
        Screens.idleUntil(() -> server.log().stream().anyMatch(l -> l.contains("login/checkregister")) && !spinning());
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        return login;
    }

    private static boolean spinning() {
        // True while any shown dialog is still up, such as one showing during the phone check.
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(android.app.Dialog::isShowing);
    }

    @Test
    public void passwordLoginOfATeacherStoresTheSessionAndGoesToTheMainBoard() throws Exception {
        Activity login = passwordForm(TEACHER, PASSWORD);
        login.findViewById(R.id.tv_login_password).performClick();
        // The next intent must open the board. The session then holds the teacher's mobile and a
        // non-empty token, and the login screen finishes.
        assertEquals(HomeMainBoardActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertEquals(TEACHER, AJZSession.getMobile());
        assertFalse(AJZSession.getToken().isEmpty());
        assertTrue(login.isFinishing());
    }

    @Test
    public void anApiErrorAfterLoginReachesTheCrashReporterWithTheTeacher() throws Exception {
        passwordForm(TEACHER, PASSWORD).findViewById(R.id.tv_login_password).performClick();
        Screens.nextStarted(); // the main board: logged in
        try {
            // The backend doesn't know this exam id, so the call fails; the exception is swallowed
            // because only its report is checked.
            API.BUSINESS.create(IAPITExam.class).fetchNoAnswerTestPaperDetail(999).blockingGet();
        } catch (RuntimeException expected) {
            // the unknown exam's code
        }
        List<Throwable> reported = Crashlytics.getLoggedExceptions();
        // The last reported exception must be the API error with code 3001, and the crash
        // reporter's user must be set from the logged-in teacher.
        assertEquals(3001, ((AJZAPIException) reported.get(reported.size() - 1)).getCode());
        assertEquals("t1001", Crashlytics.getUserIdentifier());
        assertEquals(TEACHER, Crashlytics.getUserName());
    }

    @Test
    public void aWrongPasswordShowsTheErrorTip() throws Exception {
        Activity login = passwordForm(TEACHER, "wrong-pw");
        login.findViewById(R.id.tv_login_password).performClick();
        TextView tips = login.findViewById(R.id.tv_password_tips);
        // The tip is filled in after the server answers, so the test waits until it has text.
        Screens.idleUntil(() -> tips.length() > 0);
        assertEquals("手机号或密码错误", tips.getText().toString());
        assertTrue(lost.isEmpty());
    }

    @Test
    public void anUnknownMobileAndAStudentMobileShowTheirTipsAndKeepLoginOff() throws Exception {
        // For an unregistered number, the check alone shows the tip and leaves the login button
        // with no listener, so clicks do nothing.
        Activity login = passwordForm("13700000000", PASSWORD);
        TextView tips = login.findViewById(R.id.tv_phone_tips);
        assertEquals("该手机号未注册", tips.getText().toString());
        assertFalse(login.findViewById(R.id.tv_login_password).hasOnClickListeners());

        ((TextView) login.findViewById(R.id.et_phone)).setText("13900000001");
        // Changing to a student's number reruns the check and replaces the tip.
        Screens.idleUntil(() -> tips.getText().toString().contains("学生"));
        assertEquals("该手机号是学生账号，请使用老师账号登录", tips.getText().toString());
        assertFalse(login.findViewById(R.id.tv_login_password).hasOnClickListeners());
    }

    /** The phone-code screen with the code requested; returns the code screen it opened. */
    private Activity requestCode() throws Exception {
        Activity phone = Screens.route("/login/loginPhoneCodeActivity").get();
        ((TextView) phone.findViewById(R.id.et_phone)).setText(TEACHER);
        // The get-code button is clickable only after the phone has been checked.
        Screens.idleUntil(() -> phone.findViewById(R.id.tv_get_ver_code).hasOnClickListeners());
        ((CheckBox) phone.findViewById(R.id.cb_agreement)).setChecked(true);
        phone.findViewById(R.id.tv_get_ver_code).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(LoginVerificationCodeActivity.class.getName(), next.getComponent().getClassName());
        return Screens.start(next).get();
    }

    private String sentCode() {
        // The backend logs each SMS as "sms <mobile> <code>"; the last line for the teacher is
        // taken, and its third word is the code.
        return server.log().stream().filter(l -> l.startsWith("sms " + TEACHER)).reduce((a, b) -> b).get().split(" ")[2];
    }

    @Test
    public void theCodeSentToTheTeachersPhoneLogsIn() throws Exception {
        Activity code = requestCode();
        ((TextView) code.findViewById(R.id.vc_et_ver_code)).setText(sentCode());
        assertEquals(HomeMainBoardActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertEquals(TEACHER, AJZSession.getMobile());
        assertTrue(code.isFinishing());
    }

    @Test
    public void aWrongCodeShowsItsTip() throws Exception {
        Activity code = requestCode();
        // Picks a code that differs from the one sent, so the check must fail.
        String wrong = sentCode().equals("000000") ? "111111" : "000000";
        ((TextView) code.findViewById(R.id.vc_et_ver_code)).setText(wrong);
        TextView tips = code.findViewById(R.id.tv_code_tips);
        Screens.idleUntil(() -> tips.length() > 0);
        assertEquals("验证码错误或已失效", tips.getText().toString());
        assertTrue(lost.isEmpty());
    }

    @Test
    public void resendIsOffDuringTheCountdownAndBackAfterAMinute() throws Exception {
        Activity code = requestCode();
        TextView resend = code.findViewById(R.id.tv_get_ver_code);
        // The countdown starts at 60 seconds with resend turned off.
        assertEquals("60秒后重新获取", resend.getText().toString());
        assertFalse(resend.hasOnClickListeners());
        // Advancing the main looper 30.5 s shows 30 seconds left. After 31 s more, 61.5 s in all,
        // the minute has passed and the label and click listener are back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30_500));
        assertEquals("30秒后重新获取", resend.getText().toString());
        assertFalse(resend.hasOnClickListeners());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重新获取验证码", resend.getText().toString());
        assertTrue(resend.hasOnClickListeners());
    }

    /** Runs ARouter's interceptors on the welcome screen's hop to the main board, as its navigation does. */
    private Postcard welcomeHop(AtomicReference<String> outcome) {
        // Looks up the interceptor service by its route and runs all interceptors on a board
        // postcard carrying the welcome action. The callback records "continue" or "interrupt"
        // plus the message, and on interrupt the exception is kept in the postcard's tag. The
        // method then waits until one callback has fired.
        Postcard hop = ARouter.getInstance().build(MAIN_BOARD).withAction("welcome");
        ((InterceptorService) ARouter.getInstance().build("/arouter/service/interceptor").navigation())
                .doInterceptions(hop, new InterceptorCallback() {
                    @Override
                    public void onContinue(Postcard postcard) {
                        outcome.set("continue");
                    }

                    @Override
                    public void onInterrupt(Throwable exception) {
                        hop.setTag(exception);
                        outcome.set("interrupt " + exception.getMessage());
                    }
                });
        Screens.idleUntil(() -> outcome.get() != null);
        return hop;
    }

    @Test
    public void aSavedSessionIsRenewedOnTheWayToTheMainBoard() {
        AccountBaseInfoVO account = API.LOGIN.create(IAPILogin.class).loginByPassword(TEACHER, PASSWORD).blockingGet().getAuthority();
        AJZSession.saveAccount(account);
        AtomicReference<String> outcome = new AtomicReference<>();
        welcomeHop(outcome);
        assertEquals("continue", outcome.get());
        // Continue, a new token in the session and a relogin answered with code 0 together show
        // the saved session was renewed.
        assertNotEquals(account.getToken(), AJZSession.getToken());
        assertTrue(server.log().stream().anyMatch(l -> l.startsWith("POST login/relogin") && l.endsWith("-> 0")));
    }

    @Test
    public void withoutASessionTheWelcomeScreenOpensThePasswordLogin() throws Exception {
        Activity welcome = Screens.launch().get();
        AtomicReference<String> outcome = new AtomicReference<>();
        Postcard hop = welcomeHop(outcome);
        // Without a saved account the interceptors interrupt with the message relogin. Passing the
        // hop to the welcome screen's onInterrupt on its UI thread must then open the password
        // login.
        assertEquals("interrupt relogin", outcome.get());
        welcome.runOnUiThread(() -> ((HomeWelcomeActivity) welcome).onInterrupt(hop));
        assertEquals(LoginPasswordActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void anExpiredTokenOnABusinessCallIsRenewedAndTheCallRepeated() throws Exception {
        // Tokens expire after one second; sleeping 1.1 s after login makes the next call carry an
        // expired token.
        server.setTokenLifetimeMillis(1000);
        Activity login = passwordForm(TEACHER, PASSWORD);
        login.findViewById(R.id.tv_login_password).performClick();
        assertEquals(HomeMainBoardActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        String expired = AJZSession.getToken();
        Thread.sleep(1100);

        // The call still returns the coach info. The log must show a first attempt answered with
        // code 5 and a repeat answered with 0, and the session must hold a fresh token.
        assertEquals("王老师", API.BUSINESS.create(IAPIUser.class).getCoachInfo().blockingGet().getNickname());
        assertNotEquals(expired, AJZSession.getToken());
        List<String> calls = server.log();
        assertTrue(calls.toString(), calls.stream().anyMatch(l -> l.startsWith("GET api/coach/getCoachInfo") && l.endsWith("-> 5 登录已过期")));
        assertTrue(calls.stream().anyMatch(l -> l.startsWith("GET api/coach/getCoachInfo") && l.endsWith("-> 0")));
    }
}
