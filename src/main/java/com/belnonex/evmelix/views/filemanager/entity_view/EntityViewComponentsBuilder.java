package com.belnonex.evmelix.views.filemanager.entity_view;

import com.belnonex.evmelix.core.views.filemanager.entity_view.ItemViewAdapterFactory;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.zuzik.itemsview.recyclerview.external_resource_availability.AllAvailableExternalResourceAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ExternalResourceAvailability;
import app.result.Result;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.EntityViewDecorator;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.NullEntityViewDecorator;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.InMemoryEntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.views.filemanager.entity_view.error_handler.NullErrorHandler;
import com.belnonex.evmelix.core.views.filemanager.entity_view.error_handler.ErrorHandler;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullViewFactory;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.sellalin.zuzik.itemsview.recyclerview.items_view_select_mode_closing_behavior.DoNotCloseSelectModeWhenSelectionChangedStrategy;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.SelectModeClosingStrategy;
import com.sellalin.zuzik.itemsview.gateway.null_objects.NullKeyValueGatewayFactory;
import com.sellalin.zuzik.itemsview.gateway.KeyValueGatewayFactory;
import com.sellalin.zuzik.itemsview.recyclerview.item_selection_availability.AllAvailableItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectionAvailability;
import com.belnonex.evmelix.core.views.sort_view.null_object.NullSortViewFactory;
import com.belnonex.evmelix.core.views.sort_view.SortViewFactory;
import com.belnonex.evmelix.core.views.filemanager.entity_view.pull_to_refresh_availability.DefaultPullToRefreshAvailability;
import com.belnonex.evmelix.core.views.filemanager.entity_view.pull_to_refresh_availability.PullToRefreshAvailability;

/**
 * Mutable builder; every collaborator except the adapter factory and layout mode strategy has a
 * default.
 */
public class EntityViewComponentsBuilder {
    /**
     * No default: build fails with a NullPointerException unless setAdapterFactory was called.
     */
    private ItemViewAdapterFactory adapterFactory;
    private EntityViewDisplayParamsRepository displayParamsStore = new InMemoryEntityViewDisplayParamsRepository();
    private ViewFactory placeholderViewFactory = NullViewFactory.getInstance();
    private KeyValueGatewayFactory queueExecutorConfiguration = NullKeyValueGatewayFactory.getInstance();
    private ItemSelectionAvailability itemSelectionAvailability = AllAvailableItemSelectionAvailability.getInstance();
    private ExternalResourceAvailability externalResourceAvailability =
            AllAvailableExternalResourceAvailability.getInstance();
    private EntityViewDecorator decorationApplier = new NullEntityViewDecorator();
    /**
     * Empty by default; it must be set before the built components are given to an EntityView2,
     * whose constructor rejects an empty value.
     */
    private Result layoutModeStrategy = Result.empty();
    private SortViewFactory sortDialogFactory = NullSortViewFactory.getInstance();
    private SelectModeClosingStrategy selectModeExitPolicy = new DoNotCloseSelectModeWhenSelectionChangedStrategy();
    private PullToRefreshAvailability swipeToRefreshPolicy = DefaultPullToRefreshAvailability.INSTANCE;
    private ErrorHandler errorHandler = new NullErrorHandler();
    /** The rewritten screens' item/placeholder view factory and display params source. */
    private app.view3.ViewFactory itemsProvider;
    private app.di.AppComponent viewFactory;

    /**
     * Each call creates a new adapter while the other collaborators are shared; the same store and
     * defaults are reused across builds.
     */
    public EntityViewComponents build() {
        RecyclerView.Adapter adapter = this.adapterFactory.create();
        return new EntityViewComponents(this.displayParamsStore, this.placeholderViewFactory,
                this.queueExecutorConfiguration, this.itemSelectionAvailability, this.externalResourceAvailability,
                adapter, this.decorationApplier, this.layoutModeStrategy, this.sortDialogFactory,
                this.selectModeExitPolicy, this.errorHandler, this.swipeToRefreshPolicy);
    }

    public EntityViewComponentsBuilder setDecorationApplier(EntityViewDecorator decorationApplier) {
        this.decorationApplier = decorationApplier;
        return this;
    }

    public EntityViewComponentsBuilder setDisplayParamsStore(EntityViewDisplayParamsRepository displayParamsStore) {
        this.displayParamsStore = displayParamsStore;
        return this;
    }

    public EntityViewComponentsBuilder setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    public EntityViewComponentsBuilder setExternalResourceAvailability(
            ExternalResourceAvailability externalResourceAvailability) {
        this.externalResourceAvailability = externalResourceAvailability;
        return this;
    }

    /**
     * Gives access to the store that will be shared with views built later, so callers can read or
     * prepare display params.
     */
    public EntityViewComponentsBuilder setItemsProvider(app.view3.ViewFactory itemsProvider) {
        this.itemsProvider = itemsProvider;
        return this;
    }

    public app.view3.ViewFactory getItemsProvider() {
        return this.itemsProvider;
    }

    public EntityViewComponentsBuilder setViewFactory(app.di.AppComponent viewFactory) {
        this.viewFactory = viewFactory;
        return this;
    }

    public app.di.AppComponent getViewFactory() {
        return this.viewFactory;
    }

    public EntityViewDisplayParamsRepository getDisplayParamsStore() {
        return this.displayParamsStore;
    }

    public EntityViewComponentsBuilder setItemSelectionAvailability(
            ItemSelectionAvailability itemSelectionAvailability) {
        this.itemSelectionAvailability = itemSelectionAvailability;
        return this;
    }

    public EntityViewComponentsBuilder setAdapterFactory(ItemViewAdapterFactory adapterFactory) {
        this.adapterFactory = adapterFactory;
        return this;
    }

    public EntityViewComponentsBuilder setLayoutModeStrategy(Result layoutModeStrategy) {
        this.layoutModeStrategy = layoutModeStrategy;
        return this;
    }

    public EntityViewComponentsBuilder setPlaceholderViewFactory(ViewFactory placeholderViewFactory) {
        this.placeholderViewFactory = placeholderViewFactory;
        return this;
    }

    public EntityViewComponentsBuilder setSwipeToRefreshPolicy(PullToRefreshAvailability swipeToRefreshPolicy) {
        this.swipeToRefreshPolicy = swipeToRefreshPolicy;
        return this;
    }

    public EntityViewComponentsBuilder setSelectModeExitPolicy(SelectModeClosingStrategy selectModeExitPolicy) {
        this.selectModeExitPolicy = selectModeExitPolicy;
        return this;
    }

    public EntityViewComponentsBuilder setSortDialogFactory(SortViewFactory sortDialogFactory) {
        this.sortDialogFactory = sortDialogFactory;
        return this;
    }

    public EntityViewComponentsBuilder setQueueExecutorConfiguration(
            KeyValueGatewayFactory queueExecutorConfiguration) {
        this.queueExecutorConfiguration = queueExecutorConfiguration;
        return this;
    }
}
