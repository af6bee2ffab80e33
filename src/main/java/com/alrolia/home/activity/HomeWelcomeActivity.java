/*
 * Welcome screen that gates entry to the main board behind a one-time agreement dialog and the
 * storage permission, then navigates there. jumpToMain navigates only when two flags are both
 * true: delayFinished, set by a runnable posted from onCreate, and storageGranted, set once the
 * permission checks pass. Whichever flag is set last triggers the jump. Agreement acceptance is
 * persisted, so later launches go straight to the permission step, which runs through the
 * dispatcher and its callbacks into the public methods here. Arrival finishes this screen, a lost
 * route exits the app, and an interrupted one can redirect to login.
 */
package com.alrolia.home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.alrolia.commonbase.base.CommonBaseActivity;
import com.alrolia.home.R;
import com.alrolia.popups.AJZDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;

public class HomeWelcomeActivity extends CommonBaseActivity {
    private boolean delayFinished;
    private Handler handler = new Handler();
    private Runnable delayRunnable;
    private boolean storageGranted;
    private AJZDialog agreementDialog, permissionDialog;

    @Override
    protected String getPageName() {
        return getString(R.string.home_welcome_name);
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HomeWelcomeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onArrival(Postcard postcard) {
        super.onArrival(postcard);
        finish();
    }

    @Override
    public void onLost(Postcard postcard) {
        super.onLost(postcard);
        AppUtils.exitApp();
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        super.onInterrupt(postcard);
        // Navigation from the welcome page was redirected to a new login
        if ("welcome".equals(postcard.getAction()) && postcard.getTag() instanceof Throwable
                && "relogin".equals(((Throwable) postcard.getTag()).getMessage())) {
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.home_slide_in_from_right, R.anim.home_slide_out_to_left);
            Postcard loginPostCard = ARouter.getInstance().build("/login/LoginPasswordActivity");
            loginPostCard.withOptionsCompat(compat);
            // CLEAR_TASK only takes effect together with NEW_TASK. withFlags sets the first flag
            // and addFlags adds the second, so the login page starts a fresh task with nothing
            // behind it.
            loginPostCard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            loginPostCard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            loginPostCard.navigation(this, this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rerunning the entry checks here lets the flow continue after the user returns, e.g. from
        // the app settings opened by the permission dialog.
        onInitComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startDelay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This drops the pending delay runnable so it cannot navigate from a destroyed activity.
        if (this.delayRunnable != null) {
            this.handler.removeCallbacks(this.delayRunnable);
        }
    }

    @Override
    protected void onInitIntent(Intent intent) {
    }

    @Override
    protected void onInitComplete() {
        if (SPUtils.getInstance().getBoolean("AJZ_AGREEMENT_SESSION", false)) {
            checkStoragePermission();
        } else if (this.agreementDialog == null || !this.agreementDialog.isShowing()) {
            AJZDialog.Builder builder = new AJZDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle("温馨提示");
            builder.setMessage(buildAgreementText());
            builder.setGravity(Gravity.START | Gravity.TOP);
            builder.setNegativeButton("不同意", (dialogInterface, i) -> {
                this.agreementDialog.dismiss();
                finish();
                AppUtils.exitApp();
            });
            builder.setPositiveButton("同意并继续", (dialogInterface, i) -> {
                this.agreementDialog.dismiss();
                // The acceptance is stored in the default preferences, so the dialog is not shown
                // again on later launches.
                SPUtils.getInstance().put("AJZ_AGREEMENT_SESSION", true);
                checkStoragePermission();
            });
            this.agreementDialog = builder.show();
            BarUtils.setNavBarVisibility(this, false);
        }
    }

    private void checkStoragePermission() {
        if (!this.storageGranted) {
            HomeWelcomeActivityPermissionsDispatcher.requestStoragePermission(this);
        } else {
            jumpToMain();
        }
    }

    private void jumpToMain() {
        if (this.delayFinished && this.storageGranted) {
            ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.home_slide_in_from_right, R.anim.home_slide_out_to_left);
            Postcard postCard = ARouter.getInstance().build("/home/homeMainBoardActivity");
            postCard.withAction("welcome");
            postCard.withOptionsCompat(compat);
            postCard.navigation(this, this);
        }
    }

    private void startDelay() {
        this.delayRunnable = new Runnable() {
            @Override
            public void run() {
                HomeWelcomeActivity.this.delayFinished = true;
                HomeWelcomeActivity.this.jumpToMain();
            }
        };
        // A zero delay still defers the flag until the message loop runs the runnable after
        // onCreate returns, so it is not set synchronously.
        this.handler.postDelayed(this.delayRunnable, 0);
    }

    public void onStorageNeverAskAgain() {
        // The dispatcher asks for storage and location together, so a denial there can still leave
        // storage granted. In that case the flow continues without this dialog.
        if (PermissionUtils.isGranted(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            onStoragePermissionGranted();
            return;
        }
        AJZDialog.Builder builder = new AJZDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("请允许获取以下权限");
        builder.setMessage("为了您更好地使用小示例请开启以下权限 - 读写手机存储");
        builder.setGravity(Gravity.START | Gravity.TOP);
        builder.setNegativeButton("拒绝", (dialogInterface, i) -> {
            this.permissionDialog.dismiss();
            finish();
            AppUtils.exitApp();
        });
        // This opens the app settings; when the user comes back, onRestart reruns the checks.
        builder.setPositiveButton("去设置", (dialogInterface, i) -> {
            this.permissionDialog.dismiss();
            openAppSettings();
        });
        this.permissionDialog = builder.show();
        BarUtils.setNavBarVisibility(this, false);
    }

    public void proceedIfGranted() {
        // Only storage is checked here, so a missing location grant does not block entry.
        if (PermissionUtils.isGranted(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            onStoragePermissionGranted();
        }
    }

    public void onStoragePermissionDenied() {
        // The app exits only when storage itself is still denied; a denial of location alone lets
        // the flow proceed.
        if (!PermissionUtils.isGranted(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            finish();
            AppUtils.exitApp();
        } else {
            onStoragePermissionGranted();
        }
    }

    private void onStoragePermissionGranted() {
        // Setting the flag first makes the following checkStoragePermission call take its
        // jumpToMain branch instead of requesting again.
        this.storageGranted = true;
        checkStoragePermission();
    }

    private void openAppSettings() {
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(localIntent);
    }

    private SpannableString buildAgreementText() {
        String s = "\t\t\t\t感谢您下载并使用小示例app！我们非常重视您的个人信息和隐私保护。\r\n"
                + "\t\t\t\t为了更好地保障您的权益，请您认真阅读"
                + "《用户服务条款》"
                + "和"
                + "《隐私权相关政策》"
                + "的全部内容，同意并接受全部条款后开始使用我们的产品和服务";
        SpannableString string = new SpannableString(s);
        ForegroundColorSpan foreground = new ForegroundColorSpan(getResources().getColor(R.color.ajzShade2));
        AgreementSpan spanServiceAgreement = new AgreementSpan(this);
        AgreementSpan spanPolicy = new AgreementSpan(this);
        // Plain text is shaded, the two agreement titles are clickable links
        string.setSpan(foreground, 0, 61, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 61 is the length of the text before the first title, and 69 is its end eight characters
        // later, so these two numbers must change with the wording. The later bounds are taken
        // from prefix lengths instead, e.g. 70 to 79 for the second title.
        string.setSpan(spanServiceAgreement, 61, 69, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A span object set twice is moved, not copied, so each shaded range gets a new
        // ForegroundColorSpan with the same color.
        string.setSpan(new ForegroundColorSpan(foreground.getForegroundColor()), 69, "\t\t\t\t感谢您下载并使用小示例app！我们非常重视您的个人信息和隐私保护。\r\n\t\t\t\t为了更好地保障您的权益，请您认真阅读《用户服务条款》和".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(spanPolicy, "\t\t\t\t感谢您下载并使用小示例app！我们非常重视您的个人信息和隐私保护。\r\n\t\t\t\t为了更好地保障您的权益，请您认真阅读《用户服务条款》和".length(), "\t\t\t\t感谢您下载并使用小示例app！我们非常重视您的个人信息和隐私保护。\r\n\t\t\t\t为了更好地保障您的权益，请您认真阅读《用户服务条款》和《隐私权相关政策》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(foreground.getForegroundColor()), "\t\t\t\t感谢您下载并使用小示例app！我们非常重视您的个人信息和隐私保护。\r\n\t\t\t\t为了更好地保障您的权益，请您认真阅读《用户服务条款》和《隐私权相关政策》".length(), s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Each title opens the in-app web page route with its own title and document address.
        spanServiceAgreement.setListener(() -> {
            Postcard mPostCard = ARouter.getInstance().build("/commonbusiness/WebViewActivity");
            mPostCard.withString("TITLE", "用户服务条款");
            mPostCard.withString("URL", "https://static.example/docs/terms.html");
            mPostCard.navigation(this);
        });
        spanPolicy.setListener(() -> {
            Postcard mPostCard = ARouter.getInstance().build("/commonbusiness/WebViewActivity");
            mPostCard.withString("TITLE", "隐私权相关政策");
            mPostCard.withString("URL", "https://static.example/docs/privacy.html");
            mPostCard.navigation(this);
        });
        return string;
    }

    /**
     * Clickable span for an agreement title that forwards taps to a listener, if one is set.
     */
    static class AgreementSpan extends ClickableSpan {

        private Context context;
        private ItemClickListener listener;

        public interface ItemClickListener {
            void onAgreementClick();
        }

        AgreementSpan(Context context) {
            this.context = context;
        }

        void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (this.listener != null) {
                this.listener.onAgreementClick();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // This replaces the default link styling instead of extending it, so titles use this
            // color with no underline.
            ds.setColor(this.context.getResources().getColor(R.color.home_color_ff3200));
            ds.setUnderlineText(false);
        }
    }
}
