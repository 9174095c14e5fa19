/*
 * Three delete error kinds, plus Kotlin's cached EnumEntries view built from values().
 */
package app.delete;

public enum DeleteError {
    NOT_FOUND_ON_SERVER,
    ACCESS_DENIED,
    OTHER;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
