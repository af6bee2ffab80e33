/*
 * Something that fetches one more page of results, pageSize items per page.
 */
package com.alrolia.commonbase.interfaces;

public interface ILoadMoreAble {
    void loadMore(int page, int pageSize);
}
