/*
 * alpha and translationY set the view's values at once, and getAnimator animates from them. For
 * example, of(v).alpha(0f).translationY(40f).getAnimator().alpha(1f).translationY(0f) fades v in
 * while it rises 40 pixels.
 */
package com.alrolia.chained;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * A view's animation set up in steps: the values it starts from, then its animator for the values
 * it goes to.
 */
public final class ViewAnimate {

    private final View view;

    private ViewAnimate(View view) {
        this.view = view;
    }

    public static ViewAnimate of(View view) {
        return new ViewAnimate(view);
    }

    public ViewAnimate alpha(float alpha) {
        view.setAlpha(alpha);
        return this;
    }

    public ViewAnimate translationY(float translationY) {
        view.setTranslationY(translationY);
        return this;
    }

    public ViewPropertyAnimator getAnimator() {
        return view.animate();
    }
}
