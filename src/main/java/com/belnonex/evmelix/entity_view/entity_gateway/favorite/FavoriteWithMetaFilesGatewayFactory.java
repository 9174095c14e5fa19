/*
 * Creates FavoriteWithMetaFilesGateway instances that share the collaborators and sort order given
 * to the constructor. The no-argument create builds a gateway whose offset and limit are both
 * zero. create(offset, limit) passes the page bounds straight through, so each page query gets its
 * own gateway object. Each gateway builds its own not-found predicate; everything else it uses is
 * the same object for all gateways made here.
 */
package com.belnonex.evmelix.entity_view.entity_gateway.favorite;

import com.sellalin.zuzik.itemsview.gateway.Gateway;
import com.sellalin.zuzik.itemsview.gateway.GatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.bll.FileProcessing;
import com.belnonex.evmelix.bll.cached_file_provider.CachedFileProvider;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;
import com.belnonex.evmelix.manager.FavoritesController;

import java.util.List;

public class FavoriteWithMetaFilesGatewayFactory implements GatewayFactory<List<FileInfo>> {
    private final FavoritesController favoritesController;
    private final FileProcessing fileProcessing;
    /**
     * Handed to each gateway as its upload model, where it is used only to start uploads of
     * locally edited PDFs that are newer than the server copy.
     */
    private final UploadEditedPdfFileModel uploadEditedFileModel;
    private final CachedFileProvider<FileInfo> cachedFileProvider;
    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;
    private final Availability networkAvailability;
    /**
     * Fixed for the lifetime of the factory, so every gateway it creates queries and orders
     * favorites by this one sort type.
     */
    private final SortType sortType;

    public FavoriteWithMetaFilesGatewayFactory(FavoritesController favoritesController
            , FileProcessing fileProcessing
            , UploadEditedPdfFileModel uploadEditedFileModel
            , CachedFileProvider<FileInfo> cachedFileProvider
            , ApiClientWrapper apiClientWrapper
            , PidRepository pidRepository
            , Availability networkAvailability
            , SortType sortType) {
        this.favoritesController = favoritesController;
        this.fileProcessing = fileProcessing;
        this.uploadEditedFileModel = uploadEditedFileModel;
        this.cachedFileProvider = cachedFileProvider;
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
        this.networkAvailability = networkAvailability;
        this.sortType = sortType;
    }

    @Override
    public Gateway<List<FileInfo>> create() {
        return new FavoriteWithMetaFilesGateway(favoritesController
                , fileProcessing
                , uploadEditedFileModel
                , cachedFileProvider
                , apiClientWrapper
                , pidRepository
                , networkAvailability
                , sortType
        );
    }

    @Override
    public Gateway<List<FileInfo>> create(int offset, int limit) {
        return new FavoriteWithMetaFilesGateway(favoritesController
                , fileProcessing
                , uploadEditedFileModel
                , cachedFileProvider
                , apiClientWrapper
                , pidRepository
                , networkAvailability
                , sortType
                , offset
                , limit
        );
    }
}
