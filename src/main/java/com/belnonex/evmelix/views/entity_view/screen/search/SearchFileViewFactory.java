/*
 * Builds search result navigation views for FileInfo entries. The constructor fills the annotated
 * fields from the AppComponent found through the given context. Each create call then resolves the
 * lazily injected component builder and wires a SearchFilesViewModel. That model receives a new
 * SearchGatewayFactoryImpl (API client, pid repository, path provider), the thumbnail cache and
 * its cleaner, the network availability check, the encryption path predicate, the builder's
 * sorter, the sort type currently saved in the builder's display params repository, and the quick
 * tour cleaner.
 */
package com.belnonex.evmelix.views.entity_view.screen.search;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.file.TelteRioViewFactory;
import com.belnonex.evmelix.api.bll.search.SearchGatewayFactoryImpl;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.DefaultWithTimeout;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.SearchFilesScreen;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.manager.entity_cache_cleaner.EntityCacheCleaner;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class SearchFileViewFactory implements TelteRioViewFactory<FileInfo> {
    /**
     * Passed to every created view.
     */
    private final Context context;

    /**
     * Injected fields are package-private and non-final so the member injector in this package can
     * assign them after construction.
     */
    @Network
    @Inject
    Availability networkAvailability;
    @DefaultWithTimeout
    @Inject
    ApiClientWrapper apiClientWrapper;
    @Inject
    PidRepository pidRepository;
    @Inject
    EvmelixPathProvider pathProvider;
    /**
     * Held as a Lazy, so the builder is not obtained until the first create call.
     */
    @Inject
    @SearchFilesScreen
    Lazy<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> componentBuilder;
    @Inject
    ThumbnailCacheManager<FileInfo> thumbnailCacheManager;
    @Inject
    EntityCacheCleaner<FileInfo> thumbnailCacheCleaner;
    @Inject
    EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate;
    @Inject
    Lazy<QuickTourCleaner> qtCleaner;

    public SearchFileViewFactory(Context context) {
        // Must run before create is used; until then every injected field is null.
        AppComponent.from(context).inject(this);

        this.context = context;
    }

    @Override
    public NavigationView create(String backStackName, FileInfo launchFile, Object params, NavigationViewContainer parentContainer, NavigationView oldViewForState) {
        // The same builder supplies the view, the sorter and the display params, so all three come
        // from one instance.
        EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> componentBuilder = getComponentBuilder();

        return new SearchFilesView(context, params, parentContainer, oldViewForState,
                componentBuilder,
                new SearchFilesViewModel(
                        new SearchGatewayFactoryImpl(apiClientWrapper, pidRepository, pathProvider),
                        thumbnailCacheManager, thumbnailCacheCleaner, networkAvailability, encryptedRemoteFilePathPredicate,
                        componentBuilder.getSorter(),
                        componentBuilder.getEntityViewDisplayParamsRepository().load().getSortType(), qtCleaner.get()));
    }

    private EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> getComponentBuilder() {
        return componentBuilder.get();
    }
}
