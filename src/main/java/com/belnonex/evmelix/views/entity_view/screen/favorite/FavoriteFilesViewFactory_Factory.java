/*
 * Produces FavoriteFilesViewFactory instances from providers and completes assisted injection for
 * it. create only stores one provider per injected dependency. get(Context) asks each provider for
 * a value at that moment and adds the caller's context, and newInstance is the plain constructor
 * call that get ends in. The component builder is the exception: it is not resolved in get but
 * deferred further behind a Lazy, so it is created only when the produced factory first needs it.
 */
package com.belnonex.evmelix.views.entity_view.screen.favorite;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.bll.FileProcessing;
import com.belnonex.evmelix.bll.cached_file_provider.CachedFileProvider;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;
import com.belnonex.evmelix.manager.FavoritesController;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds no context of its own; the context is the one argument that changes from one get call to
 * the next.
 */
public final class FavoriteFilesViewFactory_Factory {
    private final Provider<ApiClientWrapper> apiClientWrapperProvider;
    private final Provider<PidRepository> pidRepositoryProvider;
    private final Provider<Availability> networkAvailabilityProvider;
    private final Provider<UploadEditedPdfFileModel> uploadEditedFileModelProvider;
    /**
     * Lacks the Provider suffix the other fields carry, but it is a provider like them and get
     * calls get() on it.
     */
    private final Provider<CachedFileProvider<FileInfo>> cachedFileProvider;
    private final Provider<FavoritesController> favoritesControllerProvider;
    private final Provider<FileProcessing> fileProcessingProvider;

    /**
     * Never resolved directly here; get wraps it so that the builder is created on first use by
     * the produced factory.
     */
    private final Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> componentBuilderProvider;

    /**
     * The providers come in the same order as newInstance's parameters after the context, with the
     * builder last in both; keep the three signatures aligned when adding a dependency.
     */
    public FavoriteFilesViewFactory_Factory(Provider<ApiClientWrapper> apiClientWrapperProvider,
                                            Provider<PidRepository> pidRepositoryProvider,
                                            Provider<Availability> networkAvailabilityProvider,
                                            Provider<UploadEditedPdfFileModel> uploadEditedFileModelProvider,
                                            Provider<CachedFileProvider<FileInfo>> cachedFileProvider,
                                            Provider<FavoritesController> favoritesControllerProvider,
                                            Provider<FileProcessing> fileProcessingProvider,
                                            Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>>
                                                    componentBuilderProvider) {

        this.apiClientWrapperProvider = apiClientWrapperProvider;
        this.pidRepositoryProvider = pidRepositoryProvider;
        this.networkAvailabilityProvider = networkAvailabilityProvider;
        this.uploadEditedFileModelProvider = uploadEditedFileModelProvider;
        this.cachedFileProvider = cachedFileProvider;
        this.favoritesControllerProvider = favoritesControllerProvider;
        this.fileProcessingProvider = fileProcessingProvider;
        this.componentBuilderProvider = componentBuilderProvider;
    }

    /**
     * Each call makes a new FavoriteFilesViewFactory, and the seven eagerly read providers are
     * queried on every call, so the scoping of those bindings decides whether factories share
     * instances.
     */
    public FavoriteFilesViewFactory get(Context context) {
        // DoubleCheck.lazy calls the builder provider on the first Lazy.get and returns that
        // cached instance afterwards; a new Lazy is made on each get call, so the caching covers a
        // single produced factory.
        return newInstance(context, apiClientWrapperProvider.get(),
                pidRepositoryProvider.get(), networkAvailabilityProvider.get(),
                uploadEditedFileModelProvider.get(),
                cachedFileProvider.get(), favoritesControllerProvider.get(),
                fileProcessingProvider.get(), DoubleCheck.lazy(componentBuilderProvider));
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static FavoriteFilesViewFactory_Factory create(Provider<ApiClientWrapper> apiClientWrapperProvider,
                                                          Provider<PidRepository> pidRepositoryProvider,
                                                          Provider<Availability> networkAvailabilityProvider,
                                                          Provider<UploadEditedPdfFileModel> uploadEditedFileModelProvider,
                                                          Provider<CachedFileProvider<FileInfo>> cachedFileProvider,
                                                          Provider<FavoritesController> favoritesControllerProvider,
                                                          Provider<FileProcessing> fileProcessingProvider,
                                                          Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>>
                                                                  componentBuilderProvider) {

        return new FavoriteFilesViewFactory_Factory(apiClientWrapperProvider,
                pidRepositoryProvider, networkAvailabilityProvider, uploadEditedFileModelProvider,
                cachedFileProvider, favoritesControllerProvider, fileProcessingProvider,
                componentBuilderProvider);
    }

    /**
     * Takes ready values instead of providers, including an existing Lazy for the builder, for
     * callers that already hold every dependency.
     */
    public static FavoriteFilesViewFactory newInstance(Context context,
                                                       ApiClientWrapper apiClientWrapper,
                                                       PidRepository pidRepository,
                                                       Availability networkAvailability,
                                                       UploadEditedPdfFileModel uploadEditedFileModel,
                                                       CachedFileProvider<FileInfo> cachedFileProvider,
                                                       FavoritesController favoritesController,
                                                       FileProcessing fileProcessing,
                                                       Lazy<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>>
                                                               componentBuilder) {

        return new FavoriteFilesViewFactory(context, apiClientWrapper, pidRepository,
                networkAvailability, uploadEditedFileModel, cachedFileProvider,
                favoritesController, fileProcessing, componentBuilder);
    }

}
