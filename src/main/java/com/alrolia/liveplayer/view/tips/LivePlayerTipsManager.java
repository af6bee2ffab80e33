/*
 * Keeps at most one tip view per manager: show first removes the previous one, builds a TextView
 * with the icon as its top drawable, and adds it to the anchor with the manager's gravity; hide
 * takes it from whatever parent holds it.
 */
package com.alrolia.liveplayer.view.tips;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A tip over a player (the anchor, a FrameLayout): its icon above its text, in the middle, until
 * it is hidden. A new tip takes the place of the one shown.
 */
public class LivePlayerTipsManager {

    private final Activity activity;
    private final int gravity;
    private TextView tipView;

    public LivePlayerTipsManager(Activity activity) {
        this(activity, Gravity.CENTER);
    }

    protected LivePlayerTipsManager(Activity activity, int gravity) {
        this.activity = activity;
        this.gravity = gravity;
    }

    /**
     * The anchor is cast to ViewGroup, so it must be one; the FrameLayout params make the gravity
     * take effect only in a FrameLayout.
     */
    public void show(View anchor, int iconResId, int tipResId) {
        hide();
        tipView = new TextView(activity);
        tipView.setText(tipResId);
        tipView.setTextColor(Color.WHITE);
        tipView.setGravity(Gravity.CENTER);
        tipView.setPadding(24, 12, 24, 12);
        tipView.setBackgroundColor(Color.parseColor("#99000000"));
        // An icon id of 0 sets no drawable, leaving the text alone.
        tipView.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
        ((ViewGroup) anchor).addView(tipView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
    }

    public void hide() {
        if (tipView != null && tipView.getParent() != null) {
            ((ViewGroup) tipView.getParent()).removeView(tipView);
        }
        tipView = null;
    }
}
