/*
 * Lists the kinds of share, each mapped to the string code that getValue returns; for example,
 * File maps to sharelink.
 */
package app.formats2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShareType {
    Directory("sharedir"),
    File("sharelink"),
    ShareUpload("shareupload"),
    MailUpload("mailupload");

    /**
     * Kotlin enum entries list built once from values().
     */
    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());
    private final String value;

    ShareType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
