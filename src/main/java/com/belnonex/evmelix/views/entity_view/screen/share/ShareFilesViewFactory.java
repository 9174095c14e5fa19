/*
 * Creates share-files views for the navigation framework using assisted injection, where the
 * caller supplies the Context and the dependency graph supplies the rest. Each create call builds
 * a new ShareFilesViewModel around an EntityViewModel that takes the sorter and the display-params
 * repository from the component builder. The view receives that same builder, so the view and its
 * model work from one builder.
 */
package com.belnonex.evmelix.views.entity_view.screen.share;

import android.content.Context;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.EntityViewModel;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.SharedFilesScreen;
import com.belnonex.evmelix.entity_view.entity_gateway.share.ShareFilesGatewayFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;

import dagger.Lazy;
import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

import java.util.List;

public class ShareFilesViewFactory implements NavigationViewFactory {

    private final Context context;
    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;
    private final ShareFilesGatewayFactory shareFilesGatewayFactory;
    /**
     * A Dagger Lazy resolves the builder on its first get and returns that same instance
     * afterwards, so every view from this factory shares one builder.
     */
    private final Lazy<EntityViewComponentBuilder<ShareLinkEntity, DataSource<List<ShareLinkEntity>>>> componentBuilder;
    /**
     * Read inside each create call, and as a Lazy it returns the same cleaner instance every time.
     */
    private final Lazy<QuickTourCleaner> qtCleaner;

    @AssistedInject
    public ShareFilesViewFactory(
            @Assisted Context context,
            @Default ApiClientWrapper apiClientWrapper,
            PidRepository pidRepository,
            ShareFilesGatewayFactory shareFilesGatewayFactory,
            @SharedFilesScreen Lazy<EntityViewComponentBuilder<ShareLinkEntity, DataSource<List<ShareLinkEntity>>>> componentBuilder,
            Lazy<QuickTourCleaner> qtCleaner) {
        this.context = context;
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
        this.shareFilesGatewayFactory = shareFilesGatewayFactory;
        this.componentBuilder = componentBuilder;
        this.qtCleaner = qtCleaner;
    }

    /**
     * The object and the navigation containers pass through unchanged, and only the model is
     * assembled here. The builder is fetched once per call so that the view and the
     * EntityViewModel use the same instance.
     */
    @SuppressWarnings("unchecked")
    @Override
    public NavigationView create(Object object, NavigationViewContainer navigationViewContainer,
                                 NavigationView parentNavigationView) {
        EntityViewComponentBuilder<ShareLinkEntity, DataSource<List<ShareLinkEntity>>> builder =
                getComponentBuilder();
        return new ShareFilesView(context, object, navigationViewContainer,
                parentNavigationView,
                builder,
                new ShareFilesViewModel(apiClientWrapper, pidRepository, new EntityViewModel<>(shareFilesGatewayFactory, builder.getSorter(),
                        builder.getEntityViewDisplayParamsRepository()), qtCleaner.get()));
    }

    private EntityViewComponentBuilder<ShareLinkEntity, DataSource<List<ShareLinkEntity>>> getComponentBuilder() {
        return componentBuilder.get();
    }
}
