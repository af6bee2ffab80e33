/*
 * Feedback screen where the user types text. The submit button's enabled state and a length
 * counter follow the text. Submitting posts the text to the user API, then shows a toast and
 * closes the screen on success. The keyboard is shown 500 ms after each resume and hidden on
 * pause.
 */
package com.alrolia.user.activity;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alrolia.commonbase.base.CommonBaseActivity;
import com.alrolia.commonbase.interfaces.ATextWatcher;
import com.alrolia.listener.LoadingDialogObserver;
import com.alrolia.network.API;
import com.alrolia.user.R;
import com.alrolia.user.interfaces.IAPIUser;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 反馈意见页面
 */
@Route(path = "/flutter/FlutterActivity")
public class FeedbackActivity extends CommonBaseActivity implements View.OnClickListener {

    private EditText inputEdit;
    private TextView countText;
    private Button submitButton;

    /**
     * The layout is passed to the base class; views are looked up later in onInitLayout.
     */
    public FeedbackActivity() {
        super(R.layout.user_feedback_activity);

    }

    private String getInputText() {
        return inputEdit.getText().toString();
    }

    private void submitFeedback() {
        // observeOn puts the callbacks on the main thread, so the toasts and finish() run on the
        // UI thread.
        API.BUSINESS.create(IAPIUser.class)
                .submitWorkSheet(new IAPIUser.FeedbackBody(getInputText()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingDialogObserver<Object>(FeedbackActivity.this) {
                    @Override
                    protected void onRequestFailed(Throwable throwable) {
                        Toast.makeText(FeedbackActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onRequestSucceeded() {

                        Toast.makeText(FeedbackActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        // The screen closes only on success, so on failure it stays open and the
                        // typed text remains.
                        FeedbackActivity.this.finish();
                    }
                });
    }

    @Override
    protected void onInitLayout() {


        // + 设置标题
        TextView tvNavTitle = findViewById(R.id.tv_nav_title);
        tvNavTitle.setText("问题反馈");

        inputEdit = findViewById(R.id.edt_input);
        countText = findViewById(R.id.tv_input_count);

        // 导航栏返回
        findViewById(R.id.iv_back).setOnClickListener(this);
        // 提交按钮
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);

        // submitButton and countText must be assigned before this point, because the initializer
        // block below uses them right away.
        inputEdit.addTextChangedListener(new ATextWatcher() {
            {    // 初始化
                // Runs once at construction, so the button and counter are correct before any
                // edit; an empty field gives a disabled button and a count of 0.
                afterTextChanged(inputEdit.getText());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables submit, including whitespace only.
                submitButton.setEnabled(s.length() > 0);
                // The feedback_limit string is formatted with the current length.
                countText.setText(getString(R.string.feedback_limit, s.length()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.iv_back) {
            finish();
        } else if (vId == R.id.btn_submit) {
            submitFeedback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hideSoftInput(inputEdit);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The Runnable runs after 500 ms on the view's queue, even if the activity has paused in
        // the meantime.
        inputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(inputEdit);
            }
        }, 500);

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
}
