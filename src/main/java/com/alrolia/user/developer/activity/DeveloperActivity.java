/*
 * Developer settings screen that edits four service base URLs, runs an optional WebSocket log
 * server and flips an update-source flag. onInitLayout fills the fields from DeveloperSP and wires
 * the switches. Tapping either template label overwrites the fields with preset URLs.
 * onBackPressed saves the fields to DeveloperSP and applies them to the API entries at once. The
 * log printer is kept in a static field, so it outlives the activity, and the switch shows it as
 * running when the screen is opened again.
 */
package com.alrolia.user.developer.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alrolia.ajzbase.utils.sp.DeveloperSP;
import com.alrolia.base.BaseActivity;
import com.alrolia.helper.ViewHolder;
import com.alrolia.initializer.SimpleViewInitializer;
import com.alrolia.network.API;
import com.alrolia.user.R;
import com.alrolia.utils.Logger;
import com.alrolia.utils.logger.printer.WebSocketLoggerPrinter;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Locale;

import org.java_websocket.WebSocket;

@Route(path = "/user/developerActivity")
public class DeveloperActivity extends BaseActivity {

    /**
     * One printer at a time: toggleLogger stops the current one before making another, and onError
     * clears it.
     */
    private static DeveloperWebSocketLoggerPrinter loggerPrinter;

    /**
     * Holds the screen's views. Both template labels use this object as their click listener, and
     * onClick picks the preset by view id.
     */
    public class Views extends ViewHolder implements View.OnClickListener {

        final TextView tvTemplateOnline;
        final TextView tvTemplateInner;
        final EditText edtTemplateInner;

        final EditText edtLogin;
        final EditText edtApp;
        final EditText edtData;
        final EditText edtSs;

        final Switch swcLogger;

        final Switch swcUploadFromDev;

        public Views(Activity activity) {
            super(activity);
            SimpleViewInitializer<TextView> onlineInitializer = new SimpleViewInitializer<>();
            onlineInitializer.setOnClickListener(this);
            tvTemplateOnline = initView(R.id.tv_template_online, onlineInitializer);
            SimpleViewInitializer<TextView> innerInitializer = new SimpleViewInitializer<>();
            innerInitializer.setOnClickListener(this);
            tvTemplateInner = initView(R.id.tv_template_inner, innerInitializer);

            edtTemplateInner = findView(R.id.edt_template_inner);

            edtLogin = findView(R.id.edt_login);
            edtApp = findView(R.id.edt_app);
            edtData = findView(R.id.edt_data);
            edtSs = findView(R.id.edt_ss);

            swcLogger = findView(R.id.swc_logger);
            swcUploadFromDev = findView(R.id.swc_upload_from_dev);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_template_online) {
                setOnlineTemplateUrls();
            } else if (id == R.id.tv_template_inner) {
                setInnerTemplateUrls();
            }
        }
    }

    private Views views;

    public DeveloperActivity() {
        super(R.layout.user_activity_developer);
    }

    private void initUpdateFromSwitch() {
        // Only the exact stored value "dev" checks the switch. A missing key reads as "" and, like
        // any other value, leaves the switch off.
        String updateFrom = SPUtils.getInstance("dev").getString("update_from", "");
        switch (updateFrom) {
            case "dev":
                views.swcUploadFromDev.setChecked(true);
                break;
            default:
                views.swcUploadFromDev.setChecked(false);
                break;
        }
        // The listener is attached after the initial setChecked, so restoring the saved state does
        // not write it back to storage.
        views.swcUploadFromDev.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking stores "" rather than removing the key, which reads the same as a key
                // that was never set.
                SPUtils.getInstance("dev").put("update_from", isChecked ? "dev" : "");
            }
        });
    }

    private void setOnlineTemplateUrls() {
        views.edtLogin.setText("https://login.service.example/");
        views.edtApp.setText("https://api.service.example/");
        views.edtData.setText("https://data.service.example/");
        views.edtSs.setText("https://live.partner.example/");
    }

    private void setInnerTemplateUrls() {
        // The inner field's text fills the %s as the last part of the host. For example, typing 23
        // gives a host ending in .23. Login, app and data then differ only by port: 8084, 8270 and
        // 8322.
        views.edtLogin.setText(String.format(Locale.getDefault(), "http://192.168.6.%s:8084/", views.edtTemplateInner.getText()));
        views.edtApp.setText(String.format(Locale.getDefault(), "http://192.168.6.%s:8270/", views.edtTemplateInner.getText()));
        views.edtData.setText(String.format(Locale.getDefault(), "http://192.168.6.%s:8322/", views.edtTemplateInner.getText()));
        views.edtSs.setText(String.format(Locale.getDefault(), "http://203.0.113.10/", views.edtTemplateInner.getText()));
    }

    @Override
    protected void onInitLayout() {
        views = new Views(this);
        views.edtLogin.setText(DeveloperSP.getLoginUrl());
        views.edtApp.setText(DeveloperSP.getBusinessUrl());
        views.edtData.setText(DeveloperSP.getDataUrl());
        views.edtSs.setText(DeveloperSP.getSsBusinessUrl());
        // A printer still running from an earlier visit shows as checked. Its label gives the
        // phone's Wi-Fi IP and the server port, so a log client knows where to connect.
        if (loggerPrinter != null) {
            views.swcLogger.setChecked(true);
            views.swcLogger.setText(String.format(Locale.getDefault(), "IP地址：%s   端口：%s", NetworkUtils.getIpAddressByWifi(), loggerPrinter.getPort()));
        } else {
            views.swcLogger.setChecked(false);
        }
        // Attached after setChecked so showing the initial state does not call toggleLogger and
        // restart the server.
        views.swcLogger.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                toggleLogger(isChecked);
            }
        });
        initUpdateFromSwitch();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        String login = views.edtLogin.getText().toString();
        String app = views.edtApp.getText().toString();
        String data = views.edtData.getText().toString();
        String ss = views.edtSs.getText().toString();

        // The URLs are saved so later launches read the same values. They are then pushed into the
        // API entries so requests made now use them too.
        DeveloperSP.setLoginUrl(login);
        DeveloperSP.setBusinessUrl(app);
        DeveloperSP.setDataUrl(data);
        DeveloperSP.setSsBusinessUrl(ss);

        API.LOGIN.setBaseUrl(login);
        API.BUSINESS.setBaseUrl(app);
        API.DATA.setBaseUrl(data);
        API.SSBUSINESS.setBaseUrl(ss);
    }

    private void toggleLogger(boolean open) {
        // A running printer is always torn down first, even when turning on again, so each
        // switch-on builds a new printer on a new port. Failures from stop are only printed.
        if(loggerPrinter != null) {
            try {
                loggerPrinter.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            views.swcLogger.setText("");
            loggerPrinter = null;
        }

        // The switch label shows where to connect, for example "IP地址：<wifi ip>   端口：49160".
        if(open) {
            loggerPrinter = new DeveloperWebSocketLoggerPrinter(this);
            Logger.INSTANCE.addPrinter(loggerPrinter);
            views.swcLogger.setText(String.format(Locale.getDefault(), "IP地址：%s   端口：%s", NetworkUtils.getIpAddressByWifi(), loggerPrinter.getPort()));
        }
    }

    private static final class DeveloperWebSocketLoggerPrinter extends WebSocketLoggerPrinter {

        // Random offset into the dynamic port range starting at 49152
        private static int nextPort = (int) (Math.random() * 12287);

        /**
         * Each instance takes the next port above the random start, so a new printer does not
         * reuse the port of the one before it. For example, a start offset of 8 gives port 49160
         * and then 49161.
         */
        public DeveloperWebSocketLoggerPrinter(Context context) {
            super(49152 + (nextPort++));
        }

        @Override
        public void onMessage(WebSocket ws, String message) {
            ToastUtils.showLong("日志服务收到消息：" + message);
        }

        @Override
        public void onStart() {
            ToastUtils.showShort("日志服务已开启");
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            super.onError(conn, ex);
            // Clears the static field, so the next time the screen opens its switch shows as off.
            loggerPrinter = null;
            ToastUtils.showShort("日志服务断开连接：" + ex);
        }
    }
}
