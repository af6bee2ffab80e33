/*
 * Logs in through the password screen with the Backend running, then reads the records StatService
 * keeps. It checks that the welcome page's start and end were recorded as a named page, and that
 * the last record is the login button event carrying the phone number. Backend.start must come
 * before launch, so the hosts point at the fresh server.
 */
package com.alrolia.report;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alrolia.login.R;
import com.alrolia.teacher.Backend;
import com.alrolia.teacher.Screens;
import com.baidu.mobstat.StatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The statistics the screens report reach the Baidu SDK through the reporter registered at start. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Test
    public void aNamedPagesTimeAndAScreensEventReachTheStatisticsSdk() throws Exception {
        Backend.start();
        // Pausing the launched welcome screen is what produces the "page end" record checked
        // below.
        Screens.launch().pause();
        Activity login = Screens.route("/login/LoginPasswordActivity").get();
        ((TextView) login.findViewById(R.id.et_password)).setText("teach123");
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000001");
        // The click would record no event while the button has no listener, so the test pumps the
        // main looper until one is set.
        Screens.idleUntil(() -> login.findViewById(R.id.tv_login_password).hasOnClickListeners());
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        login.findViewById(R.id.tv_login_password).performClick();

        List<String> records = StatService.records();
        // lastIndexOf takes the most recent start, and the matching end must come after it in the
        // list.
        int start = records.lastIndexOf("page start 欢迎页");
        assertTrue(records.toString(), start >= 0 && records.subList(start, records.size()).contains("page end 欢迎页"));
        assertTrue(records.toString(), records.get(records.size() - 1).startsWith("event login_password_login_button")
                && records.get(records.size() - 1).contains("tel=13800000001"));
    }
}
