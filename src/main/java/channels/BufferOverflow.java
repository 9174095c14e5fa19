/*
 * Overflow policies read by ChannelBuilder.Factory, which uses SUSPEND as its default.
 */
package channels;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
