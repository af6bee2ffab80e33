/*
 * Marker for lists that only reload, with no paging.
 */
package com.alrolia.commonbase.interfaces;

public interface IRefreshAble {
    void refresh();
}
