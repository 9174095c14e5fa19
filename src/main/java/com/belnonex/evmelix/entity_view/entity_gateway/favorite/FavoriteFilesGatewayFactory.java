/*
 * Builds FavoriteFilesGateway instances that all share one favorites controller. Both create
 * methods return the same kind of gateway, and the paged variant ignores its two int arguments.
 * Callers that ask for a page therefore still get the whole name-sorted favorites list, never a
 * slice of it.
 */
package com.belnonex.evmelix.entity_view.entity_gateway.favorite;

import com.sellalin.zuzik.itemsview.gateway.Gateway;
import com.sellalin.zuzik.itemsview.gateway.GatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;

import java.util.List;

public class FavoriteFilesGatewayFactory implements GatewayFactory<List<FileInfo>> {
    private final IFavoritesController favoritesController;

    public FavoriteFilesGatewayFactory(IFavoritesController favoritesController) {
        this.favoritesController = favoritesController;
    }

    @Override
    public Gateway<List<FileInfo>> create() {
        return new FavoriteFilesGateway(favoritesController);
    }

    @Override
    public Gateway<List<FileInfo>> create(int i, int i1) {
        return new FavoriteFilesGateway(favoritesController);
    }
}
