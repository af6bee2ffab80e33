/*
 * Marker for lists that both refresh and load further pages.
 */
package com.alrolia.commonbase.interfaces;

public interface IRefreshLoadMoreAble {
    void loadData(boolean isRefresh, int page, int pageSize);
}
