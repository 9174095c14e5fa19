/*
 * Contract for watching a directory tree, rebuilding its file index from disk and listing the
 * indexed files.
 */
package com.belnonex.evmelix.manager.cache_index;

import java.io.File;
import java.util.Collection;

public interface FolderIndexRepository {
    void generateDirectoryIndexFromFileSystem();

    Collection<File> getFilesInObservedDir();

    void startWatching();
}
