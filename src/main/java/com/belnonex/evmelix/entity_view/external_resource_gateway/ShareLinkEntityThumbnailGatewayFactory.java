/*
 * Creates thumbnail gateways for share-link entities. Unlike the remote-file factory, it applies
 * one fixed thumbnail size given at construction and never looks at the display mode. Each create
 * call builds a new FileInfoThumbnailsLoader from the stored dependencies. It hands that loader,
 * with the settings manager, to a ShareLinkEntityThumbnailGateway for the given entity, which then
 * loads the linked file's thumbnail through it.
 */
package com.belnonex.evmelix.entity_view.external_resource_gateway;

import android.graphics.Bitmap;

import com.sellalin.zuzik.itemsview.gateway.KeyValueGateway;
import com.sellalin.zuzik.itemsview.gateway.KeyValueGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.utils.thumbnails.FileInfoThumbnailsLoader;

public class ShareLinkEntityThumbnailGatewayFactory implements KeyValueGatewayFactory<ShareLinkEntity, Bitmap>{

    private final PreferenceSettingsManager preferenceSettingsManager;
    /**
     * This one size is used for every gateway this factory creates, whatever layout the view is
     * in.
     */
    final private ThumbnailSize thumbnailSize;

    final private EncryptedAndCachedGetThumbnailGatewayFactory getThumbnailGatewayFactory;
    final private IFileInfoDecorator fileInfoDecorator;
    final private IFavoritesController favoritesController;

    public ShareLinkEntityThumbnailGatewayFactory(ThumbnailSize thumbnailSize,
                                                  EncryptedAndCachedGetThumbnailGatewayFactory getThumbnailGatewayFactory,
                                                  IFileInfoDecorator fileInfoDecorator,
                                                  IFavoritesController favoritesController,
                                                  PreferenceSettingsManager preferenceSettingsManager) {
        this.thumbnailSize = thumbnailSize;
        this.getThumbnailGatewayFactory = getThumbnailGatewayFactory;
        this.fileInfoDecorator = fileInfoDecorator;
        this.favoritesController = favoritesController;
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    /**
     * The settings manager goes both to the gateway, which checks whether thumbnails are shown,
     * and to the loader, and no loader is shared between two gateways.
     */
    @Override
    public KeyValueGateway<ShareLinkEntity, Bitmap> create(ShareLinkEntity resource) {
        return new ShareLinkEntityThumbnailGateway(resource, preferenceSettingsManager,
                new FileInfoThumbnailsLoader(
                        getThumbnailGatewayFactory,
                        fileInfoDecorator,
                        favoritesController,
                        thumbnailSize,
                        preferenceSettingsManager));
    }
}
