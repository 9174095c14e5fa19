package com.belnonex.evmelix.views.filemanager.entity_view;

import adapter.AdapterFactory;

import androidx.recyclerview.widget.RecyclerView;

import availability.DefaultExternalResourceAvailability;
import availability.ExternalResourceAvailability;
import app.result.Result;
import decoration.DecorationApplier;
import decoration.NoOpDecorationApplier;
import displayparams.DefaultDisplayParamsStore;
import displayparams.DisplayParamsStore;
import errors.DefaultErrorHandler;
import errors.ErrorHandler;
import placeholder.DefaultPlaceholderViewFactory;
import placeholder.PlaceholderViewFactory;
import policy.DefaultSelectModeExitPolicy;
import policy.SelectModeExitPolicy;
import resources.DefaultQueueExecutorConfiguration;
import resources.QueueExecutorConfiguration;
import selection.DefaultItemSelectionAvailability;
import selection.ItemSelectionAvailability;
import sortactions.DefaultEntryActionFactory;
import sortdialog.EntryActionFactory;
import swiperefresh.DefaultSwipeToRefreshPolicy;
import swiperefresh.SwipeToRefreshPolicy;

/**
 * Mutable builder; every collaborator except the adapter factory and layout mode strategy has a
 * default.
 */
public class EntityViewComponentsBuilder {
    /**
     * No default: build fails with a NullPointerException unless setAdapterFactory was called.
     */
    private AdapterFactory adapterFactory;
    private DisplayParamsStore displayParamsStore = new DefaultDisplayParamsStore();
    private PlaceholderViewFactory placeholderViewFactory = DefaultPlaceholderViewFactory.getInstance();
    private QueueExecutorConfiguration queueExecutorConfiguration = DefaultQueueExecutorConfiguration.getInstance();
    private ItemSelectionAvailability itemSelectionAvailability = DefaultItemSelectionAvailability.getInstance();
    private ExternalResourceAvailability externalResourceAvailability =
            DefaultExternalResourceAvailability.getInstance();
    private DecorationApplier decorationApplier = new NoOpDecorationApplier();
    /**
     * Empty by default; it must be set before the built components are given to an EntityView2,
     * whose constructor rejects an empty value.
     */
    private Result layoutModeStrategy = Result.empty();
    private EntryActionFactory sortDialogFactory = DefaultEntryActionFactory.getInstance();
    private SelectModeExitPolicy selectModeExitPolicy = new DefaultSelectModeExitPolicy();
    private SwipeToRefreshPolicy swipeToRefreshPolicy = DefaultSwipeToRefreshPolicy.INSTANCE;
    private ErrorHandler errorHandler = new DefaultErrorHandler();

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

    public EntityViewComponentsBuilder setDecorationApplier(DecorationApplier decorationApplier) {
        this.decorationApplier = decorationApplier;
        return this;
    }

    public EntityViewComponentsBuilder setDisplayParamsStore(DisplayParamsStore displayParamsStore) {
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
    public DisplayParamsStore getDisplayParamsStore() {
        return this.displayParamsStore;
    }

    public EntityViewComponentsBuilder setItemSelectionAvailability(
            ItemSelectionAvailability itemSelectionAvailability) {
        this.itemSelectionAvailability = itemSelectionAvailability;
        return this;
    }

    public EntityViewComponentsBuilder setAdapterFactory(AdapterFactory adapterFactory) {
        this.adapterFactory = adapterFactory;
        return this;
    }

    public EntityViewComponentsBuilder setLayoutModeStrategy(Result layoutModeStrategy) {
        this.layoutModeStrategy = layoutModeStrategy;
        return this;
    }

    public EntityViewComponentsBuilder setPlaceholderViewFactory(PlaceholderViewFactory placeholderViewFactory) {
        this.placeholderViewFactory = placeholderViewFactory;
        return this;
    }

    public EntityViewComponentsBuilder setSwipeToRefreshPolicy(SwipeToRefreshPolicy swipeToRefreshPolicy) {
        this.swipeToRefreshPolicy = swipeToRefreshPolicy;
        return this;
    }

    public EntityViewComponentsBuilder setSelectModeExitPolicy(SelectModeExitPolicy selectModeExitPolicy) {
        this.selectModeExitPolicy = selectModeExitPolicy;
        return this;
    }

    public EntityViewComponentsBuilder setSortDialogFactory(EntryActionFactory sortDialogFactory) {
        this.sortDialogFactory = sortDialogFactory;
        return this;
    }

    public EntityViewComponentsBuilder setQueueExecutorConfiguration(
            QueueExecutorConfiguration queueExecutorConfiguration) {
        this.queueExecutorConfiguration = queueExecutorConfiguration;
        return this;
    }
}
