/*
 * Shows a fixed 120 by 120 dp centered popup with a spinning icon and a percentage text while
 * video loads. initView sizes the popup, finds the icon and text views from the layout and builds
 * an endlessly repeating rotation animator. showAtViewCenter starts that animator and dismiss
 * stops it, so both rely on initView having run first. setPercent only rewrites the text and can
 * be called at any time after that.
 */
package com.alrolia.vodplayer.view.tips;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrolia.vodplayer.R;
import com.alrolia.vodplayer.view.base.VodPlayerCenterBaseDialog;
import com.blankj.utilcode.util.ConvertUtils;

/**
 * 视频加载状态信息提示面板
 *
 */
public final class VodPlayerLoadingTips extends VodPlayerCenterBaseDialog {

    // 当前对话框宽高
    private final static int DIALOG_WIDTH = ConvertUtils.dp2px(120.0F);
    private final static int DIALOG_HEIGHT = ConvertUtils.dp2px(120.0F);

    // ----------------------------------------------------

    // 显示百分比进度文本
    private TextView percentText;


    // ----------------------------------------------------

    // 定义转动的图标动画
    private ObjectAnimator rotateAnimator;


    // ----------------------------------------------------

    VodPlayerLoadingTips(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vodplayer_loading_percent_dialog;
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);

        // The popup size is set here from the dp-converted constants, so the layout file does not
        // decide it.
        setWidth(DIALOG_WIDTH);
        setHeight(DIALOG_HEIGHT);

        // 转动图标
        final ImageView loadIcon = getContentView().findViewById(R.id.iv_load_icon);

        // 百分比文本
        percentText = getContentView().findViewById(R.id.tv_load_percent);

        // One full turn from 0 to 360 degrees every 800 ms, repeated without end; the linear
        // interpolator keeps the speed even, so there is no visible pause where one turn ends and
        // the next begins.
        rotateAnimator = ObjectAnimator.ofFloat(loadIcon, "rotation", 0.0F, 360.0F);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setDuration(800);
        rotateAnimator.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The animator repeats forever, so it has to be stopped here or it would keep running
        // after the popup is gone.
        rotateAnimator.cancel();
        rotateAnimator.end();
    }

    @Override
    public void showAtViewCenter(View view) {
        super.showAtViewCenter(view);
        // 开始转动
        rotateAnimator.start();
    }

    /**
     * 更新百分比
     *
     * @param percent
     */
    public void setPercent(int percent) {
        // Appends a percent sign, so 45 shows as "45%"; there is no range check, so values outside
        // 0 to 100 are shown as given.
        percentText.setText(percent + "%");
    }

}
