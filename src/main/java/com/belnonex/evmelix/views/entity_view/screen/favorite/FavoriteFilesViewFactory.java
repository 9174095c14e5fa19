/*
 * Builds the paged favorites screen for a navigation stack whenever one is requested. The context
 * arrives through assisted injection and the other dependencies come from the graph; all of them
 * are stored once when the factory is made. Each create call then assembles a new view model over
 * a favorites gateway factory sorted by name ascending, and a new view. The view and the model's
 * display-params repository come from the same component builder, which is only resolved when a
 * screen is first made.
 */
package com.belnonex.evmelix.views.entity_view.screen.favorite;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.bll.FileProcessing;
import com.belnonex.evmelix.bll.cached_file_provider.CachedFileProvider;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.FavoriteFilesScreen;
import com.belnonex.evmelix.entity_view.entity_gateway.favorite.FavoriteWithMetaFilesGatewayFactory;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;
import com.belnonex.evmelix.manager.FavoritesController;

import dagger.Lazy;
import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

public class FavoriteFilesViewFactory implements NavigationViewFactory {

    /**
     * When the factory comes from FavoriteFilesViewFactory_Factory.get, this is a DoubleCheck.lazy
     * wrapper, so every create call on this factory receives the same builder instance.
     */
    private final Lazy<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>>  componentBuilder;
    private final Context context;
    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;
    private final Availability networkAvailability;
    private final UploadEditedPdfFileModel uploadEditedFileModel;
    private final CachedFileProvider<FileInfo> cachedFileProvider;
    private final FavoritesController favoritesController;
    private final FileProcessing fileProcessing;

    /**
     * The context is the only assisted argument and is passed by the caller; the qualifiers pick
     * the default API client, the network availability and the favorites-screen builder binding.
     */
    @AssistedInject
    public FavoriteFilesViewFactory(@Assisted Context context,
                                    @Default ApiClientWrapper apiClientWrapper,
                                    PidRepository pidRepository,
                                    @Network Availability networkAvailability,
                                    UploadEditedPdfFileModel uploadEditedFileModel,
                                    CachedFileProvider<FileInfo> cachedFileProvider,
                                    FavoritesController favoritesController,
                                    FileProcessing fileProcessing,
                                    @FavoriteFilesScreen Lazy<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>>
                                        componentBuilder) {
        this.context = context;
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
        this.networkAvailability = networkAvailability;
        this.uploadEditedFileModel = uploadEditedFileModel;
        this.cachedFileProvider = cachedFileProvider;
        this.favoritesController = favoritesController;
        this.fileProcessing = fileProcessing;
        this.componentBuilder = componentBuilder;
    }

    /**
     * screenData, container and previousView are passed to the view unchanged; each call makes its
     * own view model and gateway factory, while the services handed to the gateway are the ones
     * this factory holds.
     */
    @Override
    public NavigationView create(Object screenData, NavigationViewContainer container, NavigationView previousView) {
        // Fetched once into a local so that the view and the model's display-params repository are
        // taken from one builder rather than from two Lazy.get calls.
        EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> builder = getComponentBuilder();
        return new PagedFavoriteFilesView(context,
                screenData,
                container,
                previousView,
                builder,
                new PagedFavoriteFilesViewModel(context,
                        new FavoriteWithMetaFilesGatewayFactory(
                                favoritesController,
                                fileProcessing,
                                uploadEditedFileModel,
                                cachedFileProvider,
                                apiClientWrapper,
                                pidRepository,
                                networkAvailability,
                                SortType.NAME_ASC),
                        builder.getEntityViewDisplayParamsRepository()));
    }

    /**
     * Resolving the Lazy here means the builder is not built until the first screen is created.
     */
    private EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> getComponentBuilder() {
        return componentBuilder.get();
    }

}
