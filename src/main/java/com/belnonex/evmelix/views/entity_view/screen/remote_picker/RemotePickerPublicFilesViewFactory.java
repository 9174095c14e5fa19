/*
 * Builds the remote picker screen for public files. create tests the path with the encryption
 * predicate. An encrypted path gets an EncryptedRemotePickerFilesView with a list-based builder
 * and DefaultRemotePickerFilesViewModel. Any other path gets a PagedRemotePickerFileView with a
 * paged builder and PagedRemotePickerFilesViewModel. Both branches take a gateway from
 * RemoteFilesGatewayFactory.createForPublicFiles and an EvmeLixPublicFilesViewPlaceholderFactory
 * given the untransformed path. In the paged branch the transformed path drives both the model and
 * getQueryBuilderFactory, which picks team folder queries only for the team folder root itself.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote_picker;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.file.TelteRioViewFactory;
import com.belnonex.evmelix.api.bll.file.transformation.public_file.LocalToTeamfolderFilePathTransformation;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.db.query.query_builder_factory.QueryBuilderFactory;
import com.belnonex.evmelix.db.query.query_builder_factory.RemoteFilesQueryBuilderFactory;
import com.belnonex.evmelix.db.query.query_builder_factory.TeamfolderFilesQueryBuilderFactory;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultRemotePickerPublicFilesScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PagedRemotePickerPublicFilesScreen;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.entity_view.entity_gateway.remote.RemoteFilesGatewayFactory;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;
import com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixPublicFilesViewPlaceholderFactory;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

/**
 * The same split as the remote picker, but for public and team folder paths. The path
 * transformation is built per call from the injected EvmelixPathProvider.
 */
public class RemotePickerPublicFilesViewFactory implements TelteRioViewFactory<FileInfo> {
    /**
     * Fixed for the factory's life; each create call wraps page and tracker in a new
     * RemotePickerFileViewEventTracker.
     */
    private final Context context;
    private final EventTracker<TrackingPage, TrackingEvent> tracker;
    private final TrackingPage page;

    /**
     * Qualifiers select the public-files screen bindings, separate from the plain remote picker's;
     * each builder is resolved on first use of its branch and then cached.
     */
    @DefaultRemotePickerPublicFilesScreen
    @Inject
    Lazy<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilder;
    @PagedRemotePickerPublicFilesScreen
    @Inject
    Lazy<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilder;
    @Inject
    EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate;
    /**
     * Source of the team folder root, shared by every transformation that create builds and by
     * getQueryBuilderFactory, so both work against the same root.
     */
    @Inject
    EvmelixPathProvider pathProvider;
    @Inject
    Lazy<QuickTourCleaner> qtCleaner;

    public RemotePickerPublicFilesViewFactory(final Context context,
                                              final EventTracker<TrackingPage, TrackingEvent> tracker,
                                              final TrackingPage page) {
        // The injected fields stay null until this call returns, and create relies on all of them
        // being set.
        AppComponent.from(context).inject(this);
        this.context = context;
        this.tracker = tracker;
        this.page = page;
    }

    @Override
    public NavigationView create(final String entityPath, final FileInfo entity,
                                 final Object parentLifecycleOwner,
                                 final NavigationViewContainer viewContainer, final NavigationView parentView) {
        // Encrypted paths get the non-paged list view and model; every other path gets paged
        // loading.
        if (encryptedRemoteFilePathPredicate.satisfied(entityPath)) {
            EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> builder = getDefaultComponentBuilder();
            // A new transformation wraps the shared pathProvider and is handed to both the view
            // and the gateway, so both map paths the same way.
            LocalToTeamfolderFilePathTransformation transformation = new LocalToTeamfolderFilePathTransformation(
                    pathProvider);
            return new EncryptedRemotePickerFilesView(context, parentLifecycleOwner,
                    viewContainer, parentView, entityPath, entity,
                    transformation,
                    builder.placeholderViewFactory(new EvmeLixPublicFilesViewPlaceholderFactory(context, entityPath)),
                    new DefaultRemotePickerFilesViewModel(
                            RemoteFilesGatewayFactory.createForPublicFiles(context, entityPath,
                                    Optional.fromNullable(entity), transformation),
                            builder.getSorter(),
                            builder.getEntityViewDisplayParamsRepository(), qtCleaner.get() ),
                    new RemotePickerFileViewEventTracker(page, tracker));
        } else {
            EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> builder = getPagedComponentBuilder();
            LocalToTeamfolderFilePathTransformation transformation = new LocalToTeamfolderFilePathTransformation(
                    pathProvider);
            // Transformed once and reused for the model and for the query factory choice, so both
            // see the same remote path.
            String transformedFilePath = transformation.transform(entityPath);
            return new PagedRemotePickerFileView(context, parentLifecycleOwner,
                    viewContainer, parentView, entityPath, entity,
                    transformation,
                    builder.placeholderViewFactory(new EvmeLixPublicFilesViewPlaceholderFactory(context, entityPath)),
                    new PagedRemotePickerFilesViewModel(context, transformedFilePath,
                            RemoteFilesGatewayFactory.createForPublicFiles(context, entityPath, Optional.fromNullable(entity), transformation),
                            builder.getEntityViewDisplayParamsRepository(),
                            getQueryBuilderFactory(transformedFilePath),
                            qtCleaner.get()),
                    new RemotePickerFileViewEventTracker(page, tracker));
        }
    }


    /**
     * Exact string equality with the team folder root: only a path equal to the root gets
     * TeamfolderFilesQueryBuilderFactory. Any other path, including one that merely begins with
     * the root's text, such as a folder inside it, gets RemoteFilesQueryBuilderFactory.
     */
    private QueryBuilderFactory<SupportSQLiteQuery> getQueryBuilderFactory(final String transformedFilePath) {
        return transformedFilePath.equals(pathProvider.getTeamfolderPath()) ?
                new TeamfolderFilesQueryBuilderFactory() :
                new RemoteFilesQueryBuilderFactory();
    }

    /**
     * After the first get the Lazy returns its cached builder, so repeated paged screens share one
     * builder.
     */
    private EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> getPagedComponentBuilder() {
        return pagedComponentBuilder.get();
    }

    private EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> getDefaultComponentBuilder() {
        return defaultComponentBuilder.get();
    }
}
