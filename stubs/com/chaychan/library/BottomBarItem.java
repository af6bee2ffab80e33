package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for chaychan's BottomBarLayout library (served only by JitPack): one tab of the bar, a
 * label that shows its selected state through its text colour and background.
 */
public class BottomBarItem extends AppCompatTextView {

    /**
     * Takes no icon and reads none of the library's item attributes in this stub, unlike the
     * library's item, which shows an icon above its text.
     */
    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
