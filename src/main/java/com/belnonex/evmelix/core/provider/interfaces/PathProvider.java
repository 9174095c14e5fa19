/*
 * Declares the folder names and paths for cache, thumbnails, temporary media and the current user
 * that implementations supply.
 */
package com.belnonex.evmelix.core.provider.interfaces;

public interface PathProvider {
    String getCacheStorageFolderName();
    String getCacheRootFolderName();

    String getCacheRootFolderPath();

    String getThumbnailCacheFolderPath();

    String getTempMediaFolderPath();

    String getCacheFolderPath();

    String getCurrentUserFolderPath();
}
