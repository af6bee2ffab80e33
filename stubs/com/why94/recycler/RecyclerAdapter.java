package com.why94.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for why94's RecyclerAdapter (not served; the app uses its own variant of it), with the
 * members the list base fragment calls: an adapter built for a holder owner. Its rows come from
 * add(...), which the question and statistics screens call; until they are in, it holds none.
 */
public class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public RecyclerAdapter(Object holderArg) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException("no rows were added");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
