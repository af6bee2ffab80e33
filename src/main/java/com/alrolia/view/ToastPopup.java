/*
 * Popup holding one TextView of white text on a dark translucent background. It is sized to its
 * text and placed by show over an anchor's centre until dismissed.
 */
package com.alrolia.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short message over a view, like a toast but held until it is dismissed.
 */
public class ToastPopup extends PopupWindow {

    private final TextView textView;

    public ToastPopup(Activity activity) {
        super(activity);
        textView = new TextView(activity);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(32, 16, 32, 16);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CC000000")));
    }

    /** Shows the text over the middle of the anchor. */
    public void show(String text, View anchor) {
        textView.setText(text);
        // A popup already showing only gets the new text; it is not placed again.
        if (isShowing()) return;
        int[] position = new int[2];
        anchor.getLocationInWindow(position);
        // Measured unbounded to learn the text's own size before the popup has a window.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Window coordinates from the top-left: an anchor at x 100 and 400 wide, with text 200
        // wide, gives x 200.
        showAtLocation(anchor, Gravity.START | Gravity.TOP,
                position[0] + (anchor.getWidth() - textView.getMeasuredWidth()) / 2,
                position[1] + (anchor.getHeight() - textView.getMeasuredHeight()) / 2);
    }
}
