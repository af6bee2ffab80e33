/*
 * A modal dialog built from a layout resource without a title bar. It cannot be cancelled by back
 * press or an outside touch, so the continue button is the only way out. Its click both dismisses
 * the dialog and notifies the listener.
 */
package com.alrolia.course.view.tips;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.alrolia.course.R;

/**
 * 连续使用提醒: tells the user the time of continuous use is up. Only its button closes it, and
 * that is when the listener hears of it.
 */
public class CourseVodUseManagerTips extends Dialog {

    public interface OnDismissListener {
        void onDismissed();
    }

    private OnDismissListener dismissListener;

    public CourseVodUseManagerTips(Activity activity) {
        super(activity);
        // Must come before setContentView, since requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.course_dialog_use_manager_tips);
        // Not cancelable also means an outside touch does not close it.
        setCancelable(false);
        findViewById(R.id.tv_use_manager_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs, so the listener finds the dialog already
                // closed.
                dismiss();
                if (dismissListener != null) {
                    dismissListener.onDismissed();
                }
            }
        });
    }

    /**
     * Only the button click calls this listener; a dismiss made from code elsewhere does not reach
     * it.
     */
    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
