/*
 * Builds a new LocalFilesView for a folder path each time create is called. The component builder
 * and QuickTourCleaner arrive as dagger Lazy values, so they are resolved on the first create
 * rather than when the factory is built. create fetches the builder once and uses it for both the
 * view and a new EntityViewModel. That model reads the folder through a LocalFilesGatewayFactory
 * for the same path and uses the builder's sorter and display params repository, and it is wrapped
 * in a LocalFilesViewModel.
 */
package com.belnonex.evmelix.views.entity_view.screen.local;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.file.TelteRioViewFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.EntityViewModel;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.LocalFilesScreen;
import com.belnonex.evmelix.entity_view.entity_gateway.local.LocalFilesGatewayFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class LocalFilesViewFactory implements TelteRioViewFactory<FileInfo> {

    private final Context context;
    private final Lazy<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> componentBuilder;
    private final Lazy<QuickTourCleaner> qtCleaner;

    @Inject
    public LocalFilesViewFactory(Context context,
                                 @LocalFilesScreen Lazy<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> componentBuilder,
                                 Lazy<QuickTourCleaner> qtCleaner) {
        this.context = context;
        this.componentBuilder = componentBuilder;
        this.qtCleaner = qtCleaner;
    }

    @Override
    public NavigationView create(String path, FileInfo file, Object identifier, NavigationViewContainer container, NavigationView parentView) {
        // The builder is fetched once here so the view and its model use the same sorter and
        // display params repository.
        EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> builder = getComponentBuilder();
        // Both qtCleaner.get() calls return one instance, because a dagger Lazy keeps its first
        // value. The view and its model therefore clear the same thumbnail cache.
        return new LocalFilesView(context, identifier, container, parentView, path, builder,
                new LocalFilesViewModel(
                        new EntityViewModel<>(
                                new LocalFilesGatewayFactory(context, path),
                                builder.getSorter(),
                                builder.getEntityViewDisplayParamsRepository()),
                        qtCleaner.get()),
                qtCleaner.get());
    }

    private EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> getComponentBuilder() {
        return componentBuilder.get();
    }
}
