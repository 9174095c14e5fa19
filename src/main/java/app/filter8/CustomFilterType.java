package app.filter8;

import Zr.b_2;

public enum CustomFilterType {
    CUSTOM_TIME,
    CUSTOM_SIZE;

    /**
     * Holds the enum constants in declaration order.
     */
    private static final Zr.a_2 ALL_VALUES;

    static {
        CustomFilterType[] values = values();
        Zr.a_2 entries = b_2.a(values);
        ALL_VALUES = entries;
    }
}
