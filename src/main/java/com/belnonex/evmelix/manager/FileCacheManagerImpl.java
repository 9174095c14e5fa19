/*
 * Answers questions about the local copy of a remote file in the app cache, using CacheManager to
 * map each FileInfo to its cache path. A copy counts as valid only when its length matches the
 * expected size; when the file has a decoded name and a key exists, that size is the plain size
 * converted from the encrypted content length. cacheFile frees room first and marks the path with
 * FileObserverService when that service is running.
 */
package com.belnonex.evmelix.manager;

import com.belnonex.evrimex.EvriMexNative;
import com.belnonex.evmelix.background.FileObserverService;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.utils.FileUtils;

import java.io.File;

public class FileCacheManagerImpl implements FileCacheManager {

    private final CacheManager cacheManager;
    private final EncryptionManager encryptionManager;
    private final Logger logger;

    public FileCacheManagerImpl(final CacheManager cacheManager,
                                final EncryptionManager encryptionManager,
                                final Logger logger) {
        this.cacheManager = cacheManager;
        this.encryptionManager = encryptionManager;
        this.logger = logger;
    }

    @Override
    public File cacheFile(final FileInfo fileInfo)
    {
        // Asks the cache to make room for the incoming content length before the path is handed
        // out.
        cacheManager.cleanCache(fileInfo.getContentLength());
        final File file = cacheManager.getCacheFile(fileInfo);
        FileObserverService fileObserverService = FileObserverService.getInstance();
        // The service may not be running; the marking is then skipped.
        if(fileObserverService != null) {
            fileObserverService.markDeletedByApp(file.getAbsolutePath());
        }
        return file;
    }

    @Override
    public boolean isFileCached(FileInfo fileInfo) {
        return cacheManager.getCacheFile(fileInfo).exists();
    }

    @Override
    public File getCachedFile(final FileInfo fileInfo) {
        // Defaults to allowing a size mismatch for native image types.
        return getCachedFile(fileInfo, true);
    }

    @Override
    public File getCachedFile(final FileInfo fileInfo, final boolean allowImageSizeMismatch) {
        final File cacheFile = cacheManager.getCacheFile(fileInfo);

        if (isCachedFileValid(fileInfo, allowImageSizeMismatch, cacheFile)) {
            return cacheFile;
        }

        return null;
    }

    /* A cached file is valid when its size matches the expected (plain) size;
        native images with another size are accepted only if allowImageSizeMismatch is set.
     */
    private boolean isCachedFileValid(final FileInfo fileInfo,
                                      final boolean allowImageSizeMismatch,
                                      final File cacheFile) {
        try {
            if (!cacheFile.exists()) {
                return false;
            }

            // With a decoded name and at least one key, the expected length is the plain size the
            // native library derives from the encrypted length; otherwise it is the content length
            // itself.
            final boolean sizeMismatch = fileInfo.hasDecodedName() && encryptionManager.hasAtLeastOneKey()
                    ? cacheFile.length() != EvriMexNative.convertCryptToPlainSize(fileInfo.getContentLength())
                    : cacheFile.length() != fileInfo.getContentLength();

            // For example, a 900-byte copy of a 1000-byte native image is valid when
            // allowImageSizeMismatch is true and rejected when it is false.
            return !sizeMismatch
                    || (allowImageSizeMismatch && FileProcessingManager.isNativeTypeImageContent(fileInfo));

        } catch (final Exception e) {
            logger.printStackTrace(e);
        }

        return false;
    }

    @Override
    public String getCacheFileDirectoryPath(FileInfo fileInfo) {
        File cacheFile = cacheManager.getCacheFile(fileInfo);
        // Follows File.getParent, so a cache path without a parent gives null.
        return cacheFile.getParent();
    }

    @Override
    public void removeCachedFile(final FileInfo fileInfo) {
        final File file = cacheManager.getCacheFile(fileInfo);
        FileUtils.deleteFileOrDir(file);
        // Also deletes the file's thumbnail folder, so no stale previews remain.
        FileUtils.deleteFileOrDir(cacheManager.getFileThumbnailFolder(fileInfo));
    }
}
