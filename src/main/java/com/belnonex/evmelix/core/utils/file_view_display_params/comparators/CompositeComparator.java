package com.belnonex.evmelix.core.utils.file_view_display_params.comparators;

import java.util.Comparator;

/**
 * Compares with each comparator in turn; the first one that tells the two apart decides.
 */
public class CompositeComparator<T> implements Comparator<T> {
    private final Comparator<T>[] comparators;

    @SafeVarargs
    public CompositeComparator(Comparator<T>... comparators) {
        this.comparators = comparators;
    }

    @Override
    public int compare(T first, T second) {
        for (Comparator<T> comparator : comparators) {
            int result = comparator.compare(first, second);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
