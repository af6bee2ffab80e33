/*
 * Runs a phone-and-password login screen. Typing exactly 11 characters in the phone field asks the
 * register presenter to check the number. Its callbacks, together with the password presenter's
 * check on every edit, set the phoneValid and passwordValid flags. updateLoginButton turns those
 * flags into the button's look and decides whether the button has a click listener. A tap still
 * checks both flags and the agreement checkbox before submitLogin passes account and password to
 * the password presenter. Success opens the home board and finishes this screen; failures write
 * messages into the tip text under each field.
 */
package com.alrolia.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityOptionsCompat;

import com.alrolia.ajzbase.utils.AJZSession;
import com.alrolia.ajzbase.utils.Toasts;
import com.alrolia.commonbase.base.CommonBaseActivity;
import com.alrolia.commonbase.interfaces.ATextWatcher;
import com.alrolia.login.R;
import com.alrolia.login.bean.LoginCheckRegisterVO;
import com.alrolia.login.interfaces.ILoginPasswordContract;
import com.alrolia.login.interfaces.ILoginRegisterContract;
import com.alrolia.login.presenter.LoginPasswordPresenterImpl;
import com.alrolia.login.presenter.LoginRegisterPresenterImpl;
import com.alrolia.network.API;
import com.alrolia.report.Report;
import com.alrolia.view.AJZText;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Screens can reach this one through this router path; start() instead launches it directly with
 * the account extra.
 */
@Route(path = "/login/LoginPasswordActivity")
public class LoginPasswordActivity extends CommonBaseActivity implements View.OnClickListener, ILoginRegisterContract.View, ILoginPasswordContract.View {

    private ILoginRegisterContract.Presenter registerPresenter;

    private ILoginPasswordContract.Presenter passwordPresenter;

    private RelativeLayout rootLayout;

    private TextView phoneInput;
    private ImageView phoneClearIcon;
    private TextView phoneTipsText;
    private TextView passwordInput;
    private ImageView passwordToggleIcon;
    private TextView passwordTipsText;
    private TextView loginButton;
    private AJZText agreementText;
    private AppCompatCheckBox agreementCheckBox;

    /*
     * 动态界面状态值
     */
    private String account;

    /**
     * Starts false, meaning the password is masked; togglePasswordVisibility flips it and swaps
     * the transformation and icon to match.
     */
    private boolean passwordVisible;

    /**
     * Set true only in onCheckRegisterSuccess, for a number that is registered and of the accepted
     * user type; any phone length other than 11 resets it.
     */
    private boolean phoneValid;
    private boolean passwordValid;

    /**
     * updateLoginButton does not read this flag, so the button can look enabled while it is
     * unchecked; onClick then shows a toast instead of logging in.
     */
    private boolean agreementChecked = false;

    @Override
    protected String getPageName() {
        // All three page descriptors are null for this screen.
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

    public LoginPasswordActivity() {
        super(R.layout.login_activity_password);
    }

    @Override
    protected void onInitComplete() {
        super.onInitComplete();
    }

    @Override
    protected void onInitLayout() {
        super.onInitLayout();
        rootLayout = findViewById(R.id.rl_container);
        phoneInput = findViewById(R.id.et_phone);
        phoneClearIcon = findViewById(R.id.iv_phone_del);
        phoneTipsText = findViewById(R.id.tv_phone_tips);
        passwordInput = findViewById(R.id.et_password);
        passwordToggleIcon = findViewById(R.id.iv_password_cat);
        passwordTipsText = findViewById(R.id.tv_password_tips);
        loginButton = findViewById(R.id.tv_login_password);
        agreementText = findViewById(R.id.tv_agreement);
        agreementCheckBox = findViewById(R.id.cb_agreement);
        // Kept local because the button is only needed to attach the click listener.
        TextView verCodeButton = findViewById(R.id.tv_login_ver_code);

        rootLayout.setOnClickListener(this);
        phoneClearIcon.setOnClickListener(this);
        passwordToggleIcon.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        verCodeButton.setOnClickListener(this);

        initTextWatchers();

        // setText fires the phone watcher, so a preset 11-character account starts a registration
        // check right away.
        phoneInput.setText(account);

        agreementCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            agreementChecked = isChecked;
            // Re-runs the button update with the current flags; the checkbox itself only matters
            // when the button is tapped.
            updateLoginButton(phoneValid, passwordValid);
        });

        initAgreementText();
    }

    private void initAgreementText() {
        StringBuilder agreementBuilder = new StringBuilder();
        agreementBuilder.append("请阅读并同意");
        agreementBuilder.append("《用户服务条款》");
        agreementBuilder.append("和");
        agreementBuilder.append("《隐私权相关政策》");
        SpannableString ss = new SpannableString(agreementBuilder.toString());
        ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.ajzShade2));
        // 同一个 span 对象只能附着一处，第二段灰色文字需要单独的 span
        ForegroundColorSpan secondGrayColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.ajzShade2));
        AgreementSpan serviceTermsSpan = new AgreementSpan(this);
        AgreementSpan privacyPolicySpan = new AgreementSpan(this);
        // Ranges from the segment lengths: the 6-character prefix is gray at 0–6, the terms title
        // is 6–14, the 1-character "和" is 14–15, and the policy title is 15–24.
        ss.setSpan(grayColorSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(serviceTermsSpan, 6, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The end offset is rebuilt from the first three segments, which gives 15, the same point
        // where the policy span starts.
        ss.setSpan(secondGrayColorSpan, 14, (new StringBuilder()).append("请阅读并同意").append("《用户服务条款》").append("和").toString().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(privacyPolicySpan, (new StringBuilder()).append("请阅读并同意").append("《用户服务条款》").append("和").toString().length(), agreementBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementText.setText(ss);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the tapped link from being painted with a selection color.
        agreementText.setHighlightColor(getResources().getColor(R.color.ajzTransparent));
        serviceTermsSpan.setClickListener(() -> {
            // Both links open the same web view route and differ only in the TITLE and URL extras.
            ARouter.getInstance().build("/commonbusiness/WebViewActivity")
                    .withString("TITLE", "用户服务条款")
                    .withString("URL", "https://static.example/docs/terms-of-service.html")
                    .navigation(this, this);
        });
        privacyPolicySpan.setClickListener(() -> {
            ARouter.getInstance().build("/commonbusiness/WebViewActivity")
                    .withString("TITLE", "隐私权相关政策")
                    .withString("URL", "https://static.example/docs/privacy-policy.html")
                    .navigation(this, this);
        });

    }

    /**
     * A clickable span that paints its text in the red login color with no underline and forwards
     * taps to a listener set after construction.
     */
    static class AgreementSpan extends ClickableSpan {

        private ItemClickListener listener;
        private Context context;

        AgreementSpan(Context context) {
            this.context = context;
        }

        void setClickListener(ItemClickListener listener) {
            this.listener = listener;
        }

        public interface ItemClickListener {
            void onAgreementClick();
        }

        @Override
        public void onClick(View widget) {
            // With no listener set, a tap on the span does nothing.
            if (listener != null) {
                listener.onAgreementClick();

            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.login_color_ff3200));
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void onLoginSuccess() {
        hideSpinner();
        clearFocusAndHideKeyboard();
        // Navigates with a slide animation and then finishes, so Back from the home board does not
        // return to this login screen.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.login_slide_in_from_right, R.anim.login_slide_out_to_left);
        ARouter.getInstance().build("/home/homeMainBoardActivity").withOptionsCompat(options).navigation(this, this);
        finish();
    }

    @Override
    public void onCheckRegisterFailed(int code, String msg) {
        hideSpinner();
        phoneTipsText.setText(msg);
        // A failed check makes the phone invalid and greys out the button, and the server's
        // message is shown under the phone field.
        this.phoneValid = false;
        updateLoginButton(false, passwordValid);
    }

    @Override
    public void onCheckRegisterSuccess(LoginCheckRegisterVO loginCheckVO) {
        hideSpinner();
        // Three outcomes: unregistered shows a tip; registered and of the accepted user type
        // clears the tip and hides the keyboard; registered with another type shows a different
        // tip and reports an event with the number.
        if (!loginCheckVO.isRegister()) {
            phoneTipsText.setText(R.string.login_mobile_tip_unregister);
            this.phoneValid = false;
        } else {
            if (loginCheckVO.isUserType()) {
                phoneTipsText.setText("");
                this.phoneValid = true;
                clearFocusAndHideKeyboard();
            } else {
                phoneTipsText.setText(R.string.login_mobile_register_student);
                this.phoneValid = false;
                Map<String, String> data = new HashMap<>();
                data.put("tel", getPhone());
                Report.INSTANCE.reportEvent("login_password_wrong_role", data);
            }
        }
        updateLoginButton(this.phoneValid, passwordValid);
    }

    @Override
    public void onLoginFailed(int code, String msg) {
        hideSpinner();
        // For these two codes the server message is shown; every other failure code shows the
        // generic password-error string.
        if (403 == code || 2302 == code) {
            passwordTipsText.setText(msg);
        } else {
            passwordTipsText.setText(R.string.login_mobile_tip_password_error);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.rl_container == viewId) {
            clearFocusAndHideKeyboard();
        } else if (R.id.iv_phone_del == viewId) {
            clearPhone();
        } else if (R.id.iv_password_cat == viewId) {
            togglePasswordVisibility();
        } else if (R.id.tv_login_password == viewId) {
            //手机号或密码未通过校验时不处理点击
            if (!this.phoneValid || !this.passwordValid) return;
            if (!agreementChecked) {
                Toasts.show("请先阅读并同意《用户服务条款》和《隐私权相关政策》后再进行登录");
                return;
            }
            submitLogin();
        } else if (R.id.tv_login_ver_code == viewId) {
            // contentEquals compares the whole text, so only a password field holding exactly this
            // literal opens the developer route, and this screen is not finished.
            if ("...qa...".contentEquals(passwordInput.getText().toString())) {
                ARouter.getInstance().build("/user/developerActivity").navigation(this, this);
            } else {
                // Hands the typed phone text to code login and finishes this screen.
                LoginPhoneCodeActivity.launch(this, phoneInput.getText().toString(), true);
                finish();
            }
        }
    }

    private void clearFocusAndHideKeyboard() {
        // Moving focus to the root layout takes it away from both input fields before the keyboard
        // is hidden.
        rootLayout.requestFocus();
        rootLayout.setFocusable(true);
        rootLayout.setFocusableInTouchMode(true);
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected void onInitIntent(Intent intent) {
        super.onInitIntent(intent);
        //清除保留的 token 和会话
        API.LOGIN.removeHeader("token");
        API.BUSINESS.removeHeader("token");
        API.DATA.removeHeader("token");
        AJZSession.clear();
        // If the extra is missing, account is null and the phone field is left empty.
        this.account = intent.getStringExtra("account");
        registerPresenter = new LoginRegisterPresenterImpl(this);
        passwordPresenter = new LoginPasswordPresenterImpl(this);
    }

    public static void start(Context context, String account) {
        Intent intent = new Intent();
        intent.setClass(context, LoginPasswordActivity.class);
        intent.putExtra("account", account);
        context.startActivity(intent);
    }

    private void initTextWatchers() {
        phoneInput.addTextChangedListener(new ATextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lengths 1 to 10 only show the clear icon. Exactly 11 also starts the
                // registration check, each time the length reaches 11. Any other length makes the
                // phone invalid again; only the check callbacks set it valid.
                if (11 != s.length()) {
                    phoneValid = false;
                    updateLoginButton(false, passwordValid);
                }
                if (s.length() > 0 && 11 > s.length()) {
                    phoneClearIcon.setVisibility(View.VISIBLE);
                } else if (s.length() == 0) {
                    phoneClearIcon.setVisibility(View.GONE);
                } else if (11 == s.length()) {
                    phoneClearIcon.setVisibility(View.VISIBLE);
                    // Each time the length reaches 11, a new check starts with a spinner that the
                    // check callbacks hide.
                    requestLoginCheck(s.toString());
                }
            }
        });

        passwordInput.addTextChangedListener(new ATextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validity comes entirely from the presenter's isPasswordValid; both branches
                // refresh the button.
                if (!passwordPresenter.isPasswordValid(s.toString())) {
                    passwordValid = false;
                    updateLoginButton(phoneValid, false);
                } else {
                    passwordValid = true;
                    updateLoginButton(phoneValid, true);
                }
            }
        });

        InputFilter blockCompletion = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Drops an insertion only when the inserted text is exactly one space or one
                // newline; returning null keeps the input as typed. For example, pasting "a b" is
                // kept whole.
                if (source.equals(" ") || source.toString().contentEquals("\n"))
                    return "";
                return null;
            }
        };

        // setFilters replaces the field's whole filter array, so afterwards only this filter
        // applies.
        passwordInput.setFilters(new InputFilter[]{blockCompletion});

    }

    private void clearPhone() {
        this.account = "";
        // Clearing the text fires the watcher with length 0, which marks the phone invalid and
        // hides the clear icon.
        phoneInput.setText("");
    }

    private void updateLoginButton(boolean phoneOk, boolean passwordOk) {
        if (phoneOk && passwordOk) {
            loginButton.setBackground(getDrawable(R.drawable.login_verification_code_get_btn_bg_red));
            phoneTipsText.setText("");
            passwordTipsText.setText("");
            // Removing the listener in the other branch is what actually disables taps; the gray
            // background only shows it.
            loginButton.setOnClickListener(this);
        } else {
            loginButton.setBackground(getDrawable(R.drawable.login_verification_code_get_btn_bg_gray));
            loginButton.setOnClickListener(null);
        }
    }

    private String getPhone() {
        return phoneInput.getText().toString();
    }

    private void submitLogin() {
        Map<String, String> data = new HashMap<>();
        data.put("tel", getPhone());
        Report.INSTANCE.reportEvent("login_password_login_button", data);
        showSpinner();
        // Stores the current field text as account before login, replacing the value from the
        // intent.
        this.account = phoneInput.getText().toString();
        String password = passwordInput.getText().toString();
        passwordPresenter.login(account, password);
    }

    private void requestLoginCheck(String account) {
        showSpinner();
        registerPresenter.checkRegister(account);
    }

    private void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            // HideReturnsTransformationMethod shows the password as plain text.
            this.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordToggleIcon.setBackgroundResource(R.drawable.login_password_hide);
        } else {
            this.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordToggleIcon.setBackgroundResource(R.drawable.login_password_cat);
        }
    }

}
