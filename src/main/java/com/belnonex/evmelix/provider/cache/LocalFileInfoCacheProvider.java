/*
 * Handles files already stored locally. The cached file is the file's own path, and its thumbnail
 * folder is found by replacing the cache folder prefix in that path with the thumbnail cache
 * folder.
 */
package com.belnonex.evmelix.provider.cache;

import com.belnonex.evmelix.core.dal.LocalFileInfo;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import java.io.File;

class LocalFileInfoCacheProvider implements CacheProvider {
    private final EvmelixPathProvider pathProvider;
    private final LocalFileInfo fileInfo;

    LocalFileInfoCacheProvider(EvmelixPathProvider pathProvider, LocalFileInfo fileInfo) {
        this.pathProvider = pathProvider;
        this.fileInfo = fileInfo;
    }

    @Override
    public File getCacheFile() {
        return new File(fileInfo.getPath());
    }

    @Override
    public File getFileThumbnailFolder() {
        String cacheFolderPath = pathProvider.getCacheFolderPath();
        String thumbnailCacheFolderPath = pathProvider.getThumbnailCacheFolderPath();
        // String.replace swaps every occurrence, not just the prefix, and a path without the cache
        // folder is returned unchanged. With the shown path provider, files-dir/root/x.jpg becomes
        // cache-dir/thumbnails/root/x.jpg.
        return new File(fileInfo.getPath().replace(cacheFolderPath, thumbnailCacheFolderPath));
    }
}
