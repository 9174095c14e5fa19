package app.favorites2;

import app.model.FileInfo2;

/**
 * Creates, for one cached item, the removal of its local copy unless it is a favourite
 * (RecursiveFavoriteDeleter runs it on every item).
 */
public interface DeleteFavoriteChildrenFactory {
    FavoriteFileCacheRefresher create(FileInfo2 child);
}
