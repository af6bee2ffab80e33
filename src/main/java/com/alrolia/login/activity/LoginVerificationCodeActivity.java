/*
 * Collects the six-digit code for the phone number passed by LoginPhoneCodeActivity and logs in
 * through codePresenter as soon as all digits are entered. A countdown driven by TimeHandler keeps
 * the resend control disabled, and when it ends the control turns into a clickable resend link.
 * Resending sends a new code and restarts the countdown. On login success it routes to the home
 * board and finishes both this screen and the phone screen. Send and login failures are mapped by
 * code to tip text.
 */
package com.alrolia.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;

import com.alrolia.commonbase.base.CommonBaseActivity;
import com.alrolia.login.R;
import com.alrolia.login.interfaces.ILoginVerificationCodeContract;
import com.alrolia.login.presenter.LoginVerificationCodePresenterImpl;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;

public class LoginVerificationCodeActivity extends CommonBaseActivity implements
        View.OnClickListener, ILoginVerificationCodeContract.View {

    private ILoginVerificationCodeContract.Presenter codePresenter;

    private ConstraintLayout containerLayout;
    private TextView getCodeText;
    private TextView tipsText;
    /**
     * Each handled message runs updateCountdownText once, and that call schedules the next
     * message, so the handler and the countdown methods form a one-second loop.
     */
    private TimeHandler timeHandler = new TimeHandler(this);
    /**
     * Seconds still to show. It counts down from 60 and is reset to 60 when the countdown stops.
     */
    private int countdown = 60;
    private String phone;

    public LoginVerificationCodeActivity() {
        super(R.layout.login_activity_verification_code);
    }

    private static class TimeHandler extends Handler {
        private LoginVerificationCodeActivity activity;

        TimeHandler(LoginVerificationCodeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            if (null != activity) {
                activity.updateCountdownText();
            }
        }
    }

    private void resetFocus() {
        containerLayout.requestFocus();
        containerLayout.setFocusable(true);
        containerLayout.setFocusableInTouchMode(true);
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Disables resend and then shows the first value, which also schedules the first tick.
     */
    private void startCountdown() {
        setResendEnabled(false);
        updateCountdownText();
    }

    /**
     * Starting from 60, the values 60 down to 0 are shown one second apart. The call made while 0
     * is shown stops the countdown, so resend becomes available about 60 seconds after the start.
     */
    private void tickCountdown() {
        if (countdown > 0) {
            countdown--;
            timeHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            stopCountdown();
        }
    }

    /**
     * Removing pending messages ensures no later tick overwrites the resend label that
     * setResendEnabled(true) has just set.
     */
    private void stopCountdown() {
        setResendEnabled(true);
        countdown = 60;
        timeHandler.removeMessages(0);
    }

    /**
     * Shows the current value and then advances the countdown. Both the start of the countdown and
     * every handler message pass through here.
     */
    private void updateCountdownText() {
        getCodeText.setText(
                String.format(getString(R.string.login_check_code_reload), countdown));
        tickCountdown();
    }

    @Override
    protected void onInitComplete() {
        super.onInitComplete();
        startCountdown();
    }

    @Override
    protected void onInitLayout() {
        super.onInitLayout();

        containerLayout = findViewById(R.id.cl_container);
        ImageView backIcon = findViewById(R.id.iv_nav_back);
        TextView phoneText = findViewById(R.id.tv_phone);
        getCodeText = findViewById(R.id.tv_get_ver_code);
        VerificationCodeEditText codeText = findViewById(R.id.vc_et_ver_code);
        tipsText = findViewById(R.id.tv_code_tips);

        // Relies on onInitIntent having already read the phone extra.
        phoneText.setText(phone);

        containerLayout.setOnClickListener(this);
        backIcon.setOnClickListener(this);

        codeText.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
                // Clears a previous error as soon as the code is edited back below six characters.
                if (6 > s.length()) tipsText.setText("");
            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // The spinner stays up until onLoginSuccess or onLoginFailed hides it.
                showSpinner();
                codePresenter.login(phone, s.toString());
            }
        });
    }

    @Override
    protected void onInitIntent(Intent intent) {
        super.onInitIntent(intent);
        phone = intent.getStringExtra("account");
        codePresenter = new LoginVerificationCodePresenterImpl(this);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected String getPageId() {
        return null;
    }

    @Override
    protected String getPageTag() {
        return null;
    }

    @Override
    public void onClick(View v) {
        final int vId = v.getId();
        if (R.id.cl_container == vId) {
            resetFocus();
        } else if (R.id.iv_nav_back == vId) {
            onBackPressed();
        } else if (R.id.tv_get_ver_code == vId) {
            codePresenter.sendVerificationCode(phone);
            startCountdown();
        }
    }

    public static void launch(Context context, String acc) {
        final Intent intent = new Intent(
                context, LoginVerificationCodeActivity.class);
        intent.putExtra("account", acc);
        context.startActivity(intent);
    }

    @Override
    public void onLoginSuccess() {
        hideSpinner();
        resetFocus();

        final ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(LoginVerificationCodeActivity.this,
                R.anim.login_slide_in_from_right,
                R.anim.login_slide_out_to_left);
        final Postcard postcard =
                ARouter.getInstance().build("/home/homeMainBoardActivity");
        postcard.withOptionsCompat(options);
        postcard.navigation(LoginVerificationCodeActivity.this, LoginVerificationCodeActivity.this);
        // Finishes the phone-entry screen too, so going back from home does not return to the
        // login flow.
        ActivityUtils.finishActivity(LoginPhoneCodeActivity.class);
        finish();
    }

    @Override
    public void onSendCodeFailed(int code, String message) {
        hideSpinner();
        if (20 == code) {
            tipsText.setText(R.string.login_mobile_tip_wait);
        } else if (21 == code) {
            tipsText.setText(R.string.login_mobile_tip_not_code);
        } else if (403 == code) {
            tipsText.setText(message);
        } else if (2302 == code) {
            tipsText.setText(message);
        } else {
            tipsText.setText(R.string.login_mobile_tip_get_error);
        }
    }

    @Override
    public void onSendCodeSuccess() {
        hideSpinner();
        tipsText.setText("");
    }

    /**
     * Enabling attaches the click listener and the blue colour and replaces the countdown text
     * with the resend label. Disabling only removes the listener and greys the text, leaving the
     * text to updateCountdownText.
     */
    private void setResendEnabled(boolean able) {
        if (able) {
            getCodeText.setOnClickListener(this);
            getCodeText.setTextColor(Color.parseColor("#ff0078ff"));
            getCodeText.setText(R.string.login_check_code_reload_able);
        } else {
            getCodeText.setOnClickListener(null);
            getCodeText.setTextColor(Color.parseColor("#ffbebec1"));
        }
    }

    @Override
    public void onLoginFailed(int code, String message) {
        hideSpinner();
        // Code 4 shows the invalid-code tip and code 403 shows the server message. Every other
        // code shows a generic error.
        if (4 == code) {
            tipsText.setText(R.string.login_mobile_tip_ver_code_invalid);
        } else if (403 == code) {
            tipsText.setText(message);
        } else {
            tipsText.setText(R.string.login_mobile_tip_error);
        }
    }
}
