/*
 * 120dp-square popup that shows a seek position as formatted time text and on a seek bar.
 * setDuration divides the duration by 1000 to get the bar's maximum. showPosition takes a value on
 * that reduced scale and multiplies it by 1000 only for the text.
 */
package com.alrolia.vodplayer.view.gesturedialog;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alrolia.vodplayer.R;
import com.alrolia.vodplayer.utils.TimeFormater;
import com.alrolia.vodplayer.view.base.VodPlayerCenterBaseDialog;
import com.blankj.utilcode.util.ConvertUtils;

public final class VodplayerSeekDialog extends VodPlayerCenterBaseDialog {
    private static final int dialogWidth = ConvertUtils.dp2px(120);
    private static final int dialogHeight = ConvertUtils.dp2px(120);

    private TextView timeText;
    private SeekBar seekBar;

    public VodplayerSeekDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vodplayer_seek_dialog;
    }

    @Override
    public void initView(Context context) {
        super.initView(context);
        setWidth(dialogWidth);
        setHeight(dialogHeight);
        timeText = getContentView().findViewById(R.id.tv_seek_time);
        seekBar = getContentView().findViewById(R.id.sb_seek_progress);
    }

    /**
     * For example, after setDuration(125000) the maximum is 125, and showPosition(30) sets the
     * progress to 30 and formats 30000.
     */
    public void showPosition(long time) {
        timeText.setText(TimeFormater.formatDuration(time * 1000));
        seekBar.setProgress((int) time);
    }

    public void setDuration(long duration)
    {
        // Integer division drops the remainder, so 125999 also gives a maximum of 125; the cast
        // assumes the result fits in an int.
        seekBar.setMax((int) (duration/1000));
    }
}
