/*
 * ItemEquality that reports no two items as equal, not even the same object or two nulls.
 */
package com.sellalin.zuzik.itemsview.recyclerview.item_equality;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemEquality;

public class AllNotEqualItemEquality<T> implements ItemEquality<T> {

    /**
     * One raw instance is shared for every T, since isEqual never reads its arguments.
     */
    private static final AllNotEqualItemEquality INSTANCE = new AllNotEqualItemEquality();

    public static <T> AllNotEqualItemEquality<T> getInstance() {
        return INSTANCE;
    }

    private AllNotEqualItemEquality() {}

    @Override
    public boolean isEqual(T o1, T o2) {
        return false;
    }
}
