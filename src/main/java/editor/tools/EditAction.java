/*
 * Three image edit modes; the static block builds their Kotlin EnumEntries list once through a
 * local variable.
 */
package editor.tools;

public enum EditAction {

    COLOR,
    CROP,
    ROTATE;

    // entries of this enum
    private static final kotlin.enums.EnumEntries<EditAction> editOptions;

    static {
        kotlin.enums.EnumEntries<EditAction> eo = kotlin.enums.EnumEntriesKt.enumEntries(values());
        editOptions = eo;
    }
}
