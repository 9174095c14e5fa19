/*
 * Enum with two callback kinds, UPLOAD and SHARE; getEntries returns them as a Kotlin EnumEntries
 * list.
 */
package app.widget.importer;

public enum CallbackType {
    UPLOAD,
    SHARE;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
