/*
 * Clicks are wired in onFinishInflate, so only inflated children respond; tapping the selected
 * child does nothing, and a tapped child is cast to BottomBarItem when a listener is set.
 */
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for chaychan's BottomBarLayout library (served only by JitPack): a row of BottomBarItems,
 * the first one selected; tapping another selects it and tells the listener the old and new positions.
 */
public class BottomBarLayout extends LinearLayout {

    private int currentItem;
    private OnItemSelectedListener listener;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setSelected(i == currentItem);
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
        }
    }

    private void select(int position) {
        if (position == currentItem) {
            return;
        }
        int previous = currentItem;
        currentItem = position;
        getChildAt(previous).setSelected(false);
        getChildAt(position).setSelected(true);
        if (listener != null) {
            listener.onItemSelected((BottomBarItem) getChildAt(position), previous, position);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }
}
