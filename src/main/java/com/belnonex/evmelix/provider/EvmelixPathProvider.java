package com.belnonex.evmelix.provider;

import com.belnonex.evmelix.core.provider.interfaces.PathProvider;

import java.io.File;

/**
 * The app's folder names and paths: the local cache folders and the remote user, team and public
 * folders. Paths are joined with SEPARATOR, the local file separator.
 */
public interface EvmelixPathProvider extends PathProvider {
    String SEPARATOR = File.separator;

    String getCachePublicFolderPath();

    String getCacheFolderPath();

    String getThumbnailCacheFolderPath();

    String getTempMediaFolderPath();

    String getCacheRootFolderPath();

    String getUsersFolderPath();

    String getCurrentUserFolderPath();

    String getCachePublicFolderName();

    String getCacheRootFolderName();

    String getCacheUserFolderName();

    String getCacheStorageFolderPath();

    String getTeamfolderPath();

    String getPlayerCacheFolderName();

    String getCacheStorageFolderName();
}
