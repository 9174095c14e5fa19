/*
 * Contract for a favorites store: membership checks by item or path, both blocking and as Single,
 * adding or removing through toggleFavorite and removeFromFavorites, full or paged sorted reads,
 * and listener registration. notifyListenersAboutUpdate lets callers push a change to the
 * subscribed FavoritesControllerListener instances.
 */
package com.belnonex.evmelix.core.manager.interfaces;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;

import io.reactivex.Single;

import java.util.List;

public interface IFavoritesController {
    int isInFavorites(List<FileInfo> items);
    boolean isInFavorites(FileInfo item);
    boolean isInFavorites(String path);
    Single<Boolean> isInFavoritesSingle(FileInfo item);
    Single<Boolean> isInFavoritesSingle(String path);
    void clearFavoritesDb();

    void unsubscribeListener(FavoritesControllerListener listener);

    void subscribeListener(FavoritesControllerListener listener);

    void toggleFavorite(FileInfo item, boolean isFavorite);

    void removeFromFavorites(String path);

    Single<List<FileInfo>> getAllAsFiles(SortType sortType);

    boolean isFileLoaded(FileInfo itemToLoad);

    /**
     * The downloading state is delivered through the ParamAction callback instead of a return
     * value.
     */
    void isFileDownloading(FileInfo fileInfo, ParamAction<Boolean> action);

    void notifyListenersAboutUpdate();

    Single<List<FileInfo>> getInRange(int startPosition, int length, SortType sortType);

    Single<Boolean> isEmpty();
}
