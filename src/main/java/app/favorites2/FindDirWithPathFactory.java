package app.favorites2;

/**
 * Creates the lookup of the cached folder at one path (UserFolderEncryptedCleanup and
 * RecursiveFavoriteDeleter find folders through it).
 */
public interface FindDirWithPathFactory {
    PathFileInfoLookup create(String path);
}
