/*
 * Contract met by both the grid and linear layout managers: visible-range queries, scrolling to a
 * position with an offset, and a single layout listener.
 */
package com.sellalin.zuzik.itemsview.recyclerview.layout_manager;

public interface ItemViewLayoutManager {

    int findFirstVisibleItemPosition();
    int findLastVisibleItemPosition();
    void scrollToPositionWithOffset(int position, int offset);

    void setOnLayoutChildrenObservable(OnLayoutChildrenListener listener);
}
