/*
 * Builds its whole layout in code: a vertical stack of a 48 dp row and a one-pixel divider. The
 * row holds the back text, the title taking the spare width by weight, and an empty square as wide
 * as the row is high. Colours are applied through the public setters at the end, so the defaults
 * go through the same path as later changes.
 */
package com.alrolia.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A screen's title bar: a back button that goes back from the screen holding it, the title, and a
 * divider line under them.
 */
public class Toolbar extends LinearLayout {

    private final TextView back;
    private final TextView title;
    private final View divider;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 48 dp in pixels, for example 96 at density 2. This value also sizes the back padding (24
        // each side) and the spacer.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        back = new TextView(context);
        back.setText("返回");
        back.setGravity(Gravity.CENTER);
        back.setPadding(height / 4, 0, height / 4, 0);
        back.setOnClickListener(v -> {
            // Acts only when the view's context is itself an Activity; inside a wrapped context
            // the click does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        bar.addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setSingleLine();
        // Width 0 with weight 1 gives the title whatever width the back text and spacer leave.
        bar.addView(title, new LayoutParams(0, height, 1));
        // keeps the title centred against the back button
        bar.addView(new View(context), new LayoutParams(height, height));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        divider = new View(context);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        setIconColor(0xFF333333);
        setTitleColor(0xFF222222);
        setDividerColor(0xFFE5E5E5);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setIconColor(int color) {
        back.setTextColor(color);
    }

    public void setTitleColor(int color) {
        title.setTextColor(color);
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }
}
