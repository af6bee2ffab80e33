/*
 * Exercises the developer screen: the four host fields and where later calls go, and the templates
 * that fill them. It also covers the stored update-source switch and the log server switch, read
 * through a WebSocket client. setUp gives the WifiManager DHCP info before each test, since the
 * screen builds the log server's address from it. Tests that start a second server or the log
 * server stop it in finally, because either outlives the test.
 */
package com.alrolia.user.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.alrolia.ajzbase.utils.sp.DeveloperSP;
import com.alrolia.teacher.Backend;
import com.alrolia.teacher.Screens;
import com.alrolia.user.R;
import com.alrolia.utils.Logger;
import com.blankj.utilcode.util.SPUtils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class DeveloperTest {

    /**
     * The fields for the four hosts that Backend.start stores.
     */
    private static final int[] HOSTS = {R.id.edt_login, R.id.edt_app, R.id.edt_data, R.id.edt_ss};

    /** A device always has one (all zeros without Wi-Fi); Robolectric's WifiManager starts with none. */
    @Before
    public void setUp() {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007f;
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theHostsLeftOnTheScreenTakeTheNextCall() throws Exception {
        BackendServer first = Backend.start();
        // Not managed by Backend, so this test stops it itself.
        BackendServer second = BackendServer.start(0);
        try {
            Activity login = Screens.route("/login/LoginPasswordActivity").get();
            ((TextView) login.findViewById(com.alrolia.login.R.id.et_password)).setText("...qa...");
            login.findViewById(com.alrolia.login.R.id.tv_login_ver_code).performClick();
            Activity developer = Screens.start(Screens.nextStarted()).get();
            for (int id : HOSTS) {
                // Every field starts with the first server's URL, stored by Backend.start.
                assertEquals(first.url(), text(developer, id));
                ((TextView) developer.findViewById(id)).setText(second.url());
            }
            // Leaving the screen stores the four hosts and applies them.
            developer.onBackPressed();
            assertTrue(developer.isFinishing());

            ((TextView) login.findViewById(com.alrolia.login.R.id.et_phone)).setText("13800000001");
            // Typing the phone makes the app check registration; that call must reach the second
            // server and never the first.
            Screens.idleUntil(() -> second.log().stream().anyMatch(l -> l.contains("login/checkregister")));
            assertTrue(first.log().stream().noneMatch(l -> l.contains("login/checkregister")));
            // The data host plays no part in that call, so this shows every field was stored, not
            // only the one used.
            assertEquals(second.url(), DeveloperSP.getDataUrl());
        } finally {
            second.stop();
        }
    }

    @Test
    public void theTemplatesFillTheFourHosts() throws Exception {
        Activity developer = Screens.route("/user/developerActivity").get();
        developer.findViewById(R.id.tv_template_online).performClick();
        assertEquals("https://api.service.example/", text(developer, R.id.edt_app));
        ((TextView) developer.findViewById(R.id.edt_template_inner)).setText("25");
        // The typed number becomes the last part of the inner address, with a separate port for
        // each host.
        developer.findViewById(R.id.tv_template_inner).performClick();
        assertEquals("http://192.168.6.25:8084/", text(developer, R.id.edt_login));
        assertEquals("http://192.168.6.25:8322/", text(developer, R.id.edt_data));
    }

    @Test
    public void theUpdateSourceSwitchIsStoredAndShownAgain() throws Exception {
        Activity developer = Screens.route("/user/developerActivity").get();
        ((Switch) developer.findViewById(R.id.swc_upload_from_dev)).setChecked(true);
        developer.onBackPressed();
        // A new activity reached through the route, so the checked state must come from storage.
        Switch again = Screens.route("/user/developerActivity").get().findViewById(R.id.swc_upload_from_dev);
        assertTrue(again.isChecked());
        again.setChecked(false);
        // Switching off stores an empty string rather than removing the key, so the null default
        // is not returned.
        assertEquals("", SPUtils.getInstance("dev").getString("update_from", null));
    }

    private static String toast() {
        // Null when no toast has been shown; otherwise the text of the standard toast's message
        // view.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** A log reader on another machine: the lines the printer sends. */
    private static final class LogClient extends WebSocketClient {
        /**
         * Filled on the client's thread and polled by the test with a timeout.
         */
        final BlockingQueue<String> lines = new LinkedBlockingQueue<>();

        LogClient(String address) {
            super(URI.create("ws://127.0.0.1:" + address.substring(address.indexOf("端口：") + 3)));
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            lines.add(message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    @Test
    public void aClientConnectedToTheLogServerReceivesALoggedLine() throws Exception {
        Switch logger = Screens.route("/user/developerActivity").get().findViewById(R.id.swc_logger);
        try {
            logger.setChecked(true);
            // The toast marks the server as started, after which the switch text holds the address
            // and port.
            Screens.idleUntil(() -> "日志服务已开启".equals(toast()));
            String shown = logger.getText().toString();
            assertTrue(shown, shown.startsWith("IP地址：127.0.0.1"));
            LogClient client = new LogClient(shown);
            assertTrue(client.connectBlocking(10, TimeUnit.SECONDS));
            Logger.logObjects("App-Log", "hello");
            // The client receives the tag and the logged object joined by a space.
            assertEquals("App-Log hello", client.lines.poll(10, TimeUnit.SECONDS));

            // The server outlives the screen: opened again, the screen shows it running and stops it.
            logger = Screens.route("/user/developerActivity").get().findViewById(R.id.swc_logger);
            assertTrue(logger.isChecked());
            assertEquals(shown, logger.getText().toString());
            logger.setChecked(false);
            // Switching off from the new screen stops the server, which closes the client's
            // connection.
            Screens.idleUntil(client::isClosed);
        } finally {
            // Stops the server even if an assertion failed above, since it would otherwise outlive
            // this test.
            logger.setChecked(false);
        }
    }
}
