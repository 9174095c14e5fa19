/*
 * Collects the collaborators for an entity list view through chained setters and turns them into
 * an EntityViewComponent. Every field except the adapter factory starts with a default, so a
 * caller sets only what differs. build asks the adapter factory for an adapter and passes every
 * current field value to the component. copy produces a second builder that points at the same
 * collaborators, so a variant can be changed without touching the original's fields. The adapter
 * factory must be set before build is called.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.zuzik.itemsview.gateway.KeyValueGatewayFactory;
import com.sellalin.zuzik.itemsview.gateway.null_objects.NullKeyValueGatewayFactory;
import com.sellalin.zuzik.itemsview.recyclerview.ItemsViewAdapter;
import com.sellalin.zuzik.itemsview.recyclerview.ViewHolder;
import com.sellalin.zuzik.itemsview.recyclerview.external_resource_availability.AllAvailableExternalResourceAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ExternalResourceAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.SelectModeClosingStrategy;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.sellalin.zuzik.itemsview.recyclerview.item_selection_availability.AllAvailableItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.items_view_select_mode_closing_behavior.DoNotCloseSelectModeWhenSelectionChangedStrategy;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullViewFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.file_view_display_params.NullSorter;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.utils.file_view_display_params.Sorter;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.InMemoryEntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.EntityViewDecorator;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.NullEntityViewDecorator;
import com.belnonex.evmelix.core.views.filemanager.entity_view.error_handler.ErrorHandler;
import com.belnonex.evmelix.core.views.filemanager.entity_view.error_handler.NullErrorHandler;
import com.belnonex.evmelix.core.views.filemanager.entity_view.layout_mode_strategy.LayoutModeStrategy;
import com.belnonex.evmelix.core.views.filemanager.entity_view.pull_to_refresh_availability.DefaultPullToRefreshAvailability;
import com.belnonex.evmelix.core.views.filemanager.entity_view.pull_to_refresh_availability.PullToRefreshAvailability;
import com.belnonex.evmelix.core.views.sort_view.SortViewFactory;
import com.belnonex.evmelix.core.views.sort_view.null_object.NullSortViewFactory;

public class EntityViewComponentBuilder<Entity, DataSource extends com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource> {
    /**
     * Most defaults come from getInstance or INSTANCE. The repository, decorator, closing strategy
     * and error handler are instead new objects created for each builder.
     */
    private Sorter<Entity> sorter = NullSorter.getInstance();
    private EntityViewDisplayParamsRepository entityViewDisplayParamsRepository = new InMemoryEntityViewDisplayParamsRepository();
    private ViewFactory placeholderViewFactory = NullViewFactory.getInstance();
    private KeyValueGatewayFactory<Entity, Bitmap> thumbnailGatewayFactory = NullKeyValueGatewayFactory.getInstance();
    private ItemSelectionAvailability<Entity> itemSelectionAvailability = AllAvailableItemSelectionAvailability.getInstance();
    private ExternalResourceAvailability<Entity> externalResourceAvailability = AllAvailableExternalResourceAvailability.getInstance();
    /**
     * Has no default and stays null until itemsAdapterFactory is called. build dereferences it, so
     * calling build without it throws a NullPointerException.
     */
    private ItemViewAdapterFactory<Entity, DataSource> itemsViewAdapterFactory;
    private EntityViewDecorator entityViewDecorator = new NullEntityViewDecorator();
    private Optional<LayoutModeStrategy<Entity>> layoutModeStrategy = Optional.absent();
    private SortViewFactory<SortType> sortViewFactory = NullSortViewFactory.getInstance();
    private SelectModeClosingStrategy selectModeClosingStrategy = new DoNotCloseSelectModeWhenSelectionChangedStrategy();
    private PullToRefreshAvailability pullToRefreshAvailability = DefaultPullToRefreshAvailability.INSTANCE;
    private ErrorHandler errorHandler = new NullErrorHandler();

    /**
     * Only the sorter and the repository have getters, which let callers read the current value of
     * either after construction or copying.
     */
    public Sorter<Entity> getSorter() {
        return sorter;
    }

    public EntityViewDisplayParamsRepository getEntityViewDisplayParamsRepository() {
        return entityViewDisplayParamsRepository;
    }

    /**
     * Each setter below stores its argument without a null check and returns this for chaining.
     * Passing null therefore replaces the default with null rather than restoring it.
     */
    public EntityViewComponentBuilder<Entity, DataSource> sorter(Sorter<Entity> sorter) {
        this.sorter = sorter;
        return this;
    }

    public EntityViewComponentBuilder<Entity, DataSource> entityViewDisplayParamsRepository(EntityViewDisplayParamsRepository entityViewDisplayParamsRepository) {
        this.entityViewDisplayParamsRepository = entityViewDisplayParamsRepository;
        return this;
    }

    public EntityViewComponentBuilder<Entity, DataSource> placeholderViewFactory(ViewFactory placeholderViewFactory) {
        this.placeholderViewFactory = placeholderViewFactory;
        return this;
    }

    /**
     * Sets the one field that has no default, and build cannot succeed without it.
     */
    public EntityViewComponentBuilder<Entity, DataSource> itemsAdapterFactory(ItemViewAdapterFactory<Entity, DataSource> itemsViewAdapterFactory) {
        this.itemsViewAdapterFactory = itemsViewAdapterFactory;
        return this;
    }

    public EntityViewComponentBuilder<Entity, DataSource> thumbnailGatewayFactory(KeyValueGatewayFactory<Entity, Bitmap> thumbnailGatewayFactory) {
        this.thumbnailGatewayFactory = thumbnailGatewayFactory;
        return this;
    }

    public EntityViewComponentBuilder<Entity, DataSource> itemSelectionAvailability(ItemSelectionAvailability<Entity> itemSelectionAvailability) {
        this.itemSelectionAvailability = itemSelectionAvailability;
        return this;
    }

    public EntityViewComponentBuilder<Entity, DataSource> externalResourceAvailability(ExternalResourceAvailability<Entity> externalResourceAvailability) {
        this.externalResourceAvailability = externalResourceAvailability;
        return this;
    }

    public EntityViewComponentBuilder<Entity, DataSource> entityViewDecorator(EntityViewDecorator entityViewDecorator) {
        this.entityViewDecorator = entityViewDecorator;
        return this;
    }

    /**
     * Takes an Optional, so a caller clears the strategy by passing Optional.absent(), not null.
     */
    public EntityViewComponentBuilder<Entity, DataSource> layoutModeStrategy(Optional<LayoutModeStrategy<Entity>> layoutModeStrategy) {
        this.layoutModeStrategy = layoutModeStrategy;
        return this;
    }

    public EntityViewComponentBuilder<Entity, DataSource> pullToRefreshAvailability(PullToRefreshAvailability pullToRefreshAvailability) {
        this.pullToRefreshAvailability = pullToRefreshAvailability;
        return this;
    }

    public EntityViewComponentBuilder<Entity, DataSource> sortViewFactory(SortViewFactory<SortType> sortViewFactory) {
        this.sortViewFactory = sortViewFactory;
        return this;
    }

    public EntityViewComponentBuilder<Entity, DataSource> selectModeClosingStrategy(SelectModeClosingStrategy selectModeClosingStrategy) {
        this.selectModeClosingStrategy = selectModeClosingStrategy;
        return this;
    }

    public EntityViewComponentBuilder<Entity, DataSource> errorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    /**
     * Shallow copy: the new builder holds the same references, so both builders, and the
     * components built from them, share one repository, decorator and error handler instance. An
     * unset adapter factory is copied as null. Later setter calls on either builder do not affect
     * the other.
     */
    public EntityViewComponentBuilder<Entity, DataSource> copy() {
        return new EntityViewComponentBuilder<Entity, DataSource>()
                .sorter(sorter)
                .itemsAdapterFactory(itemsViewAdapterFactory)
                .entityViewDisplayParamsRepository(entityViewDisplayParamsRepository)
                .placeholderViewFactory(placeholderViewFactory)
                .thumbnailGatewayFactory(thumbnailGatewayFactory)
                .itemSelectionAvailability(itemSelectionAvailability)
                .externalResourceAvailability(externalResourceAvailability)
                .entityViewDecorator(entityViewDecorator)
                .layoutModeStrategy(layoutModeStrategy)
                .sortViewFactory(sortViewFactory)
                .selectModeClosingStrategy(selectModeClosingStrategy)
                .errorHandler(errorHandler)
                .pullToRefreshAvailability(pullToRefreshAvailability);
    }

    /**
     * The caller chooses ItemsAdapter by inference, but the factory's unchecked cast means the
     * real adapter class is decided by the factory, not by this signature.
     */
    public <ItemsAdapter extends RecyclerView.Adapter<ViewHolder<EntityItemView<Entity>>> & ItemsViewAdapter<Entity, Bitmap, DataSource, EntityItemView<Entity>>> EntityViewComponent<Entity, DataSource, ItemsAdapter> build() {
        // The factory is called on every build. Both factories shown create a new adapter each
        // time, so with them, two builds give two separate adapters.
        ItemsAdapter itemsViewAdapter = itemsViewAdapterFactory.create();
        // Reads the fields as they are now, so setter calls made after build affect only
        // components built later.
        return new EntityViewComponent<>(
                sorter,
                entityViewDisplayParamsRepository,
                placeholderViewFactory,
                thumbnailGatewayFactory,
                itemSelectionAvailability,
                externalResourceAvailability,
                itemsViewAdapter,
                entityViewDecorator,
                layoutModeStrategy,
                sortViewFactory,
                selectModeClosingStrategy,
                errorHandler,
                pullToRefreshAvailability);
    }

}
