/*
 * Immutable pairing of a directory's file info with the file info of its key file, passed around
 * as one value.
 */
package com.belnonex.evmelix.encryption;

import com.belnonex.evmelix.core.api.dal.FileInfo;

public class DirectoryAndKeyPair {
    public final FileInfo directory;
    public final FileInfo directoryKeyFile;

    public DirectoryAndKeyPair(FileInfo directory, FileInfo directoryKeyFile) {
        this.directory = directory;
        this.directoryKeyFile = directoryKeyFile;
    }
}
