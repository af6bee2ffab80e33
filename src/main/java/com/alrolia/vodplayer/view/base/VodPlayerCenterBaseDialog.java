/*
 * Base for popups whose content comes from a subclass layout, measured at its natural size and
 * placed centred over a given view.
 */
package com.alrolia.vodplayer.view.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

public abstract class VodPlayerCenterBaseDialog extends PopupWindow {

    public VodPlayerCenterBaseDialog(Context context) {
        super(context);
        // Because this runs during the superclass constructor chain, getLayoutId must not depend
        // on subclass fields.
        initView(context);
    }

    protected abstract int getLayoutId();

    protected void initView(Context context) {
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null, true);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(view);
    }

    public void showAtViewCenter(View view) {
        int[] pos = new int[2];
        view.getLocationInWindow(pos);
        // Centres using the popup's set width and height, e.g. a view at x 100 that is 400 wide
        // and a popup 200 wide give x = 100 + (400 - 200) / 2 = 200.
        showAtLocation(view, Gravity.START | Gravity.TOP,
                pos[0] + (view.getWidth() - getWidth()) / 2,
                pos[1] + (view.getHeight() - getHeight()) / 2);
    }
}
