/*
 * Immutable sort option: string resource ids for the from and to labels plus the sort type it
 * selects.
 */
package com.belnonex.evmelix.dialogs.stylized.sort;

import com.belnonex.evmelix.core.dialogs.stylized.sort.BaseRadioItem;

class EvmeLixSortItem<ItemType> implements BaseRadioItem<ItemType> {

    private final int from;
    /**
     * R.string.empty_string here makes the adapter hide the arrow.
     */
    private final int to;
    private final ItemType sortType;

    EvmeLixSortItem(int from, int to, ItemType sortType) {
        this.from = from;
        this.to = to;
        this.sortType = sortType;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    @Override
    public ItemType getType() {
        return sortType;
    }
}
