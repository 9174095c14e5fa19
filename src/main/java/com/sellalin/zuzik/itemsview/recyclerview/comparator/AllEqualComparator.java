/*
 * Comparator that treats every pair as equal, so a stable sort using it leaves the input order
 * unchanged.
 */
package com.sellalin.zuzik.itemsview.recyclerview.comparator;

import java.util.Comparator;

public class AllEqualComparator<T> implements Comparator<T> {

    /**
     * One shared raw instance serves every T, because compare never reads its arguments.
     */
    private static final AllEqualComparator INSTANCE = new AllEqualComparator();

    public static <T> AllEqualComparator<T> getInstance() {
        return INSTANCE;
    }

    private AllEqualComparator() {}

    @Override
    public int compare(T o1, T o2) {
        return 0;
    }
}
