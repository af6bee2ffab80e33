/*
 * Builds a Recycler from a new vertical LinearLayoutManager and the adapter given through chained
 * setters. The context is stored only to create that manager.
 */
package com.alrolia.initializer;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.why94.recycler.RecyclerAdapter;

/**
 * Gives a list a vertical layout manager and the adapter.
 */
public class SimpleRecyclerInitializer implements ViewInitializer<RecyclerView, Recycler<LinearLayoutManager, RecyclerAdapter>> {

    private Context context;
    private RecyclerAdapter adapter;

    @Override
    public Recycler<LinearLayoutManager, RecyclerAdapter> initialize(RecyclerView view) {
        // A new manager is made on every call, since a layout manager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        view.setLayoutManager(layoutManager);
        view.setAdapter(adapter);
        return new Recycler<>(view, layoutManager, adapter);
    }

    public SimpleRecyclerInitializer setContext(Context context) {
        this.context = context;
        return this;
    }

    public SimpleRecyclerInitializer setAdapter(RecyclerAdapter adapter) {
        this.adapter = adapter;
        return this;
    }
}
