/*
 * Three-valued state, NONE, MANUAL or OTHER, read and written through StateHolder.
 */
package app.network.state;

public enum DownloadState {

    NONE,
    MANUAL,
    OTHER

    ;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

}
