/*
 * Describes one directory entry: its file or directory type, its size in bytes and its full name.
 */
package de.belnonex.backupsdk.App;

public interface IMember {
    enum MemberType {
        File,
        Directory
    }

    MemberType getType();
    Long getFileSizeInByte();
    String getFullName();
}
