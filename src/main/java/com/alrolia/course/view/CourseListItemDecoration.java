/*
 * Reserves a fixed gap before every item except the first in a RecyclerView, and can paint those
 * gaps. getItemOffsets reserves space above the item (vertical) or to its left (horizontal).
 * onDraw fills exactly that strip, so both methods must keep the same rule for which items get a
 * gap.
 */
package com.alrolia.course.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * A gap of spaceDp between the items of a list laid out in the orientation (RecyclerView.HORIZONTAL
 * or VERTICAL), filled with the colour (0: left clear).
 */
public class CourseListItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int space;
    private final int orientation;

    public CourseListItemDecoration(@ColorInt int color, int spaceDp, int orientation) {
        this.paint.setColor(color);
        // Converted to pixels once, at construction.
        this.space = SizeUtils.dp2px(spaceDp);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no gap. Neither does a view without an adapter position (NO_POSITION,
        // which is -1).
        if (parent.getChildAdapterPosition(view) > 0) {
            if (orientation == RecyclerView.VERTICAL) {
                outRect.top = space;
            } else {
                outRect.left = space;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Colour 0 has zero alpha, and a transparent paint would draw nothing, so the loop is
        // skipped.
        if (paint.getAlpha() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The same rule as getItemOffsets, so only reserved strips are painted.
            if (parent.getChildAdapterPosition(child) <= 0) {
                continue;
            }
            if (orientation == RecyclerView.VERTICAL) {
                // The strip spans the child's width and ends at its top edge. With a space of 8 px
                // and a child top of 100, it covers 92 to 100.
                c.drawRect(child.getLeft(), child.getTop() - space, child.getRight(), child.getTop(), paint);
            } else {
                // The strip spans the child's height and ends at its left edge.
                c.drawRect(child.getLeft() - space, child.getTop(), child.getLeft(), child.getBottom(), paint);
            }
        }
    }
}
