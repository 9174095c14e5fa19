/*
 * Maps a FileInfo to device files by mirroring its location. The directory part of its full path
 * plus its name is appended to the cache folder for the cached copy, and to the thumbnail cache
 * folder for the thumbnail folder, so both trees share one relative layout. Nothing is created on
 * disk; only File objects are built.
 */
package com.belnonex.evmelix.provider.cache;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.utils.PathUtils;

import java.io.File;

class DefaultFileInfoCacheProvider implements CacheProvider {
    private final EvmelixPathProvider pathProvider;
    private final PathUtils pathUtils;
    private final FileInfo fileInfo;

    DefaultFileInfoCacheProvider(EvmelixPathProvider pathProvider, PathUtils pathUtils, FileInfo fileInfo) {
        this.pathProvider = pathProvider;
        this.pathUtils = pathUtils;
        this.fileInfo = fileInfo;
    }

    @Override
    public File getCacheFile() {
        String cacheFolderPath = pathProvider.getCacheFolderPath();
        String relativePathInCache = getRelativePathInCache();
        return new File(cacheFolderPath + SEPARATOR + relativePathInCache);
    }

    private String getRelativePathInCache() {
        // Directories keep their raw name, while files use the decoded name, so a cached file is
        // stored under its decoded name.
        String name = fileInfo.isDirectory() ? fileInfo.getName() : fileInfo.getDecodedName();
        // Example: if extractPath returns root/users/bob for a full path ending in a.txt, the
        // result is root/users/bob/ plus the name a.txt.
        return addSeparatorIfThereIsNotOne(pathUtils.extractPath(fileInfo.getFullPath())) + name;
    }

    private String addSeparatorIfThereIsNotOne(String path) {
        // Skips the extra separator when extractPath already returns a path ending in one; an
        // empty path becomes just the separator.
        return !path.endsWith(SEPARATOR) ? path + SEPARATOR : path;
    }

    @Override
    public File getFileThumbnailFolder() {
        String thumbnailCacheFolderPath = pathProvider.getThumbnailCacheFolderPath();
        String relativePathInCache = getRelativePathInCache();
        return new File(thumbnailCacheFolderPath + SEPARATOR + relativePathInCache);
    }
}
