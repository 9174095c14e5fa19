/*
 * Enumerates four message keys, each carrying its string form for getValue; lookup holds every
 * constant as a Kotlin EnumEntries list in declaration order.
 */
package com.belnonex.evmelix.synced_folder.protocol;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum MessageKey {
    NAME("name"),
    ARGS("args"),
    EVENT("event"),
    CODE("code");

    private static final EnumEntries<MessageKey> lookup = EnumEntriesKt.enumEntries(values());
    private final String value;

    MessageKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
