package app.favorites2;

import app.model.RemoteDir;

/**
 * Creates the removal of the encrypted files' cached data under one folder
 * (UserFolderEncryptedCleanup runs it on the user's folder).
 */
public interface RemoveEncryptedFilesFactory {
    RecursiveFavoriteDeleter create(RemoteDir folder);
}
