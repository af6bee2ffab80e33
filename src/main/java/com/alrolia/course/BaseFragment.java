/*
 * Inflates the fragment's layout once and keeps it behind a soft reference, so a recreated view
 * hierarchy can reuse the same view. The hooks run in a fixed order: initArguments in onCreate,
 * then initView and initData in onViewCreated. initView and initData run only once for each newly
 * inflated view.
 */
package com.alrolia.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxFragment;

import java.lang.ref.SoftReference;

public abstract class BaseFragment extends RxFragment {
    private final int layoutId;

    /**
     * A soft reference lets the system reclaim the view when memory is low; after that, get()
     * returns null and onCreateView inflates a new view.
     */
    private SoftReference<View> cachedView;
    /**
     * Belongs to the view currently cached, not to the fragment's whole life.
     */
    private boolean initialized = false;

    public BaseFragment() {
        this(0);
    }

    public BaseFragment(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With the no-argument constructor, layoutId is 0 and this method supplies no view.
        if (layoutId == 0) return null;
        View view = cachedView != null ? cachedView.get() : null;
        if (view == null) {
            view = inflater.inflate(layoutId, container, false);
            cachedView = new SoftReference<>(view);
            // A fresh view has had no setup, so the flag is cleared and onViewCreated runs
            // initView and initData on it; a reused view skips them and keeps its earlier state.
            initialized = false;
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The guard stops a cached view that is handed back again from being set up a second time.
        if (!initialized) {
            initialized = true;
            initView(view);
            initData();
        }
    }

    /**
     * 初始化 Fragment 的参数。
     *
     * @param bundle 从 getArguments() 中获取的参数
     */
    protected void initArguments(Bundle bundle) {
    }

    /**
     * 初始化视图。
     *
     * @param view 缓存视图
     */
    protected void initView(View view) {
    }

    /**
     * 初始化数据。
     */
    protected void initData() {
    }
}
