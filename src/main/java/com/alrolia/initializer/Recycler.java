/*
 * Attaches the given layout manager and adapter to the RecyclerView at construction, and keeps all
 * three as final fields.
 */
package com.alrolia.initializer;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list as a screen keeps it: the view with its layout manager and adapter, which it is given.
 */
public class Recycler<LM extends RecyclerView.LayoutManager, A extends RecyclerView.Adapter> {

    public final RecyclerView view;
    public final LM layoutManager;
    public final A adapter;

    public Recycler(RecyclerView view, LM layoutManager, A adapter) {
        this.view = view;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
        // The layout manager is set before the adapter. A null for either leaves that part of the
        // list unset.
        view.setLayoutManager(layoutManager);
        view.setAdapter(adapter);
    }
}
