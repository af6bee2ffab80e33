/*
 * Connects a SmartRefreshLayout's refresh and load-more gestures to a Callback that performs the
 * loading, while tracking the page number. The constructor copies the callback's settings, bind
 * attaches the layout once, and start marks the helper live and issues the first load. After that,
 * refresh restarts paging at the start page and loadMore requests the next page. The static block
 * gives every SmartRefreshLayout in the process the same classic header and footer styling.
 */
package com.alrolia.commonbase.helper;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class SmartRefreshHelper {
    private final boolean refreshEnabled;
    private final boolean loadMoreEnabled;
    private final boolean autoLoadMore;
    private final int startPage;
    private final int pageSize;
    private final Callback callback;
    /**
     * Gates refresh and loadMore, so gestures or calls before start() trigger no load.
     */
    private boolean started;
    private boolean bound;
    private boolean noMoreData;

    private SmartRefreshLayout refreshLayout;
    /**
     * Last page requested; refresh sets it to startPage and loadMore increments it.
     */
    private int currentPage;
    static {

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Registered once, when this class initializes, for every SmartRefreshLayout that
                // falls back to the default header; the footer creator below works the same way.
                ClassicsHeader header = new ClassicsHeader(context);
                header.setTextSizeTitle(12.0f);
                header.setTextSizeTime(10.0f);
                header.setDrawableSize(16.0f);
                return header;
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setTextSizeTitle(12.0f);
                footer.setDrawableSize(16.0f);
                return footer;
            }
        });
    }
    /**
     * Settings are copied here, so changes in what the callback returns later are not seen.
     */
    public SmartRefreshHelper(Callback callback) {
        this.refreshEnabled = callback.isRefreshEnabled();
        this.loadMoreEnabled = callback.isLoadMoreEnabled();
        this.autoLoadMore = callback.isAutoLoadMore();
        this.startPage = callback.getStartPage();
        this.pageSize = callback.getPageSize();
        this.callback = callback;
    }

    /**
     * Only the first call takes effect; a later call, even with another layout, is ignored.
     */
    public void bind(SmartRefreshLayout refreshLayout) {
        if(!bound) {
            bound = true;
            this.refreshLayout = refreshLayout;
            if (this.refreshEnabled) {
                this.refreshLayout.setEnableRefresh(true);
                this.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        refresh();
                    }
                });
            }  else {
                this.refreshLayout.setEnableRefresh(false);
            }

            if (this.loadMoreEnabled) {
                this.refreshLayout.setEnableLoadMore(true);
                this.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        loadMore();
                    }
                });
            } else {
                this.refreshLayout.setEnableLoadMore(false);
            }

            // Passes the callback's isAutoLoadMore setting to the layout.
            this.refreshLayout.setEnableAutoLoadMore(this.autoLoadMore);
        }
    }

    public void loadMore() {
        // Needs both start() and a bound layout, because the no-more-data branch calls
        // refreshLayout.
        if(started && this.loadMoreEnabled) {
            if(!noMoreData) {
                // The pre-increment keeps pages consecutive: with startPage 1, the first refresh
                // asks for page 1, then load-more asks for 2, then 3.
                callback.loadData(false, ++currentPage, pageSize);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
    public void refresh() {
        if(started && (refreshEnabled || loadMoreEnabled)) {
            // start() may run before bind(), so the layout can still be null here.
            if(refreshLayout != null) {
                refreshLayout.setNoMoreData(false);
            }
            noMoreData = false;
            // Resets paging: after loading pages 1 to 3, a refresh asks for page 1 again.
            currentPage = startPage;
            callback.loadData(true, currentPage, pageSize);
        }
    }

    public void start() {
        if(!started) {
            // Set before refresh(), which itself checks started.
            started = true;
            if (this.refreshEnabled || this.loadMoreEnabled) {
                refresh();
            } else {
                // With both gestures off, this single load uses startPage directly and leaves
                // currentPage untouched.
                callback.loadData(true, startPage, pageSize);
            }
        }
    }

    /**
     * The implementer supplies the fixed settings and does the actual loading; isRefresh is true
     * for a first-page load and false for a following page.
     */
    public interface Callback {
        boolean isRefreshEnabled();
        boolean isLoadMoreEnabled();
        boolean isAutoLoadMore();
        int getStartPage();
        int getPageSize();
        void loadData(boolean isRefresh, int page, int pageSize);
    }
}
