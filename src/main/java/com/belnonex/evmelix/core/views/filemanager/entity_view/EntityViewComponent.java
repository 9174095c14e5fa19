/*
 * Holds the collaborators that one entity list view needs as final, package-private references:
 * sorting, display parameters, a placeholder factory, thumbnails, selection and resource
 * availability, the items adapter, decoration, layout mode, the sort view, select-mode closing,
 * error handling and pull to refresh. Instances come from EntityViewComponentBuilder.build, which
 * fills every part the caller left unset with a default, except the adapter factory. The
 * ItemsAdapter type parameter ties the adapter to both the RecyclerView adapter contract and
 * ItemsViewAdapter for the same entity, Bitmap resource and data source type. The references are
 * fixed after construction, but the objects they point to can still change state.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.zuzik.itemsview.gateway.KeyValueGatewayFactory;
import com.sellalin.zuzik.itemsview.recyclerview.ItemsViewAdapter;
import com.sellalin.zuzik.itemsview.recyclerview.ViewHolder;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ExternalResourceAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.SelectModeClosingStrategy;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.utils.file_view_display_params.Sorter;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.EntityViewDecorator;
import com.belnonex.evmelix.core.views.filemanager.entity_view.error_handler.ErrorHandler;
import com.belnonex.evmelix.core.views.filemanager.entity_view.layout_mode_strategy.LayoutModeStrategy;
import com.belnonex.evmelix.core.views.filemanager.entity_view.pull_to_refresh_availability.PullToRefreshAvailability;
import com.belnonex.evmelix.core.views.sort_view.SortViewFactory;

class EntityViewComponent<Entity, DataSource extends com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource, ItemsAdapter extends RecyclerView.Adapter<ViewHolder<EntityItemView<Entity>>> & ItemsViewAdapter<Entity, Bitmap, DataSource, EntityItemView<Entity>>> {
    /**
     * The builder defaults this to NullSorter.getInstance() when no sorter is set.
     */
    final Sorter<Entity> sorter;
    /**
     * Defaults to a new InMemoryEntityViewDisplayParamsRepository for each builder. A builder and
     * its copies share that one instance.
     */
    final EntityViewDisplayParamsRepository entityViewDisplayParamsRepository;
    final ViewFactory placeholderViewFactory;
    /**
     * Typed to entity keys and Bitmap values, which match the Bitmap resource type of the item
     * views and adapter.
     */
    final KeyValueGatewayFactory<Entity, Bitmap> thumbnailGatewayFactory;
    final ItemSelectionAvailability<Entity> itemSelectionAvailability;
    final ExternalResourceAvailability<Entity> externalResourceAvailability;
    /**
     * Obtained from the builder's ItemViewAdapterFactory at build time, not passed in directly, so
     * its concrete class is whatever that factory creates.
     */
    final ItemsAdapter itemsViewAdapter;
    final EntityViewDecorator entityViewDecorator;
    /**
     * Absent by default, so any code that reads it must handle the absent case rather than expect
     * a strategy.
     */
    final Optional<LayoutModeStrategy<Entity>> layoutModeStrategy;
    final SortViewFactory<SortType> sortViewFactory;
    /**
     * Defaults to a new DoNotCloseSelectModeWhenSelectionChangedStrategy when the caller sets
     * none.
     */
    final SelectModeClosingStrategy selectModeClosingStrategy;
    /**
     * Defaults to a new NullErrorHandler when the caller sets none.
     */
    final ErrorHandler errorHandler;
    final PullToRefreshAvailability pullToRefreshAvailability;

    /**
     * Package-private, so it is reached through EntityViewComponentBuilder.build in the same
     * package. Each argument is stored unchanged, with no null checks, so a null given to a
     * builder setter ends up here as null.
     */
    EntityViewComponent(Sorter<Entity> sorter,
                        EntityViewDisplayParamsRepository entityViewDisplayParamsRepository,
                        ViewFactory placeholderViewFactory,
                        KeyValueGatewayFactory<Entity, Bitmap> thumbnailGatewayFactory,
                        ItemSelectionAvailability<Entity> itemSelectionAvailability,
                        ExternalResourceAvailability<Entity> externalResourceAvailability,
                        ItemsAdapter itemsViewAdapter,
                        EntityViewDecorator entityViewDecorator,
                        Optional<LayoutModeStrategy<Entity>> layoutModeStrategy,
                        SortViewFactory<SortType> sortViewFactory,
                        SelectModeClosingStrategy selectModeClosingStrategy,
                        ErrorHandler errorHandler,
                        PullToRefreshAvailability pullToRefreshAvailability) {
        this.sorter = sorter;
        this.entityViewDisplayParamsRepository = entityViewDisplayParamsRepository;
        this.placeholderViewFactory = placeholderViewFactory;
        this.thumbnailGatewayFactory = thumbnailGatewayFactory;
        this.itemSelectionAvailability = itemSelectionAvailability;
        this.externalResourceAvailability = externalResourceAvailability;
        this.itemsViewAdapter = itemsViewAdapter;
        this.entityViewDecorator = entityViewDecorator;
        this.layoutModeStrategy = layoutModeStrategy;
        this.sortViewFactory = sortViewFactory;
        this.selectModeClosingStrategy = selectModeClosingStrategy;
        this.errorHandler = errorHandler;
        this.pullToRefreshAvailability = pullToRefreshAvailability;
    }

}
