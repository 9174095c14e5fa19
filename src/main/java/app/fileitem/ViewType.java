/*
 * Defines the list view types; the only constant, ITEM, carries code 80001.
 */
package app.fileitem;

public enum ViewType {
    ITEM(80001);

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int code;

    ViewType(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
