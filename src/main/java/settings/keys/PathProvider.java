package settings.keys;

import java.io.File;

/**
 * The app's folders: remote ones (the root folder, the users folder, the current user's folder and
 * the team folder) and local ones (cache, sync, temp, thumbnails). Remote paths are joined with
 * SEPARATOR; the names used by the newer code that mean the same folder are default methods.
 */
public interface PathProvider extends com.belnonex.evmelix.core.provider.interfaces.PathProvider {
    String SEPARATOR = "/";
    String separator = SEPARATOR;

    // Remote folders

    String getUsersFolderPath();

    String getTeamfolderPath();

    /** The folder a path "/" stands for: the current user's folder. */
    String getRootPath();

    String getHomePath();

    /** The folder shown when nothing else is chosen: the team folder. */
    String getDefaultPath();

    default String rootPath() {
        return getRootPath();
    }

    default String getRootDirectory() {
        return getRootPath();
    }

    default String getRootFolder() {
        return getRootPath();
    }

    default String rootFolderPath() {
        return getRootPath();
    }

    /** The team folders' base, that BasePathResolver joins team folder paths to and RelativePathResolver strips. */
    default String getBasePath() {
        return getTeamfolderPath();
    }

    default String getHomeDirectory() {
        return getHomePath();
    }

    default String getCurrentPath() {
        return getCurrentUserFolderPath();
    }

    // Local folders

    /** Where local files shown beside the remote ones (file manager integration) are kept. */
    String getFileManagerIntegrationPath();

    default String localStoragePath() {
        return getFileManagerIntegrationPath();
    }

    default String getLocalCacheRoot() {
        return getCacheRootFolderPath();
    }

    default String getLocalPath() {
        return getCacheRootFolderPath();
    }

    String getSyncRoot();

    default String getSyncFolder() {
        return getSyncRoot();
    }

    /** The app's own local folder; files under it are the app's, not the user's. */
    default String getAppDirectory() {
        return getDataDirectoryPath();
    }

    default String getTempRoot() {
        return getTempMediaFolderPath();
    }

    String getPhotoDirectoryPath();

    String sharedTextPath();

    File getCacheDir();

    /** Name of the media player's cache folder. */
    String getCacheName();

    String getCacheDirectoryPath();

    String getDataDirectoryPath();
}
