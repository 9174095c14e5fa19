/*
 * Enum with two custom filter kinds; its static block wraps values() in a Kotlin EnumEntries list
 * kept in ALL_VALUES.
 */
package app.filter8;


public enum CustomFilterType {
    CUSTOM_TIME,
    CUSTOM_SIZE;

    private static final kotlin.enums.EnumEntries ALL_VALUES;

    static {
        CustomFilterType[] values = values();
        kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values);
        ALL_VALUES = entries;
    }
}
