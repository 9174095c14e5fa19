package com.belnonex.evmelix.provider;

import com.belnonex.evmelix.core.provider.interfaces.PathProvider;

import java.io.File;

/**
 * Where the app keeps its local copies (cache storage, thumbnails, temporary media, player cache)
 * and how the server's own folders (users, team folder, public) are named.
 */
public interface EvmelixPathProvider extends PathProvider {

    String SEPARATOR = File.separator;

    String getCachePublicFolderPath();

    String getUsersFolderPath();

    String getCachePublicFolderName();

    String getCacheUserFolderName();

    String getCacheStorageFolderPath();

    String getTeamfolderPath();

    String getPlayerCacheFolderName();
}
