/*
 * Builds the remote picker's screen for a folder path. create asks the injected encryption
 * predicate about the path. An encrypted path gets an EncryptedRemotePickerFilesView backed by a
 * list-based component builder and DefaultRemotePickerFilesViewModel. Any other path gets a
 * PagedRemotePickerFileView backed by a paged builder and PagedRemotePickerFilesViewModel. Both
 * branches share the injected path transformation, a gateway from
 * RemoteFilesGatewayFactory.createForRemoteFiles, the lazily resolved QuickTourCleaner and a new
 * event tracker built from the constructor's page and tracker. The injected fields are filled
 * during construction, and create reads them without null checks.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote_picker;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.file.TelteRioViewFactory;
import com.belnonex.evmelix.api.bll.file.transformation.annotation.LocalToRemoteFilePath;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.db.query.query_builder_factory.RemoteFilesQueryBuilderFactory;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.DefaultRemotePickerScreen;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PagedRemotePickerScreen;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.entity_view.entity_gateway.remote.RemoteFilesGatewayFactory;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;
import com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixRemoteFilesViewPlaceholderFactory;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class RemotePickerFilesViewFactory implements TelteRioViewFactory<FileInfo> {
    /**
     * Context, tracker and page stay fixed for the factory's life and are reused by every view
     * that create returns.
     */
    private final Context context;
    private final EventTracker<TrackingPage, TrackingEvent> tracker;
    private final TrackingPage page;

    /**
     * Held behind Lazy so a builder is only obtained when a path of its kind is first opened; the
     * qualifier selects the list-based binding used for encrypted folders.
     */
    @DefaultRemotePickerScreen
    @Inject
    Lazy<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> defaultComponentBuilder;
    @PagedRemotePickerScreen
    @Inject
    Lazy<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> pagedComponentBuilder;
    @Inject
    EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate;
    /**
     * The same object goes to both views and to the gateway; only the paged branch also applies it
     * here, to give the model its remote path.
     */
    @LocalToRemoteFilePath @Inject
    Transformation<String, String> localToRemoteFilePathTransformation;
    @Inject
    Lazy<QuickTourCleaner> qtCleaner;


    public RemotePickerFilesViewFactory(final Context context,
                                        final EventTracker<TrackingPage, TrackingEvent> tracker, final TrackingPage page) {
        // Fills the @Inject fields, which stay null until this returns; create depends on them, so
        // this call has to stay in the constructor.
        AppComponent.from(context).inject(this);
        this.context = context;
        this.tracker = tracker;
        this.page = page;
    }

    @Override
    public NavigationView create(final String entityPath, final FileInfo entity,
                                 final Object parentLifecycleOwner,
                                 final NavigationViewContainer viewContainer, final NavigationView parentView) {
        // Only the branch taken calls get on its builder's Lazy, so a factory that only ever opens
        // plain folders never builds the list-based builder.
        if (encryptedRemoteFilePathPredicate.satisfied(entityPath)) {
            EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> builder = getDefaultComponentBuilder();
            return new EncryptedRemotePickerFilesView(context, parentLifecycleOwner,
                    viewContainer, parentView, entityPath, entity, localToRemoteFilePathTransformation,
                    builder.placeholderViewFactory(new EvmeLixRemoteFilesViewPlaceholderFactory(context, parentLifecycleOwner, encryptedRemoteFilePathPredicate.satisfied(entityPath))),
                    new DefaultRemotePickerFilesViewModel(
                            RemoteFilesGatewayFactory.createForRemoteFiles(context, entityPath, Optional.fromNullable(entity), localToRemoteFilePathTransformation),
                            builder.getSorter(),
                            builder.getEntityViewDisplayParamsRepository(), qtCleaner.get()),
                    new RemotePickerFileViewEventTracker(page, tracker));
        } else {
            EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> builder = getPagedComponentBuilder();
            return new PagedRemotePickerFileView(context, parentLifecycleOwner,
                    viewContainer, parentView, entityPath, entity, localToRemoteFilePathTransformation,
                    builder.placeholderViewFactory(new EvmeLixRemoteFilesViewPlaceholderFactory(context, parentLifecycleOwner, encryptedRemoteFilePathPredicate.satisfied(entityPath))),
                    new PagedRemotePickerFilesViewModel(context, localToRemoteFilePathTransformation.transform(entityPath),
                            RemoteFilesGatewayFactory.createForRemoteFiles(context, entityPath, Optional.fromNullable(entity), localToRemoteFilePathTransformation),
                            builder.getEntityViewDisplayParamsRepository(), new RemoteFilesQueryBuilderFactory(), qtCleaner.get() ),
                    new RemotePickerFileViewEventTracker(page, tracker));
        }
    }

    /**
     * After the first get the Lazy returns its cached builder, so repeated create calls of one
     * kind reuse a single builder.
     */
    private EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>> getPagedComponentBuilder() {
        return pagedComponentBuilder.get();
    }

    private EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> getDefaultComponentBuilder() {
        return defaultComponentBuilder.get();
    }
}
