/*
 * Orders ItemWrappers by passing their wrapped items to the given comparator, so wrappers sort
 * exactly as their items would; the select flags play no part.
 */
package com.sellalin.zuzik.itemsview.recyclerview;

import java.util.Comparator;

public class ItemWrapperComparator<T> implements Comparator<ItemWrapper<T>> {

    private final Comparator<T> comparator;

    public ItemWrapperComparator(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public int compare(ItemWrapper<T> o1, ItemWrapper<T> o2) {
        return comparator.compare(o1.getItem(), o2.getItem());
    }
}
