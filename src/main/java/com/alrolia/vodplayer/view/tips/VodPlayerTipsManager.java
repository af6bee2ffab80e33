/*
 * Lazily creates a single loading popup for the activity it was given and forwards show, progress
 * and dismiss calls to it. Until the first show, the popup is null, so isShowing returns false and
 * setPercent and dismiss do nothing.
 */
package com.alrolia.vodplayer.view.tips;

import android.app.Activity;
import android.view.View;

/**
 * 提示工具管理类
 *
 */

public class VodPlayerTipsManager {


    // 当前动画所在的activity
    private Activity activity;

    // 定义载入提示
    private VodPlayerLoadingTips loadingTips;

    public VodPlayerTipsManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * 显示提示
     *
     * @param view
     */
    public void show(View view) {
        if (loadingTips == null) {
            // Created on first use and then reused, so later shows and dismisses all work on this
            // one popup.
            loadingTips = new VodPlayerLoadingTips(activity);
        }
        // A repeated show while the popup is visible is skipped, so the popup is not shown twice
        // and its spinner is not restarted.
        if (!loadingTips.isShowing()) {
            loadingTips.showAtViewCenter(view);
        }
    }

    /**
     * 是否显示中
     */
    public boolean isShowing() {
        return loadingTips != null && loadingTips.isShowing();

    }

    /**
     * 百分比
     *
     * @param percent 百分比
     */
    public void setPercent(int percent) {
        if (loadingTips != null) {
            loadingTips.setPercent(percent);
        }
    }


    /**
     * dismiss
     *
     */
    public void dismiss() {
        if (loadingTips != null) {
            loadingTips.dismiss();
        }
    }

}
