/*
 * Base recycler item holder that adds typed view lookup in the item view, a hook that passes a
 * looked-up view through an Initializer, payload tests for partial rebinds, and color lookup
 * through the item's resources.
 */
package com.alrolia.helper;

import android.view.View;
import android.view.ViewGroup;

import com.alrolia.initializer.Initializer;
import com.alrolia.utils.BitUtils;
import com.why94.recycler.RecyclerAdapter;

public class RecyclerHolder<T> extends RecyclerAdapter.Holder<T> {
    public RecyclerHolder(ViewGroup parent, int resource) {
        super(parent, resource);
    }

    public RecyclerHolder(ViewGroup parent, View view) {
        super(parent, view);
    }

    public RecyclerHolder(ViewGroup parent) {
        super(parent);
    }

    protected final <V extends View> V view(int id) {
        return this.itemView.findViewById(id);
    }

    protected final <V extends View, R> R initView(int id, Initializer<V, R> initializer) {
        return initializer.initialize(view(id));
    }

    protected boolean payload(Object payload) {
        return payload == null;
    }

    protected boolean payload(Object payload, int value) {
        // A null payload (a full bind) always matches. An Integer payload matches when
        // BitUtils.hasFlags accepts it with value, and any other payload type never matches.
        return payload == null || ((payload instanceof Integer) && BitUtils.hasFlags(((Integer) payload).intValue(), value));
    }

    protected final int color(int id) {
        return this.itemView.getResources().getColor(id);
    }
}
