/*
 * Lists file categories, each carrying a lowercase label that toString returns in place of the
 * constant name.
 */
package app.filetype;

public enum FileCategory
{
    ARCHIVE("archive"),
    AUDIO("audio"),
    CODE("code"),
    IMAGE("image"),
    OFFICE("office"),
    SOFTWARE("software"),
    VIDEO("video"),
    OTHER("other"),
    DIRECTORY("directory");

    private static final kotlin.enums.EnumEntries<FileCategory> byLabel = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String label;

    FileCategory(String label)
    {
        this.label = label;
    }

    @Override
    public String toString()
    {
        // For example, IMAGE prints as "image".
        return label;
    }

}
