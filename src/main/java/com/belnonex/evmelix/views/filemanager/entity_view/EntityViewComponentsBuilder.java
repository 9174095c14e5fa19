/*
 * Collects the collaborators for an entity list view, each starting from a default, through
 * chained setters that return the builder, and produces an EntityViewComponents in build. build
 * calls adapterFactory.create() on each call, and a non-null itemsProvider takes the
 * placeholder-factory slot in place of placeholderViewFactory. Two values lack a usable default:
 * adapterFactory is null until setAdapterFactory is called, and layoutModeStrategy starts empty,
 * which EntityView2's constructor rejects.
 */
package com.belnonex.evmelix.views.filemanager.entity_view;

import com.belnonex.evmelix.core.views.filemanager.entity_view.ItemViewAdapterFactory;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.zuzik.itemsview.recyclerview.external_resource_availability.AllAvailableExternalResourceAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ExternalResourceAvailability;
import app.result.Result;
import app.itemdecor.EntryAction;
import app.itemdecor.NoOpEntryAction;
import displayparams.DisplayParamsStore;
import com.belnonex.evmelix.core.views.filemanager.entity_view.error_handler.NullErrorHandler;
import com.belnonex.evmelix.core.views.filemanager.entity_view.error_handler.ErrorHandler;
import app.view3.BlankViewFactory;
import app.view3.ViewFactory;
import policy.SelectModeExitPolicy;
import app.imagesource.EmptyImageSourceFactory;
import app.imagesource.ImageSourceFactory;
import app.filter10.AcceptAllFilter;
import app.filter10.Filter;
import presentation.PresenterFactory;
import sort.SortDialogPresenterFactory;
import com.belnonex.evmelix.core.views.filemanager.entity_view.pull_to_refresh_availability.DefaultPullToRefreshAvailability;
import com.belnonex.evmelix.core.views.filemanager.entity_view.pull_to_refresh_availability.PullToRefreshAvailability;

public class EntityViewComponentsBuilder {
    /**
     * No default; build dereferences it, so setAdapterFactory must be called before build.
     */
    private ItemViewAdapterFactory adapterFactory;
    /**
     * A new store per builder unless one is set; getDisplayParamsStore returns the same instance
     * build passes on.
     */
    private DisplayParamsStore displayParamsStore = new DisplayParamsStore();
    private ViewFactory placeholderViewFactory = BlankViewFactory.getInstance();
    private ImageSourceFactory queueExecutorConfiguration = EmptyImageSourceFactory.getInstance();
    private Filter itemSelectionAvailability = AcceptAllFilter.getInstance();
    private ExternalResourceAvailability externalResourceAvailability =
            AllAvailableExternalResourceAvailability.getInstance();
    private EntryAction decorationApplier = new NoOpEntryAction();
    /**
     * Empty by default; EntityView2 throws unless a present Result is set.
     */
    private Result layoutModeStrategy = Result.empty();
    private PresenterFactory sortDialogFactory = new SortDialogPresenterFactory();
    /** By default select mode stays open when the selection changes. */
    private SelectModeExitPolicy selectModeExitPolicy = entityView -> false;
    private PullToRefreshAvailability swipeToRefreshPolicy = DefaultPullToRefreshAvailability.INSTANCE;
    /**
     * Receives errors from EntityView2's load callback.
     */
    private ErrorHandler errorHandler = new NullErrorHandler();
    /** The rewritten screens' item/placeholder view factory and display params source. */
    private app.view3.ViewFactory itemsProvider;
    private app.di.AppComponent viewFactory;

    public EntityViewComponents build() {
        RecyclerView.Adapter adapter = this.adapterFactory.create();
        // itemsProvider, when non-null, wins over placeholderViewFactory.
        return new EntityViewComponents(this.displayParamsStore,
                this.itemsProvider != null ? this.itemsProvider : this.placeholderViewFactory,
                this.queueExecutorConfiguration, this.itemSelectionAvailability, this.externalResourceAvailability,
                adapter, this.decorationApplier, this.layoutModeStrategy, this.sortDialogFactory,
                this.selectModeExitPolicy, this.errorHandler, this.swipeToRefreshPolicy);
    }

    public EntityViewComponentsBuilder setDecorationApplier(EntryAction decorationApplier) {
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
     * When non-null it replaces the placeholder factory in build; passing null brings
     * placeholderViewFactory back.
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

    public DisplayParamsStore getDisplayParamsStore() {
        return this.displayParamsStore;
    }

    public EntityViewComponentsBuilder setItemSelectionAvailability(
            Filter itemSelectionAvailability) {
        this.itemSelectionAvailability = itemSelectionAvailability;
        return this;
    }

    public EntityViewComponentsBuilder setAdapterFactory(ItemViewAdapterFactory adapterFactory) {
        this.adapterFactory = adapterFactory;
        return this;
    }

    /**
     * Must be a present Result holding a LayoutFactory for EntityView2's constructor to succeed.
     */
    public EntityViewComponentsBuilder setLayoutModeStrategy(Result layoutModeStrategy) {
        this.layoutModeStrategy = layoutModeStrategy;
        return this;
    }

    public EntityViewComponentsBuilder setPlaceholderViewFactory(ViewFactory placeholderViewFactory) {
        this.placeholderViewFactory = placeholderViewFactory;
        return this;
    }

    /**
     * Asked once for select mode and once for default mode by EntityView2.
     */
    public EntityViewComponentsBuilder setSwipeToRefreshPolicy(PullToRefreshAvailability swipeToRefreshPolicy) {
        this.swipeToRefreshPolicy = swipeToRefreshPolicy;
        return this;
    }

    /**
     * Decides after unselection or deselect-all whether select mode closes.
     */
    public EntityViewComponentsBuilder setSelectModeExitPolicy(SelectModeExitPolicy selectModeExitPolicy) {
        this.selectModeExitPolicy = selectModeExitPolicy;
        return this;
    }

    public EntityViewComponentsBuilder setSortDialogFactory(PresenterFactory sortDialogFactory) {
        this.sortDialogFactory = sortDialogFactory;
        return this;
    }

    /**
     * Stored as is and handed to the items view by EntityView2.
     */
    public EntityViewComponentsBuilder setQueueExecutorConfiguration(
            ImageSourceFactory queueExecutorConfiguration) {
        this.queueExecutorConfiguration = queueExecutorConfiguration;
        return this;
    }
}
