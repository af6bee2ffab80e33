/*
 * Subclasses look up their views by id through findView, under a root that is fixed at
 * construction. A found view can also be passed through an Initializer, and the caller keeps
 * whatever that returns.
 */
package com.alrolia.helper;

import android.app.Activity;
import android.view.View;

import com.alrolia.initializer.Initializer;

/**
 * The views of a screen, looked up once inside its content view (or a fragment's root view).
 */
public abstract class ViewHolder {
    private final View root;

    public ViewHolder(Activity activity) {
        this.root = activity.findViewById(android.R.id.content);
    }

    public ViewHolder(View root) {
        this.root = root;
    }

    protected final <V extends View> V findView(int id) {
        // The cast to V is unchecked, so a wrong type fails where the caller assigns the result.
        return root.findViewById(id);
    }

    protected final <V extends View, R> R initView(int id, Initializer<V, R> initializer) {
        // A missing id passes null to the initializer.
        return initializer.initialize(findView(id));
    }
}
