/*
 * Contract for a local file cache keyed by FileInfo, covering lookup, fetch, store and removal of
 * cached copies; one getCachedFile overload adds a deleteIfWrongSize flag.
 */
package com.belnonex.evmelix.core.manager.interfaces;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.io.File;

public interface FileCacheManager {
    boolean isFileCached(FileInfo fileInfo);

    File getCachedFile(FileInfo fileInfo);

    File getCachedFile(FileInfo fileInfo, boolean deleteIfWrongSize);

    File cacheFile(FileInfo fileInfo);

    void removeCachedFile(FileInfo fileInfo);

    String getCacheFileDirectoryPath(FileInfo fileInfo);
}
