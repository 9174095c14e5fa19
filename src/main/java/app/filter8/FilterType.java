package app.filter8;

import Zr.b_2;

public enum FilterType {
    FILTER_BY_CATEGORY,
    FILTER_BY_SIZE,
    FILTER_BY_TIME;

    /**
     * Holds the filter types in declaration order.
     */
    private static final Zr.a_2 ALL_VALUES;

    static {
        FilterType[] values = values();
        Zr.a_2 entries = b_2.a(values);
        ALL_VALUES = entries;
    }
}
