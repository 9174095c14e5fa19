/*
 * Enum of three filter kinds (category, size, time); its static block wraps values() in a Kotlin
 * EnumEntries list held in ALL_VALUES.
 */
package app.filter8;


public enum FilterType {
    FILTER_BY_CATEGORY,
    FILTER_BY_SIZE,
    FILTER_BY_TIME;

    private static final kotlin.enums.EnumEntries ALL_VALUES;

    static {
        FilterType[] values = values();
        kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values);
        ALL_VALUES = entries;
    }
}
