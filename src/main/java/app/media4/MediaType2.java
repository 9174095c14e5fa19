/*
 * Lists four media categories; entries caches values() as Kotlin EnumEntries.
 */
package app.media4;

public enum MediaType2 {
    IMAGE,
    AUDIO,
    VIDEO,
    FILES;
    

    private static final kotlin.enums.EnumEntries<MediaType2> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
