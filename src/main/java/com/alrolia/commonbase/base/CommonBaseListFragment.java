/*
 * Drives a RecyclerView list with optional pull-to-refresh and paged loading. onInitView wires the
 * optional recycler_view and smart_refresh views. When the refresh layout exists, it builds a
 * SmartRefreshHelper with this fragment as the callback, and onPostViewCreated starts that helper
 * to fire the first load. A subclass turns the refresh and load-more gestures on by implementing
 * marker interfaces, and loadData routes each helper request to the matching interface method.
 */
package com.alrolia.commonbase.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrolia.commonbase.R;
import com.alrolia.commonbase.helper.SmartRefreshHelper;
import com.alrolia.commonbase.interfaces.ILoadMoreAble;
import com.alrolia.commonbase.interfaces.IRefreshAble;
import com.alrolia.commonbase.interfaces.IRefreshLoadMoreAble;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.why94.recycler.RecyclerAdapter;

public abstract class CommonBaseListFragment extends CommonBaseFragment implements SmartRefreshHelper.Callback {
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerAdapter adapter;
    protected SmartRefreshLayout smartRefreshLayout;
    protected SmartRefreshHelper refreshHelper;
    public CommonBaseListFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Only the helper triggers loading, so a layout without smart_refresh gets no automatic first
     * load.
     */
    @Override
    protected void onPostViewCreated() {
        if(refreshHelper != null) {
            refreshHelper.start();
        }
    }

    /**
     * Called once from onInitView, before createLayoutManager; override to supply a different
     * adapter.
     */
    public RecyclerAdapter createAdapter() {
        return new RecyclerAdapter(this);
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void onInitView(View v, Bundle savedInstanceState) {
        // Both views are optional: a missing or differently typed view leaves its fields null.
        View view = v.findViewById(R.id.recycler_view);
        if(view instanceof RecyclerView) {
            this.recyclerView = (RecyclerView) view;
            this.adapter = createAdapter();
            this.recyclerView.setAdapter(adapter);
            this.layoutManager = createLayoutManager();
            this.recyclerView.setLayoutManager(layoutManager);
        }

        View smart = v.findViewById(R.id.smart_refresh);
        if(smart instanceof SmartRefreshLayout) {
            this.smartRefreshLayout = (SmartRefreshLayout) smart;
            // The helper reads the enabled flags and paging values from this fragment once, in its
            // constructor.
            this.refreshHelper = new SmartRefreshHelper(this);
            this.refreshHelper.bind(smartRefreshLayout);
        }
    }

    /**
     * Final and based on instanceof, so the answer never changes after the helper has taken its
     * snapshot.
     */
    @Override
    public final boolean isRefreshEnabled() {
        return this instanceof IRefreshLoadMoreAble || this instanceof IRefreshAble;
    }

    @Override
    public final boolean isLoadMoreEnabled() {
        return this instanceof IRefreshLoadMoreAble || this instanceof ILoadMoreAble;
    }

    @Override
    public final void loadData(boolean isRefresh, int page, int pageSize) {
        // IRefreshLoadMoreAble wins if several are implemented. With only ILoadMoreAble, the
        // helper's first load at the start page arrives here as loadMore(1, 20) and the next
        // scroll as loadMore(2, 20).
        if(this instanceof IRefreshLoadMoreAble) {
            ((IRefreshLoadMoreAble)this).loadData(isRefresh, page, pageSize);
        } else if(this instanceof IRefreshAble) {
            ((IRefreshAble)this).refresh();
        } else if(this instanceof ILoadMoreAble) {
            ((ILoadMoreAble)this).loadMore(page, pageSize);
        }
    }

    /**
     * Defaults of page 1 and 20 rows per page; override either before onInitView runs, since the
     * helper copies them there.
     */
    @Override
    public int getStartPage() {
        return 1;
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public boolean isAutoLoadMore() {
        return true;
    }
}
