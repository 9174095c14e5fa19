/*
 * Two reset choices, AUTODETECT and RESET; entries wraps values() for Kotlin-style entry access.
 */
package app.crop.presenter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ResetMode {
    AUTODETECT,
    RESET;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
