/*
 * Builds a thumbnail gateway for each remote file shown in the entity view. Each create call wraps
 * the given FileInfo in a ThumbnailGateway that is backed by a new FileInfoThumbnailsLoader. That
 * loader gets the shared thumbnail-fetching factory, file decorator, favorites controller and
 * settings manager. The thumbnail size is chosen from the current display mode each time create
 * runs, not once at construction, so a mode change affects only gateways created afterwards.
 */
package com.belnonex.evmelix.entity_view.external_resource_gateway;

import android.graphics.Bitmap;

import com.sellalin.zuzik.itemsview.gateway.KeyValueGateway;
import com.sellalin.zuzik.itemsview.gateway.KeyValueGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.utils.file_view_display_params.DisplayMode;
import com.belnonex.evmelix.core.utils.thumbnails.EntityViewDisplayParamsProvider;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.utils.thumbnails.FileInfoThumbnailsLoader;

public class RemoteFileThumbnailGatewayFactory implements KeyValueGatewayFactory<FileInfo, Bitmap>{

    /**
     * Two candidate sizes are kept so the choice can be made per call: the list size when the
     * display mode is LIST, the grid size otherwise.
     */
    final private ThumbnailSize listThumbnailSize;
    final private ThumbnailSize gridThumbnailSize;

    final private EncryptedAndCachedGetThumbnailGatewayFactory getThumbnailGatewayFactory;
    final private EntityViewDisplayParamsProvider entityViewDisplayParamsProvider;
    final private IFileInfoDecorator fileInfoDecorator;
    final private IFavoritesController favoritesController;
    final private PreferenceSettingsManager preferenceSettingsManager;

    public RemoteFileThumbnailGatewayFactory(ThumbnailSize listThumbnailSize,
                                             ThumbnailSize gridThumbnailSize,
                                             EncryptedAndCachedGetThumbnailGatewayFactory getThumbnailGatewayFactory,
                                             EntityViewDisplayParamsProvider entityViewDisplayParamsProvider,
                                             IFileInfoDecorator fileInfoDecorator,
                                             IFavoritesController favoritesController,
                                             PreferenceSettingsManager preferenceSettingsManager) {

        this.listThumbnailSize = listThumbnailSize;
        this.gridThumbnailSize = gridThumbnailSize;
        this.getThumbnailGatewayFactory = getThumbnailGatewayFactory;
        this.entityViewDisplayParamsProvider = entityViewDisplayParamsProvider;
        this.fileInfoDecorator = fileInfoDecorator;
        this.favoritesController = favoritesController;
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    /**
     * A separate loader is built for every gateway, and it receives the size in effect at this
     * moment.
     */
    @Override
    public KeyValueGateway<FileInfo, Bitmap> create(FileInfo resource) {
        return new ThumbnailGateway<>(resource, preferenceSettingsManager,
                new FileInfoThumbnailsLoader(
                        getThumbnailGatewayFactory,
                        fileInfoDecorator,
                        favoritesController,
                        getThumbnailSize(),
                        preferenceSettingsManager
                ));
    }

    /**
     * The display params are read from the provider on every call, and any DisplayMode other than
     * LIST, not only grid, yields gridThumbnailSize.
     */
    private ThumbnailSize getThumbnailSize() {
        return entityViewDisplayParamsProvider.getEntityViewDisplayParams().getDisplayMode() == DisplayMode.LIST ?
                this.listThumbnailSize : this.gridThumbnailSize;
    }
}
