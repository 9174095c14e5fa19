/*
 * Supplies the full favorites list as a gateway result. Each execute call asks the favorites
 * controller for every favorite as files, always sorted by name ascending, and exposes that result
 * as an Observable. No paging, network check or server lookup happens here.
 */
package com.belnonex.evmelix.entity_view.entity_gateway.favorite;

import com.sellalin.zuzik.itemsview.gateway.Gateway;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;

import io.reactivex.Observable;

import java.util.List;

class FavoriteFilesGateway implements Gateway<List<FileInfo>> {
    private final IFavoritesController favoritesController;

    public FavoriteFilesGateway(IFavoritesController favoritesController) {
        this.favoritesController = favoritesController;
    }

    @Override
    public Observable<List<FileInfo>> execute() {
        return favoritesController.getAllAsFiles(SortType.NAME_ASC).toObservable();
    }
}
