/*
 * Collapsible container: setExpanded moves fraction to 0 or 1, either at once or through a
 * ValueAnimator. Every change asks for layout, so onMeasure scales the measured height by the
 * fraction.
 */
package com.alrolia.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that folds its content away or unfolds it, at once or over a duration in which its
 * height follows the content's.
 */
public class ExpandableLayout extends FrameLayout {

    /** How much of the content's height shows: 0 folded, 1 unfolded. */
    private float fraction = 1f;
    private ValueAnimator animator;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, 0);
    }

    public void setExpanded(boolean expanded, int duration) {
        if (animator != null) {
            // Cancelling leaves fraction where it stood, and the new animation starts there, so
            // reversing midway continues from, say, 0.6.
            animator.cancel();
        }
        float target = expanded ? 1f : 0f;
        if (duration <= 0) {
            setFraction(target);
            return;
        }
        animator = ValueAnimator.ofFloat(fraction, target).setDuration(duration);
        animator.addUpdateListener(animation -> setFraction((float) animation.getAnimatedValue()));
        animator.start();
    }

    private void setFraction(float fraction) {
        this.fraction = fraction;
        // GONE only at exactly 0, so a folded layout takes no space; any other value shows it.
        setVisibility(fraction == 0f ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Content 200 px high at fraction 0.25 measures 50 px; the width is untouched.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * fraction));
    }
}
