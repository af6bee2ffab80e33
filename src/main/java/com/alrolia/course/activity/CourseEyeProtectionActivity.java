/*
 * Base activity that adds a 40-minute use countdown and an eye-protection toggle to lesson pages.
 * onInitIntent registers the global supervision, starts this page's countdown and records whether
 * eye protection was on. When time runs out, a tips dialog appears; dismissing it starts a new
 * full countdown. The countdown follows onPause and onResume. onDestroy unregisters the global
 * supervision, restores the eye-protection setting, stops the countdown and dismisses the tips.
 */
package com.alrolia.course.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.alrolia.course.R;
import com.alrolia.course.view.tips.CourseVodUseManagerTips;
import com.alrolia.utils.EyeProtector;
import com.alrolia.utils.UseSupervision;

public class CourseEyeProtectionActivity extends CourseLessonResourceBaseActivity
        implements View.OnClickListener {
    protected boolean eyeProtectorActive; // 当前展示的护眼图标的状态
    protected boolean supervisionRunning = true; // 计时器正在运行的状态
    private boolean initialProtectorState; // 护眼模式初始化时的状态
    /**
     * A per-page timer, separate from the global instance that is registered and unregistered
     * around it.
     */
    private UseSupervision useSupervision = UseSupervision.newInstance();
    private CourseVodUseManagerTips useManagerTips;

    public CourseEyeProtectionActivity(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onInitLayout() {
        super.onInitLayout();
        useManagerTips = new CourseVodUseManagerTips(this);
        useManagerTips.setDismissListener(new CourseVodUseManagerTips.OnDismissListener() {
            @Override
            public void onDismissed() {
                restartCountdown();
            }
        });
    }

    @Override
    protected void onInitIntent(Intent intent) {
        super.onInitIntent(intent);

        // Paired with the unregister call in onDestroy.
        UseSupervision.getGlobal().register();
        // 2400000 毫秒，即 40 分钟
        useSupervision.start(2400000L, new UseSupervision.OvertimeListener() {
            @Override
            public void onOvertime(long duration) {
                showOvertimeTips();
            }
        });

        // Captured once, when the page opens; it decides whether the toggle may change anything.
        initialProtectorState = EyeProtector.INSTANCE.isEnabled();
        eyeProtectorActive = initialProtectorState;
    }

    protected void showOvertimeTips() {
        useManagerTips.show();
        // Remains false while the tips are shown, until restartCountdown sets it back.
        supervisionRunning = false;
    }

    protected void restartCountdown() {
        // Starts a new full 40-minute period rather than resuming the old one.
        useSupervision.start(2400000L, new UseSupervision.OvertimeListener() {
            @Override
            public void onOvertime(long duration) {
                showOvertimeTips();
            }
        });
        supervisionRunning = true;
    }

    protected void pauseSupervision() {
        useSupervision.pause();
    }

    protected void stopSupervision() {
        useSupervision.stop();
    }

    protected void resumeSupervision() {
        useSupervision.resume();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.iv_eye_protector == id) {
            // Only when protection was off at open: each tap flips the state and applies it to
            // this window.
            if (!initialProtectorState) {
                eyeProtectorActive = !eyeProtectorActive;
                EyeProtector.INSTANCE.applyToWindow(getWindow(), eyeProtectorActive);
            } else {
                // If protection was already on at open, a tap just shows a toast and leaves it on.
                Toast.makeText(this, "护眼模式已开启", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UseSupervision.getGlobal().unregister();
        // Puts the global enabled flag back to its value at open, whatever the toggles did.
        EyeProtector.INSTANCE.setEnabled(initialProtectorState);
        useSupervision.stop();
        // Closes the tips so the dialog does not stay up after the page is gone.
        useManagerTips.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The countdown is paused here and resumed in onResume, so it only advances while the page
        // is in the foreground.
        useSupervision.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        useSupervision.resume();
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
