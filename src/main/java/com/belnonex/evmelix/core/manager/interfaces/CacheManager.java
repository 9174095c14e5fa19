package com.belnonex.evmelix.core.manager.interfaces;

import android.net.Uri;

import com.belnonex.evmelix.core.exception.NotEnoughSpaceException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The local cache of remote files, their thumbnail folders and the temp files of uploads.
 */
public interface CacheManager {
    /**
     * Creates a .nomedia file in the folder, so the media scanner skips it.
     */
    void checkOrCreateNomediaFile(File file);

    /**
     * Copies the stream into a new temp file and returns its uri; throws NotEnoughSpaceException
     * when the device lacks the space, and the IOException of a copy that fails otherwise.
     */
    Uri writeToTempFileAndGetPathUri(InputStream sourceInputStream, String originFileName, long creationDate) throws NotEnoughSpaceException, IOException;

    boolean deleteTempDirectory();

    void deleteTempFile(String path);

    /**
     * Frees cached files, oldest first, until the cache plus the upload fits its limit.
     */
    void cleanCache(long uploadFileSize);

    String getCorrespondingRemoteFilePath(File file);

    boolean isStorageAvailable();

    void clearAllFiles(boolean clearFavorites);

    <Entity> void moveCacheFile(Entity source, Entity target);

    <Entity> File getCacheFile(Entity entity);

    <Entity> File getFileThumbnailFolder(Entity entity);
}
