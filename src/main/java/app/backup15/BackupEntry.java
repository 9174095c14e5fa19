/*
 * Describes one named listing entry that is either a file or a directory.
 */
package app.backup15;

public interface BackupEntry {
    BackupEntry.EntryType getType();

    String getName();

    public enum EntryType {
        File,
        Directory
    }
}
