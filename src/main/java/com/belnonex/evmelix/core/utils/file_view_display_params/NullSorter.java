/*
 * A Sorter that ignores the requested SortType and always returns AllEqualComparator's shared
 * instance; one NullSorter serves every element type.
 */
package com.belnonex.evmelix.core.utils.file_view_display_params;

import com.sellalin.zuzik.itemsview.recyclerview.comparator.AllEqualComparator;

import java.util.Comparator;

public class NullSorter<Entity> extends Sorter<Entity> {
    /**
     * The raw type lets getInstance return this single object for any Entity.
     */
    private final static NullSorter INSTANCE = new NullSorter<>();

    public static <Entity> NullSorter<Entity> getInstance() {
        return INSTANCE;
    }

    private NullSorter() {
    }

    @Override
    public Comparator<Entity> getComparator(SortType sortType) {
        return AllEqualComparator.getInstance();
    }
}
