package app.favorites2;

import app.model.FileInfo2;

/**
 * Creates, for one cached folder, the rewrite of its entry without decoded name and keys
 * (RecursiveFavoriteDeleter runs it on every folder).
 */
public interface RewriteFileInfoFactory {
    FileSizeRefresher create(FileInfo2 child);
}
