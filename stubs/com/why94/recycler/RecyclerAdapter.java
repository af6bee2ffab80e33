package com.why94.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for why94's RecyclerAdapter (an unpublished variant; not served), with the members the app
 * calls. Each row is a data item and the Holder class that shows it; the adapter creates holders by
 * reflection, handing the host object to holders that are inner classes of it. Between
 * beginTransaction() and apply(...) changes are collected and then dispatched as a difference.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.Holder<Object>> {

    private final Object host;
    private final List<Class<?>> holderTypes = new ArrayList<>();
    private List<Row> rows = new ArrayList<>();
    private List<Row> before;

    public RecyclerAdapter() {
        this.host = null;
    }

    /** The type parameter only lets Kotlin write RecyclerAdapter&lt;Any&gt;(host) as well as RecyclerAdapter(host). */
    public <T> RecyclerAdapter(T host) {
        this.host = host;
    }

    public <T> void add(Class<? extends Holder<T>> holder, T data) {
        rows.add(new Row(holder, data));
        if (before == null) notifyItemInserted(rows.size() - 1);
    }

    public <T> void add(Class<? extends Holder<T>> holder, List<T> data) {
        int start = rows.size();
        for (T item : data) rows.add(new Row(holder, item));
        if (before == null) notifyItemRangeInserted(start, data.size());
    }

    /** Removes the rows from index from (inclusive) to to (exclusive). */
    public void remove(int from, int to) {
        rows.subList(from, to).clear();
        if (before == null) notifyItemRangeRemoved(from, to - from);
    }

    public void clear() {
        int count = rows.size();
        rows.clear();
        if (before == null) notifyItemRangeRemoved(0, count);
    }

    public boolean isEmpty() {
        return rows.isEmpty();
    }

    public void beginTransaction() {
        before = new ArrayList<>(rows);
    }

    /** Ends the transaction: rows of a holder class with a comparator are matched by it, others by identity. */
    public void apply(DifferenceComparator<?>[] comparators) {
        final List<Row> old = before;
        before = null;
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return rows.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                Row a = old.get(oldPosition), b = rows.get(newPosition);
                if (a.holder != b.holder) return false;
                DifferenceComparator<Object> comparator = comparator(a.holder);
                return comparator == null ? a.data == b.data : comparator.areItemsTheSame(a.data, b.data);
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return comparator(rows.get(newPosition).holder) == null;
            }

            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                Row b = rows.get(newPosition);
                return comparator(b.holder).getChangePayload(old.get(oldPosition).data, b.data);
            }

            @SuppressWarnings("unchecked")
            private DifferenceComparator<Object> comparator(Class<?> holder) {
                for (DifferenceComparator<?> comparator : comparators) {
                    if (comparator.holder == holder) return (DifferenceComparator<Object>) comparator;
                }
                return null;
            }
        }).dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> holder = rows.get(position).holder;
        if (!holderTypes.contains(holder)) holderTypes.add(holder);
        return holderTypes.indexOf(holder);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Holder<Object> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<?> type = holderTypes.get(viewType);
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            Object[] args = new Object[types.length];
            boolean fits = !constructor.isSynthetic();
            for (int i = 0; i < types.length && fits; i++) {
                args[i] = types[i].isInstance(parent) ? parent : host;
                fits = types[i].isInstance(args[i]);
            }
            if (fits) {
                try {
                    constructor.setAccessible(true);
                    return (Holder<Object>) constructor.newInstance(args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + type, e);
                }
            }
        }
        throw new IllegalStateException("no constructor of " + type + " takes the parent (and " + host + ")");
    }

    @Override
    public void onBindViewHolder(@NonNull Holder<Object> holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull Holder<Object> holder, int position, @NonNull List<Object> payloads) {
        holder.data = rows.get(position).data;
        holder.onBind(position, holder.data, payloads);
    }

    private static final class Row {
        final Class<?> holder;
        final Object data;

        Row(Class<?> holder, Object data) {
            this.holder = holder;
            this.data = data;
        }
    }

    /** Shows one row's data; a holder is constructed with the parent (and its host when it is an inner class). */
    public abstract static class Holder<T> extends RecyclerView.ViewHolder {

        protected T data;

        public Holder(ViewGroup parent, int layout) {
            this(parent, LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        public Holder(ViewGroup parent, View view) {
            super(view);
        }

        public Holder(ViewGroup parent) {
            this(parent, new View(parent.getContext()));
        }

        /** A full bind (no payloads) or one bind per payload. */
        protected void onBind(int position, T data, List<Object> payloads) {
            if (payloads.isEmpty()) {
                onBind(position, data, (Object) null);
            }
            for (Object payload : payloads) {
                onBind(position, data, payload);
            }
        }

        /** payload is null for a full bind. */
        protected void onBind(int position, T data, Object payload) {
            onBind(position, data);
        }

        protected void onBind(int position, T data) {
        }
    }

    /** Tells whether an old and a new row of one holder class show the same item, and what changed. */
    public abstract static class DifferenceComparator<T> {

        final Class<?> holder;

        public DifferenceComparator(Class<? extends Holder<?>> holder) {
            this.holder = holder;
        }

        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public Object getChangePayload(T oldItem, T newItem) {
            return null;
        }
    }
}
