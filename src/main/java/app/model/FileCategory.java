/*
 * Maps each file category constant to a lowercase text label; DOCUMENT carries "office", not its
 * own name.
 */
package app.model;

public enum FileCategory {
    ARCHIVE("archive"),
    AUDIO("audio"),
    CODE("code"),
    IMAGE("image"),
    PDF("pdf"),
    SLIDE("slide"),
    SOFTWARE("software"),
    SYSTEM("system"),
    SPREADSHEET("spreadsheet"),
    DOCUMENT("office"),
    VIDEO("video"),
    OTHER("other");

    /**
     * Wraps values() in Kotlin's EnumEntries list, keeping declaration order.
     */
    private static final kotlin.enums.EnumEntries<FileCategory> LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String label;

    FileCategory(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
