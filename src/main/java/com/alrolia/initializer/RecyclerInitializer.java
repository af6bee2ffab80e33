/*
 * Collects a layout manager and an adapter through chained setters. When initialize runs, it
 * builds a Recycler that attaches them to the view.
 */
package com.alrolia.initializer;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives a list the layout manager and adapter set here.
 */
public class RecyclerInitializer<LM extends RecyclerView.LayoutManager, A extends RecyclerView.Adapter>
        implements ViewInitializer<RecyclerView, Recycler<LM, A>> {

    private LM layoutManager;
    private A adapter;

    @Override
    public Recycler<LM, A> initialize(RecyclerView view) {
        // Parts that were never set stay null and pass through. Each call builds a new Recycler
        // from the current values.
        return new Recycler<>(view, layoutManager, adapter);
    }

    public RecyclerInitializer<LM, A> layoutManager(LM layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public RecyclerInitializer<LM, A> adapter(A adapter) {
        this.adapter = adapter;
        return this;
    }
}
