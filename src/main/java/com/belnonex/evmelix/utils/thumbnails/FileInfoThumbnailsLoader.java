/*
 * Supplies thumbnail bitmaps for FileInfo entries to the ThumbnailsLoader base class. Loading is
 * gated twice: once per file on its encryption and favorites state, and once globally on the
 * show-thumbnails preference. For a file that passes both checks, the loader asks the factory for
 * a gateway with this loader's fixed size, COVER mode and CROPPED scaling, runs it, and keeps only
 * the first emitted result. That result becomes either the bitmap or an error. A file that fails
 * either check gets an empty Maybe, meaning no thumbnail and no failure.
 */
package com.belnonex.evmelix.utils.thumbnails;

import android.graphics.Bitmap;

import com.belnonex.evmelix.api.bll.ThumbnailMode;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGateway;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailsLoader;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import io.reactivex.Maybe;

public class FileInfoThumbnailsLoader extends ThumbnailsLoader<FileInfo> {

    private final EncryptedAndCachedGetThumbnailGatewayFactory gatewayFactory;
    private final IFileInfoDecorator fileInfoDecorator;
    private final IFavoritesController favoritesController;
    /**
     * Size passed to every gateway this loader creates; it is fixed at construction.
     */
    private final ThumbnailSize thumbnailSize;
    private final PreferenceSettingsManager preferenceSettingsManager;

    public FileInfoThumbnailsLoader(EncryptedAndCachedGetThumbnailGatewayFactory encryptedAndCachedGetThumbnailGatewayFactory,
                                    IFileInfoDecorator fileInfoDecorator,
                                    IFavoritesController favoritesController,
                                    ThumbnailSize thumbnailSize,
                                    PreferenceSettingsManager preferenceSettingsManager) {
        this.gatewayFactory = encryptedAndCachedGetThumbnailGatewayFactory;
        this.fileInfoDecorator = fileInfoDecorator;
        this.favoritesController = favoritesController;
        this.thumbnailSize = thumbnailSize;
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    /**
     * True when the content is not encrypted, or when it is encrypted but in favorites. For
     * example, encrypted plus favorite gives true, while encrypted plus not favorite gives false.
     */
    private boolean isThumbnailLoadingAllowed(FileInfo fileInfo) {
        return !fileInfoDecorator.isFileContentEncrypted(fileInfo) || favoritesController.isInFavorites(fileInfo);
    }

    @Override
    protected Maybe<Bitmap> getThumbnailBitmap(FileInfo fileInfo) {
        // Because of short-circuiting, the preference is read only when the per-file check has
        // already passed.
        if (isThumbnailLoadingAllowed(fileInfo) && preferenceSettingsManager.showThumbnails()) {
            // firstElement ignores any later emissions, and it completes empty if the gateway's
            // stream ends without emitting. A non-null result becomes the bitmap; otherwise the
            // result's error is raised downstream.
            return createThumbnailGateway(fileInfo).execute()
                .firstElement()
                .flatMap(result -> result.getResult() != null
                    ? Maybe.just(result.getResult())
                    : Maybe.error(result.getError()));
        }

        return Maybe.empty();
    }

    /**
     * Mode and scaling are constants, so every thumbnail from this loader is a cropped cover at
     * thumbnailSize.
     */
    private EncryptedAndCachedGetThumbnailGateway createThumbnailGateway(FileInfo fileInfo) {
        return gatewayFactory.create(fileInfo, thumbnailSize, ThumbnailMode.COVER, ScalingStrategy.CROPPED);
    }
}
