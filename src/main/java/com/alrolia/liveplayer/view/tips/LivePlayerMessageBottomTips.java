/*
 * The tip of LivePlayerTipsManager placed bottom-centre in the anchor instead of centred; dismiss
 * just calls hide.
 */
package com.alrolia.liveplayer.view.tips;

import android.app.Activity;
import android.view.Gravity;

/**
 * A message at the bottom of a player (the anchor, a FrameLayout), with its icon, until dismissed.
 */
public class LivePlayerMessageBottomTips extends LivePlayerTipsManager {

    public LivePlayerMessageBottomTips(Activity activity) {
        super(activity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public void dismiss() {
        hide();
    }
}
