/*
 * The window is stretched to the whole screen with a transparent background, and onCreate builds a
 * FrameLayout container holding the inflated layout. show runs animateShow after the dialog is up.
 * dismiss runs animateDismiss and calls Dialog.dismiss only from its end action, and only while
 * the dialog is still showing. A subclass that overrides animateDismiss must run the given
 * Runnable, or the dialog stays up.
 */
package com.alrolia.popups;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * A popup over the whole screen: its layout lies on a dimmed container (tapping the container
 * closes it). Showing fades the container in and dismissing fades it out; subclasses override the
 * two animations to move their content themselves.
 */
public class Popups extends Dialog {

    @LayoutRes
    private final int layoutId;
    private FrameLayout container;
    private View contentView;

    public Popups(Context context, @LayoutRes int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(getContext());
        container.setBackgroundColor(0x99000000);
        // Tapping the dim area closes the popup. The content is made clickable below so that taps
        // on it are consumed there and never reach the container.
        container.setOnClickListener(v -> dismiss());
        contentView = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
        contentView.setClickable(true);
        container.addView(contentView);
        setContentView(container);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void show() {
        super.show();
        animateShow(container, contentView);
    }

    @Override
    public void dismiss() {
        // Before onCreate has run there are no views to fade, and a popup that is not showing has
        // nothing to fade out, so it closes at once.
        if (container == null || !isShowing()) {
            super.dismiss();
            return;
        }
        animateDismiss(container, contentView, () -> {
            // The end action runs after the fade, by which time the dialog may already be closed;
            // this keeps the real dismiss to a dialog still on screen.
            if (isShowing()) {
                Popups.super.dismiss();
            }
        });
    }

    protected void animateShow(View targetView, View alignerView) {
        for (View view : new View[]{targetView, alignerView}) {
            if (view != null) {
                view.setAlpha(0f);
                view.animate().alpha(1f).start();
            }
        }
    }

    /** Runs dismissAction once the container has faded out. */
    protected void animateDismiss(View targetView, View alignerView, Runnable dismissAction) {
        if (alignerView != null) {
            alignerView.animate().alpha(0f).start();
        }
        targetView.animate().alpha(0f).withEndAction(dismissAction).start();
    }
}
