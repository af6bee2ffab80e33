/*
 * A black RelativeLayout that builds its own centred column of a progress wheel and a tip text in
 * code. showTip makes the view visible and toggles the wheel and the text separately, and hide
 * sets it gone. The column is added in the constructor, before inflation adds the layout's own
 * children, so those children draw above it.
 */
package com.alrolia.course.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 播放器加载等待页面: covers the player with a tip, with or without the loading wheel, until it is
 * hidden. Views the layout puts inside it (the back button) stay above the tip.
 */
public class CourseVodLoadWaitingView extends RelativeLayout {

    private final ProgressBar loadingView;
    private final TextView tipView;

    /**
     * Takes attributes, as inflation from a layout requires.
     */
    public CourseVodLoadWaitingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // Touches stop here, so the player beneath gets none while it is covered.
        setClickable(true);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        loadingView = new ProgressBar(context);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        content.addView(loadingView);
        content.addView(tipView);
        // Centred in the whole view, independent of any other children.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(content, params);
    }

    /**
     * Shows the tip over the player, under the loading wheel when loading is true.
     */
    public void showTip(boolean loading, String tip) {
        // GONE rather than INVISIBLE lets the column shrink, so the tip stays centred on its own.
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        tipView.setText(tip);
        // A null or empty tip hides the text. So showTip(true, null) shows only the wheel, and
        // showTip(false, "") shows a bare black cover.
        tipView.setVisibility(TextUtils.isEmpty(tip) ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }

    public void hide() {
        // GONE, so the cover neither draws, takes space nor takes touches.
        setVisibility(GONE);
    }
}
