/*
 * Base class for sorting a list in place with a comparator chosen by SortType.
 */
package com.belnonex.evmelix.core.utils.file_view_display_params;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class Sorter<T> {

    public abstract Comparator<T> getComparator(SortType sortType);

    public void sort(List<T> items, SortType sortType) {
        // Collections.sort is stable and modifies the list, which must support set.
        Collections.sort(items, getComparator(sortType));
    }
}
