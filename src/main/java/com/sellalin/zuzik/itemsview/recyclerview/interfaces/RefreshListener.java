/*
 * Refresh callback taking a page number and a per-page item limit.
 */
package com.sellalin.zuzik.itemsview.recyclerview.interfaces;

public interface RefreshListener {
    void onRefresh(int page, int limit);
}
