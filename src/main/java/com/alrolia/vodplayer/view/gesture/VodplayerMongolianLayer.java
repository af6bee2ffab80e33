/*
 * Dimming overlay with a semi-transparent black background. Construction hides it with GONE, so it
 * takes no layout space until show() is called.
 */
package com.alrolia.vodplayer.view.gesture;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class VodplayerMongolianLayer extends RelativeLayout {
    public VodplayerMongolianLayer(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The leading byte of this ARGB value is the alpha, which makes the black partly
        // see-through.
        setBackgroundColor(Color.parseColor("#64000000"));
        hide();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public VodplayerMongolianLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VodplayerMongolianLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
