/*
 * Seven file categories, with a private entries list built from values().
 */
package search.model;

public enum FileCategory {
    ARCHIVE,
    AUDIO,
    CODE,
    IMAGE,
    OFFICE,
    SOFTWARE,
    VIDEO;

    private static final kotlin.enums.EnumEntries categoryIndex = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
