/*
 * A chained setter stores an optional click listener. initialize attaches it to the found view and
 * returns the same view.
 */
package com.alrolia.initializer;

import android.view.View;

/**
 * Gives the view the click listener, if one was set, and gives the view back.
 */
public class SimpleViewInitializer<V extends View> implements Initializer<V, V> {

    private View.OnClickListener onClickListener;

    @Override
    public V initialize(V view) {
        // Without a stored listener, any listener the view already has is left in place.
        if (onClickListener != null) {
            view.setOnClickListener(onClickListener);
        }
        // A null view is returned as null when no listener is set, but throws when one is.
        return view;
    }

    public SimpleViewInitializer<V> setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }
}
