/*
 * Shared 120dp-square popup with an icon and a progress bar from one layout, which the brightness
 * and volume popups extend.
 */
package com.alrolia.vodplayer.view.gesturedialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.alrolia.vodplayer.R;
import com.alrolia.vodplayer.view.base.VodPlayerCenterBaseDialog;
import com.blankj.utilcode.util.ConvertUtils;

public class VodPlayerGestureBaseDialog extends VodPlayerCenterBaseDialog {
    /**
     * Computed once, when the class loads, from the display density at that time.
     */
    private static final int dialogWidth= ConvertUtils.dp2px(120);
    private static final int dialogHeight= ConvertUtils.dp2px(120);
    /**
     * Package-private so the subclasses can use them. Their constructors use them right after
     * super(context), so they must be bound during construction.
     */
    ImageView iconView;
    SeekBar progressBar;
    VodPlayerGestureBaseDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vodplayer_base_gesture_dialog;
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        setWidth(dialogWidth);
        setHeight(dialogHeight);
        iconView=getContentView().findViewById(R.id.iv_icon);
        progressBar=getContentView().findViewById(R.id.sb_progress);

    }
}
