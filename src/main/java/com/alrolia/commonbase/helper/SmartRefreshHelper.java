package com.alrolia.commonbase.helper;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class SmartRefreshHelper {
    private final boolean refreshEnabled;
    private final boolean loadMoreEnabled;
    private final boolean autoLoadMore;
    private final int startPage;
    private final int pageSize;
    private final Callback callback;
    private boolean started;
    private boolean bound;
    private boolean noMoreData;

    private SmartRefreshLayout refreshLayout;
    private int currentPage;
    static {

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader header = new ClassicsHeader(context);
                header.b(12.0f);
                header.c(10.0f);
                header.a(16.0f);
                return header;
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.b(12.0f);
                footer.a(16.0f);
                return footer;
            }
        });
    }
    public SmartRefreshHelper(Callback callback) {
        this.refreshEnabled = callback.isRefreshEnabled();
        this.loadMoreEnabled = callback.isLoadMoreEnabled();
        this.autoLoadMore = callback.isAutoLoadMore();
        this.startPage = callback.getStartPage();
        this.pageSize = callback.getPageSize();
        this.callback = callback;
    }

    public void bind(SmartRefreshLayout refreshLayout) {
        if(!bound) {
            bound = true;
            this.refreshLayout = refreshLayout;
            if (this.refreshEnabled) {
                this.refreshLayout.h(true);
                this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        refresh();
                    }
                });
            }  else {
                this.refreshLayout.h(false);
            }

            if (this.loadMoreEnabled) {
                this.refreshLayout.f(true);
                this.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        loadMore();
                    }
                });
            } else {
                this.refreshLayout.f(false);
            }

            this.refreshLayout.g(this.autoLoadMore);
        }
    }

    public void loadMore() {
        if(started && this.loadMoreEnabled) {
            if(!noMoreData) {
                callback.loadData(false, currentPage, pageSize);
            } else {
                refreshLayout.b();
            }
        }
    }
    public void refresh() {
        if(started && (refreshEnabled || loadMoreEnabled)) {
            if(refreshLayout != null) {
                refreshLayout.i(false);
            }
            noMoreData = false;
            currentPage = startPage;
            callback.loadData(true, currentPage, pageSize);
        }
    }

    public void start() {
        if(!started) {
            started = true;
            if (this.refreshEnabled || this.loadMoreEnabled) {
                refresh();
            } else {
                callback.loadData(true, startPage, pageSize);
            }
        }
    }

    public interface Callback {
        boolean isRefreshEnabled();
        boolean isLoadMoreEnabled();
        boolean isAutoLoadMore();
        int getStartPage();
        int getPageSize();
        void loadData(boolean isRefresh, int page, int pageSize);
    }
}
