/*
 * Drives the phone-number step of code login: as the user types, an 11-digit number triggers a
 * registration check through registerPresenter, and only a successful check with the isUserType
 * flag set turns on the get-code button. Pressing that button sends a code through codePresenter,
 * but only after the agreement checkbox is ticked. A successful send opens
 * LoginVerificationCodeActivity with the number. onInitIntent must run before onInitLayout because
 * the layout step reads the account extra and may start a registration check with the presenter
 * built there. Failures are shown in tipsText, and several are also reported as events.
 */
package com.alrolia.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.alrolia.ajzbase.utils.AJZSession;
import com.alrolia.ajzbase.utils.Toasts;
import com.alrolia.commonbase.base.CommonBaseActivity;
import com.alrolia.commonbase.interfaces.ATextWatcher;
import com.alrolia.login.R;
import com.alrolia.login.bean.LoginCheckRegisterVO;
import com.alrolia.login.interfaces.ILoginRegisterContract;
import com.alrolia.login.interfaces.ILoginVerificationCodeContract;
import com.alrolia.login.presenter.LoginRegisterPresenterImpl;
import com.alrolia.login.presenter.LoginVerificationCodePresenterImpl;
import com.alrolia.network.API;
import com.alrolia.report.Report;
import com.alrolia.view.AJZText;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/login/loginPhoneCodeActivity")
public class LoginPhoneCodeActivity extends CommonBaseActivity implements
        View.OnClickListener, ILoginRegisterContract.View,
        ILoginVerificationCodeContract.View {

    /**
     * Set on each volume-up key-down: false for the first press event and true for auto-repeat
     * events, so it stays true after a long press until the next fresh volume-up press.
     */
    private boolean volumeUpRepeating;

    /**
     * Counts title taps made while volumeUpRepeating is true and resets to zero at the fifth tap.
     */
    private int clickCount;

    private ILoginRegisterContract.Presenter registerPresenter;
    private ILoginVerificationCodeContract.Presenter codePresenter;

    private RelativeLayout containerLayout;
    private TextView phoneText;
    private ImageView clearIcon;
    private TextView tipsText;
    private AJZText agreementText;
    private AppCompatCheckBox agreementCheckBox;
    private TextView getCodeButton;

    /**
     * Mirrors the agreement checkbox and gates sending a code in onClick.
     */
    private boolean agreed = false;
    /**
     * Becomes true after the first send, so any later send in this activity instance is reported
     * as a retry.
     */
    private boolean codeSent = false;

    /**
     * Taken from the intent extra, replaced by the session account unless the screen was opened
     * from the password screen, and set to an empty string if still null.
     */
    private String account;
    private boolean fromPassword;

    public LoginPhoneCodeActivity() {
        super(R.layout.login_activity_verification_code_phone);
    }

    private void resetFocus() {
        containerLayout.requestFocus();
        containerLayout.setFocusable(true);
        containerLayout.setFocusableInTouchMode(true);
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Greys the button and removes its listener, so only onCheckRegisterSuccess can make it
     * clickable again.
     */
    private void disableGetCodeButton() {
        getCodeButton.setBackground(getDrawable(
                R.drawable.login_verification_code_get_btn_bg_gray));
        getCodeButton.setOnClickListener(null);
    }

    private String getPhone() {
        return phoneText.getText().toString();
    }

    /**
     * The retry event is checked before codeSent is set, so the first send is never reported and
     * every later send is.
     */
    private void requestCode() {
        codePresenter.sendVerificationCode(phoneText.getText().toString());
        if (codeSent) {
            Map<String, String> map = new HashMap<>();
            map.put("tel", getPhone());
            Report.INSTANCE.reportEvent("login_code_send_retry", map);
        }
        codeSent = true;
    }

    /**
     * Builds the agreement line from four spans. The offsets follow the text lengths: the
     * 6-character prefix covers [0,6), the 8-character service-terms title covers [6,14), the
     * 1-character joiner covers [14,15), and the privacy title runs from 15 to the end.
     */
    private void setupAgreement() {
        final String src = "请阅读并同意" + "《用户服务条款》" +
                "和" + "《隐私权相关政策》";
        SpannableString spannableString = new SpannableString(src);

        final ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(
                getResources().getColor(R.color.ajzShade2));
        final AgreementSpan serviceTermsSpan = new AgreementSpan(this);
        final ForegroundColorSpan secondGrayColorSpan = new ForegroundColorSpan(
                getResources().getColor(R.color.ajzShade2));
        final AgreementSpan privacyPolicySpan = new AgreementSpan(this);

        spannableString.setSpan(grayColorSpan, 0, 6,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(serviceTermsSpan, 6, 14,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(secondGrayColorSpan,
                14, (("请阅读并同意" + "《用户服务条款》" + "和").length()),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyPolicySpan, (("请阅读并同意" + "《用户服务条款》" + "和").length()),
                src.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        agreementText.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpan regions receive taps. The transparent
        // highlight keeps the tapped region from being tinted.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(
                getResources().getColor(R.color.ajzTransparent));

        // Both links open the same routed web-view page and differ only in the TITLE and URL
        // extras.
        serviceTermsSpan.setListener(() -> {
            Postcard postcard = ARouter.getInstance().build("/commonbusiness/WebViewActivity");
            postcard.withString("TITLE", "用户服务条款");
            postcard.withString("URL", "https://static.example/docs/user-terms.html");
            postcard.navigation(this, this);
        });

        privacyPolicySpan.setListener(() -> {
            Postcard postcard = ARouter.getInstance().build("/commonbusiness/WebViewActivity");
            postcard.withString("TITLE", "隐私权相关政策");
            postcard.withString("URL", "https://static.example/docs/privacy-policy.html");
            postcard.navigation(this, this);
        });
    }

    private void clearPhone() {
        phoneText.setText("");
    }

    @Override
    protected void onInitLayout() {
        super.onInitLayout();

        containerLayout = findViewById(R.id.rl_container);
        final TextView titleText = findViewById(R.id.tv_title);
        phoneText = findViewById(R.id.et_phone);
        clearIcon = findViewById(R.id.iv_code_del);
        tipsText = findViewById(R.id.tv_tips);
        agreementText = findViewById(R.id.tv_agreement);
        agreementCheckBox = findViewById(R.id.cb_agreement);
        getCodeButton = findViewById(R.id.tv_get_ver_code);
        TextView loginPwText = findViewById(R.id.tv_login_password);
        loginPwText.setOnClickListener(this);

        containerLayout.setOnClickListener(this);
        titleText.setOnClickListener(this);
        clearIcon.setOnClickListener(this);
        agreementCheckBox.setOnCheckedChangeListener(
                (buttonView, isChecked) -> agreed = isChecked);
        // Only an exactly 11-character input triggers a registration check. From 1 to 10
        // characters the button stays disabled with the clear icon shown, an empty field hides the
        // icon, and a length above 11 changes nothing. For example, typing the eleventh digit
        // calls checkRegister and shows the spinner.
        phoneText.addTextChangedListener(new ATextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (s.length() > 0 && 11 > s.length()) {
                    disableGetCodeButton();
                    clearIcon.setVisibility(View.VISIBLE);
                } else if (s.length() == 0) {
                    disableGetCodeButton();
                    clearIcon.setVisibility(View.GONE);
                } else if (11 == s.length()) {
                    clearIcon.setVisibility(View.VISIBLE);
                    checkRegister(s.toString());
                }
            }
        });

        // The session account wins over the intent extra unless the user came from the password
        // screen, where the typed number passed in the extra is kept.
        if (!fromPassword && !TextUtils.isEmpty(AJZSession.getAccount())) {
            account = AJZSession.getAccount();
        }

        if (account == null) {
            account = "";
        }

        // Setting the text fires the watcher above, so an 11-digit account starts a registration
        // check as soon as the layout is built.
        phoneText.setText(account);

        setupAgreement();
    }

    @Override
    protected void onInitIntent(Intent intent) {
        super.onInitIntent(intent);
        // Strips the token header from all three API clients and clears the session before the
        // extras are read, so this screen always starts logged out.
        API.LOGIN.removeHeader("token");
        API.BUSINESS.removeHeader("token");
        API.DATA.removeHeader("token");
        AJZSession.clear();

        account = intent.getStringExtra("account");
        fromPassword = intent.getBooleanExtra("fromPassword", false);

        // Both presenters are created here because onInitLayout can already call registerPresenter
        // through the text watcher.
        registerPresenter = new LoginRegisterPresenterImpl(this);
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
        if (R.id.rl_container == vId) {
            resetFocus();
        } else if (R.id.iv_code_del == vId) {
            clearPhone();
        } else if (R.id.tv_get_ver_code == vId) {
            // Sending is blocked with a toast until the checkbox is ticked, even when the button
            // is enabled.
            if (agreed) {
                requestCode();
            } else {
                Toasts.show("请先阅读并同意《用户服务条款》和《隐私" +
                        "权相关政策》后再进行登录");
            }
        } else if (R.id.tv_title == vId) {
            // Five title taps while volume-up is held open the developer screen.
            if (volumeUpRepeating) {
                if (5 == ++clickCount) {
                    clickCount = 0;
                    ARouter.getInstance().build("/user/developerActivity")
                            .navigation(this, this);
                }
            }
        } else if (R.id.tv_login_password == vId) {
            // Passes the current field text to the password screen and finishes this one, so the
            // two screens swap rather than stack.
            LoginPasswordActivity.start(this, phoneText.getText().toString());
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
            // A repeat count of zero means a fresh press, and a non-zero count means the key is
            // being held.
            volumeUpRepeating = (0 != event.getRepeatCount());
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stores the account and fromPassword extras that onInitIntent reads back.
     */
    public static void launch(Context context, String acc, boolean fromPassword) {
        final Intent intent = new Intent();
        intent.setClass(context, LoginPhoneCodeActivity.class);
        intent.putExtra("account", acc);
        intent.putExtra("fromPassword", fromPassword);
        context.startActivity(intent);
    }

    /**
     * Shows the spinner, and each result callback of the registration check hides it again.
     */
    private void checkRegister(String account) {
        showSpinner();
        registerPresenter.checkRegister(account);
    }

    @Override
    public void onCheckRegisterSuccess(LoginCheckRegisterVO data) {
        hideSpinner();
        boolean register = data.isRegister();
        boolean isTeacher = data.isUserType();
        if (register) {
            if (isTeacher) {
                //老师端用户
            } else {
                //学生端用户
            }
        }
        if (!register) {
            getCodeButton.setBackground(getDrawable(R.drawable.
                    login_verification_code_get_btn_bg_gray));
            tipsText.setText(R.string.login_mobile_tip_unregister);
            getCodeButton.setOnClickListener(null);
        } else if (isTeacher) {
            getCodeButton.setBackground(getDrawable(R.drawable.
                    login_verification_code_get_btn_bg_red));
            getCodeButton.setOnClickListener(this);
            tipsText.setText("");
            resetFocus();
        } else {
            getCodeButton.setBackground(getDrawable(
                    R.drawable.login_verification_code_get_btn_bg_gray));
            tipsText.setText(R.string.login_mobile_register_student);
            getCodeButton.setOnClickListener(null);
            Map<String, String> map = new HashMap<>();
            map.put("tel", getPhone());
            Report.INSTANCE.reportEvent("login_code_wrong_role", map);
        }
    }

    @Override
    public void onCheckRegisterFailed(int code, String message) {
        hideSpinner();
        disableGetCodeButton();
        tipsText.setText(message);
    }

    @Override
    public void onSendCodeSuccess() {
        // Opens the code-entry screen with the number currently in the field, and this screen
        // stays open underneath it.
        LoginVerificationCodeActivity.launch(
                LoginPhoneCodeActivity.this, phoneText.getText().toString());
    }

    @Override
    public void onSendCodeFailed(int code, String message) {
        // Codes 4, 20 and 21 each get a string resource and a report event, and codes 403 and 2302
        // show the server message. Any other code leaves the tip unchanged.
        hideSpinner();
        if (4 == code) {
            tipsText.setText(R.string.login_mobile_tip_ver_code_invalid);
            Map<String, String> map = new HashMap<>();
            map.put("tel", getPhone());
            Report.INSTANCE.reportEvent("login_code_expired", map);
        } else if (20 == code) {
            tipsText.setText(R.string.login_mobile_tip_wait);
            Map<String, String> map = new HashMap<>();
            map.put("tel", getPhone());
            Report.INSTANCE.reportEvent("login_code_click_frequently", map);
        } else if (21 == code) {
            tipsText.setText(R.string.login_mobile_tip_not_code);
            Map<String, String> map = new HashMap<>();
            map.put("tel", getPhone());
            Report.INSTANCE.reportEvent("login_code_upper_limited", map);
        } else if (403 == code) {
            tipsText.setText(message);
        } else if (2302 == code) {
            tipsText.setText(message);
        }
    }

    /**
     * Left empty because this screen only sends codes through codePresenter and never calls its
     * login.
     */
    @Override
    public void onLoginFailed(int code, String message) {

    }

    @Override
    public void onLoginSuccess() {

    }

    /**
     * Renders each agreement link in the login accent colour without an underline, and passes taps
     * to a listener set after construction.
     */
    static class AgreementSpan extends ClickableSpan {
        private Context context;
        private ItemClickListener listener;

        AgreementSpan(Context context) {
            this.context = context;
        }

        void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // A tap before setListener is called does nothing.
            if (null != listener) {
                listener.onClicked();
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            int color = context.getResources().
                    getColor(R.color.login_color_ff3200);
            ds.setColor(color);
            ds.setUnderlineText(false);
        }

        public interface ItemClickListener {
            void onClicked();
        }
    }
}
