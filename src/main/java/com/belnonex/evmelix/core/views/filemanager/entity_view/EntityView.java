/*
 * Shows a model's entities in a recycler-backed ItemsView inside a navigation container, and keeps
 * that list in step with saved display settings, selection mode, network state and model load
 * events. The constructor builds the component, inflates the layout and wires the ItemsView;
 * onCreate/onDestroy own the data-source subscription, and doOnStart/doOnStop own the model
 * listener, the debounced content-change stream and the network subscription. Most paths that
 * change the content or layout push into a debounced subject, which calls the subclass's
 * notifyContainerAboutContentChanged on the main thread. Toolbar clicks, long clicks and back
 * presses drive select mode. Pluggable strategies decide whether closing select mode or a
 * screen-state change reloads items or only re-lays out the list.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.zuzik.itemsview.recyclerview.ItemsViewAdapter;
import com.sellalin.zuzik.itemsview.recyclerview.ViewHolder;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ContentChangeListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemClickListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemLongClickListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectedListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemViewPreparedListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.RefreshListener;
import com.sellalin.zuzik.itemsview.recyclerview.items_view.ItemsView;
import com.sellalin.zuzik.itemsview.recyclerview.items_view.ScrollListener;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullItemLongClickListener;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullRefreshListener;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullScrollListener;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.view.LeafNavigationView;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.dialogs.stylized.sort.RadioItemClickListener;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ActionStack;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver;
import com.belnonex.evmelix.core.receiver.ScreenReceiver;
import com.belnonex.evmelix.core.utils.InterfaceNotImplementedException;
import com.belnonex.evmelix.core.utils.ScreenUtils;
import com.belnonex.evmelix.core.utils.file_view_display_params.DisplayMode;
import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import app.network2.NetworkStateBundle;
import com.belnonex.evmelix.core.views.contextbar.ToolbarItemClickListener;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.filemanager.entity_view.display_mode_change_listener.DisplayModeChangeListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.display_mode_change_listener.NullDisplayModeChangeListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.EntityViewModelListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.IEntityViewModel;
import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.NavigateBackClickListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.OrientationChangedListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.select_mode_change_listener.NullSelectModeChangeListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.select_mode_change_listener.SelectModeChangeListener;
import com.belnonex.evmelix.core.views.filemanager.interfaces.RefreshAfterCloseSelectModeStrategy;
import com.belnonex.evmelix.core.views.filemanager.interfaces.RefreshAfterDeviceScreenStateChangeStrategy;
import com.belnonex.evmelix.core.views.filemanager.selectmode.ClearSelectionView;
import com.belnonex.evmelix.core.views.sort_view.SortView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Base for entity lists whose model must also be a files view model and whose adapter must be both
 * a RecyclerView adapter and an ItemsViewAdapter over EntityItemView holders; subclasses supply
 * notifyContainerAboutContentChanged.
 */
public abstract class EntityView<Entity, Model extends IFilesViewModel & IEntityViewModel<Entity, DataSource>, DataSource extends com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource<?>, Adapter extends RecyclerView.Adapter<ViewHolder<EntityItemView<Entity>>> & ItemsViewAdapter<Entity, Bitmap, DataSource, EntityItemView<Entity>>> extends LeafNavigationView implements ClearSelectionView, ToolbarItemClickListener, NavigateBackClickListener, OrientationChangedListener {

    /**
     * Debounce window in milliseconds: bursts of content-change signals closer together than this
     * collapse into one container notification, e.g. signals at 0, 50 and 100 ms produce a single
     * call at about 250 ms.
     */
    private final static long CONTENT_CHANGE_TIMEOUT_TO_AVOID_FREQUENT_UI_UPDATES = 150;

    private ItemsView<Entity, Bitmap, DataSource, EntityItemView<Entity>, Adapter> itemsView;

    /**
     * Listener fields start as null objects and their setters swap null back to the null object,
     * so call sites invoke them without null checks.
     */
    private DisplayModeChangeListener displayModeChangeListener = NullDisplayModeChangeListener.INSTANCE;
    private SelectModeChangeListener selectModeChangeListener = NullSelectModeChangeListener.INSTANCE;
    private RefreshListener swipeToRefreshListener = NullRefreshListener.INSTANCE;
    private ItemLongClickListener<Entity> itemLongClickListener = NullItemLongClickListener.getInstance();

    /**
     * Actions run after each start's layout scroll has finished; see doOnStart.
     */
    private final ActionStack startActionStack = new ActionStack();
    /**
     * Actions run whenever a load finishes, whether it completed or failed.
     */
    private final ActionStack itemsLoadedActionStack = new ActionStack();

    /**
     * Defaults to always reloading; the eight-argument constructor may replace it with the
     * screen-aware variant.
     */
    private RefreshAfterDeviceScreenStateChangeStrategy refreshAfterDeviceScreenStateChangeStrategy =
            new AlwaysRefreshAfterDeviceScreenStateChangeStrategy();

    private RefreshAfterCloseSelectModeStrategy refreshAfterCloseSelectModeStrategy =
            new AlwaysRefreshAfterCloseSelectModeStrategy();

    /**
     * Cleared when select mode is entered and set per toolbar item by
     * checkIfShouldRefreshAfterCloseSelectMode; only the smart close strategy reads it, to choose
     * between a full update and a re-layout.
     */
    private boolean shouldRefreshAfterCloseSelectMode = true;

    private Optional<ItemSelectedListener<Entity>> itemSelectedListener = Optional.absent();

    /**
     * Kept apart from compositeDisposable because it lives from onCreate to onDestroy, while
     * compositeDisposable is cleared on every stop.
     */
    private final CompositeDisposable dataSourceDisposable = new CompositeDisposable();
    private final PublishSubject<Boolean> notifyContainerAboutContentChangedSubject = PublishSubject.create();
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Layout mode last pushed to the ItemsView; -1 until the constructor first applies one, and
     * compared on start to detect a mode change made elsewhere.
     */
    private int lastDisplayMode = -1;

    private EntityViewComponent<Entity, DataSource, Adapter> component;
    /**
     * Handles a pick in the sort dialog: closes the dialog, saves and applies the new sort type,
     * then tells the model the type read back from the repository, which is the one just saved.
     */
    private final RadioItemClickListener<SortType> sortItemClickListener = new RadioItemClickListener<SortType>() {
        @Override
        public void onItemClick(Dialog dialog, SortType item) {
            dialog.dismiss();
            sort(item);
            getModel().onUpdateSortingType(getDisplayParams().getSortType());
        }
    };

    protected Model model;

    /**
     * Reacts to model load events while started; it is registered in doOnStart and removed in
     * doOnStop, so no events reach it between a stop and the next start.
     */
    private final EntityViewModelListener<Entity> modelListener = new EntityViewModelListener<Entity>() {
        @Override
        public void onBeganLoadItems() {
            int count = getItemsView().getItemsCount();
            // Placeholder visibility is refreshed only when items already exist; an empty list
            // keeps its current placeholder while loading begins.
            if (count > 0) {
                itemsView.setPlaceholderVisibility(count);
            }

            getItemsView().onBeganLoadItems();
        }

        @Override
        public void onItemsLoaded(List<Entity> item, int position, int count) {
            // The shown count is the page offset plus the page size, e.g. a page of 10 items at
            // position 20 gives 30.
            itemsView.setPlaceholderVisibility(position + item.size());
        }

        @Override
        public void onLoadItemsError(Throwable e) {
            itemsView.setPlaceholderVisibility(getItemsView().getItemsCount());
            getItemsView().onLoadItemsError();
            component.errorHandler.handle(e);
            // Items-loaded actions also run on failure so that queued work is not left waiting for
            // a successful load.
            EntityView.this.executeItemsLoadedActions();
        }

        @Override
        public void onLoadItemsCompleted() {
            getItemsView().onLoadItemsCompleted();
            // Re-applying the display params is posted to the view's message queue so it runs
            // after the ItemsView has handled completion.
            post(new Runnable() {
                @Override
                public void run() {
                    setDisplayParamsAndApplyDecorations();
                }
            });

            EntityView.this.executeItemsLoadedActions();
        }

        @Override
        public void onParentItemHasBeenChanged(Entity parent) {

        }
    };

    /**
     * Both constructors end here; in the layout editor it returns before inflating or building
     * anything, leaving the fields unset.
     */
    protected EntityView(
            Context context,
            Object data,
            NavigationViewContainer container,
            NavigationView toolbar,
            EntityViewComponentBuilder<Entity, DataSource> builder,
            Model model) {

        super(context, data, container, toolbar);
        if (isInEditMode()) {
            return;
        }

        inflate(getContext(), R.layout.entity_view, this);

        // The unchecked cast assumes the builder produces a component whose adapter matches this
        // class's Adapter type.
        component = (EntityViewComponent<Entity, DataSource, Adapter>) builder.build();
        this.model = model;

        // Fails fast because getDisplayMode and setDisplayParamsToItemsView call get() on this
        // strategy without checking it.
        if (!component.layoutModeStrategy.isPresent()) {
            throw new RuntimeException("LayoutModeStrategy must be set");
        }

        // initItemsView must run first: it assigns itemsView, which the next three calls use, and
        // pullToRefreshAvailable reads its select mode.
        initItemsView();
        setDisplayParamsToItemsView();
        setSwipeToRefreshEnabled(pullToRefreshAvailable());
        lastDisplayMode = getDisplayMode();
    }

    protected EntityView(
            Context context,
            Object data,
            NavigationViewContainer container,
            NavigationView toolbar,
            EntityViewComponentBuilder<Entity, DataSource> builder,
            Model model,
            boolean smartRefreshAfterDeviceScreenStateChange,
            boolean smartRefreshAfterCloseSelectMode) {

        // Runs the full base construction first, then replaces the default always-refresh
        // strategies according to the two flags.
        this(context, data, container, toolbar, builder, model);

        if (smartRefreshAfterDeviceScreenStateChange) {
            refreshAfterDeviceScreenStateChangeStrategy = new SmartRefreshAfterDeviceScreenStateChangeStrategy();
        } else {
            refreshAfterDeviceScreenStateChangeStrategy = new AlwaysRefreshAfterDeviceScreenStateChangeStrategy();
        }

        if (smartRefreshAfterCloseSelectMode) {
            refreshAfterCloseSelectModeStrategy = new SmartRefreshAfterCloseSelectModeStrategy();
        } else {
            refreshAfterCloseSelectModeStrategy = new AlwaysRefreshAfterCloseSelectModeStrategy();
        }
    }

    protected final ItemsView<Entity, Bitmap, DataSource, EntityItemView<Entity>, Adapter> getItemsView() {
        return itemsView;
    }

    /**
     * Loads from the repository on every call instead of caching, so each caller sees the latest
     * saved sort and display mode.
     */
    protected final EntityViewDisplayParams getDisplayParams() {
        return component.entityViewDisplayParamsRepository.load();
    }

    protected final Model getModel() {
        return model;
    }

    /**
     * Narrows the navigation container to the requested interface, reporting a container that does
     * not implement it as InterfaceNotImplementedException rather than a ClassCastException; a
     * null container passes through as null because Class.cast accepts null.
     */
    protected final <T> T getContainer(Class<T> containerClass) {
        try {
            return containerClass.cast(getContainer());
        } catch (ClassCastException error) {
            throw new InterfaceNotImplementedException(getContainer(), containerClass);
        }
    }

    protected final void setItemViewPreparedListener(ItemViewPreparedListener<Entity, Bitmap, EntityItemView<Entity>> itemViewPreparedListener) {
        itemsView.setItemViewPreparedListener(itemViewPreparedListener);
    }

    protected final void setItemClickListener(ItemClickListener<Entity> itemClickListener) {
        itemsView.setItemClickListener(itemClickListener);
    }

    protected final void setItemSelectedListener(ItemSelectedListener<Entity> itemSelectedListener) {
        // A null listener becomes an absent Optional; the ItemsView selection callback checks
        // presence before calling it.
        this.itemSelectedListener = Optional.fromNullable(itemSelectedListener);
    }

    protected final void setDisplayModeChangeListener(DisplayModeChangeListener displayModeChangeListener) {
        this.displayModeChangeListener = displayModeChangeListener == null ? NullDisplayModeChangeListener.INSTANCE : displayModeChangeListener;
    }

    protected final void setSelectModeChangeListener(SelectModeChangeListener selectModeChangeListener) {
        this.selectModeChangeListener = selectModeChangeListener == null ? NullSelectModeChangeListener.INSTANCE : selectModeChangeListener;
    }

    protected final void setSwipeToRefreshListener(RefreshListener swipeToRefreshListener) {
        this.swipeToRefreshListener = swipeToRefreshListener == null ? NullRefreshListener.INSTANCE : swipeToRefreshListener;
    }

    protected final void setItemLongClickListener(ItemLongClickListener<Entity> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener == null ? NullItemLongClickListener.getInstance() : itemLongClickListener;
    }

    protected final void addEntityModelListener(EntityViewModelListener<Entity> listener) {
        model.addListener(listener);
    }

    protected final void removeEntityModelListener(EntityViewModelListener<Entity> listener) {
        model.removeListener(listener);
    }

    /**
     * Each data source the model emits replaces the ItemsView's source; the subscription has no
     * scheduler switch, so it runs on whatever thread the model emits on.
     */
    private void subscribeOnDataSourceUpdates() {
        dataSourceDisposable.add(getModel().dataSourceObservable().subscribe(new Consumer<DataSource>() {
            @Override
            public void accept(DataSource dataSource) throws Exception {
                getItemsView().setDataSource(dataSource);
            }
        }));
    }

    private void unsubscribeFromDataSourceUpdates() {
        dataSourceDisposable.clear();
    }

    /**
     * Progress is shown or hidden only when pull-to-refresh is allowed in the current mode, select
     * or default.
     */
    protected final void showItemsViewProgress() {
        if (pullToRefreshAvailable()) {
            itemsView.showProgress();
        }
    }

    protected final void hideItemsViewProgress() {
        if (pullToRefreshAvailable()) {
            itemsView.hideProgress();
        }
    }

    /**
     * The answer depends on the ItemsView's current select mode, so it can change each time select
     * mode is applied or closed.
     */
    private boolean pullToRefreshAvailable() {
        return getItemsView().isSelectMode()
                ? component.pullToRefreshAvailability.availableInSelectMode()
                : component.pullToRefreshAvailability.availableInDefaultMode();
    }

    protected final void addStartAction(Action action) {
        startActionStack.push(action);
    }

    protected final void addItemsLoadedAction(Action action) {
        itemsLoadedActionStack.push(action);
    }

    protected final void executeStartActions() {
        startActionStack.executeStack();
    }

    protected final void executeItemsLoadedActions() {
        itemsLoadedActionStack.executeStack();
    }

    /**
     * Subclasses use this to request a container notification through the same debounce as
     * internal changes.
     */
    protected void notifyContainerAboutContentChangedWithDebounce() {
        notifyContainerAboutContentChangedSubject.onNext(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        subscribeOnDataSourceUpdates();
    }

    @Override
    public void onDestroy() {
        unsubscribeFromDataSourceUpdates();
        super.onDestroy();
    }

    /**
     * Order matters: the model listener and the debounce subscription exist before the layout pass
     * pushes into the subject and before update starts a load.
     */
    @Override
    protected void doOnStart() {
        super.doOnStart();
        addEntityModelListener(modelListener);
        subscribeToContentChangesWithDebounceToAvoidFrequentUiUpdates();
        applyDisplayParamsAndDecorationsWithNotifyingAboutContentChangeAndRunUpdate();
        // Registered in compositeDisposable so doOnStop ends it; clear keeps the composite usable
        // for the next start.
        compositeDisposable.add(subscribeOnNetworkStateChanges());
    }

    private Disposable subscribeOnNetworkStateChanges() {
        // Captures this with a raw type so the lambda-free consumer can reach the private handler.
        final EntityView view = this;
        return new NetworkStateChangeObserver(getContext())
                .stateObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NetworkStateBundle>() {
                    @Override
                    public void accept(NetworkStateBundle networkStateBundle) throws Exception {
                        view.onNetworkStateChanged(networkStateBundle);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, () -> {

                });
    }

    /**
     * Set up on every start because doOnStop clears compositeDisposable, which ends the previous
     * subscription to the subject.
     */
    private void subscribeToContentChangesWithDebounceToAvoidFrequentUiUpdates() {
        compositeDisposable.add(notifyContainerAboutContentChangedSubject
                .debounce(CONTENT_CHANGE_TIMEOUT_TO_AVOID_FREQUENT_UI_UPDATES, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        final int count = getItemsView().getItemsCount();
                        // As in onBeganLoadItems, placeholder visibility is only recomputed when
                        // there are items.
                        if (count > 0) {
                            getItemsView().setPlaceholderVisibility(count);
                        }
                        notifyContainerAboutContentChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    private void applyDisplayParamsAndDecorationsWithNotifyingAboutContentChangeAndRunUpdate() {
        // The comparison is taken before applyDisplayParamsAndDecorations, because
        // setDisplayParamsToItemsView overwrites lastDisplayMode; e.g. last 0 and current 1 means
        // the mode changed while stopped, so the adapter is notified once the scroll ends.
        final int currentDisplayMode = getDisplayMode();
        final boolean needNotifyAboutChange = lastDisplayMode != currentDisplayMode;

        applyDisplayParamsAndDecorations(new ScrollListener() {
            @Override
            public void onAfterScrolled() {
                // After the layout scroll the list is reloaded and the queued start actions run,
                // so they see the new layout.
                update();
                executeStartActions();
                if (needNotifyAboutChange) {
                    itemsView.notifyAboutChange();
                    lastDisplayMode = currentDisplayMode;
                }
            }

            @Override
            public void onBeforeScroll() {

            }
        });
    }

    @Override
    protected void doOnStop() {
        // Stops refreshing and loading before the listener is removed, so a load cut short here
        // does not report back to a stopped view.
        itemsView.stopRefresh();
        model.stopLoadingItems();
        removeEntityModelListener(modelListener);
        // Forces ScreenReceiver to record the current screen state before the view goes idle; the
        // smart screen strategy reads ScreenReceiver.wasScreenOn.
        ScreenReceiver.forceUpdateCurrentScreenState(getContext());
        compositeDisposable.clear();
        super.doOnStop();
    }

    private void onNetworkStateChanged(NetworkStateBundle networkStateBundle) {
        // Reloads only on a return to connectivity, not on every online notification.
        if (networkStateBundle.isOnline() && networkStateBundle.isWasOfflineBefore()) {
            update();
        }
    }

    /**
     * Subclasses may override to add work, but the default path re-applies display params and
     * defers reloading to the screen-state strategy.
     */
    protected void update() {
        refreshItemsView();
    }

    /**
     * Converts the saved DisplayMode into the integer layout mode the ItemsView uses, with the
     * context available for the mapping.
     */
    private int getDisplayMode() {
        return component.layoutModeStrategy.get()
                .mapDisplayModeToEntityViewLayoutMode(
                        getContext(),
                        getDisplayParams().getDisplayMode()
                );
    }

    /**
     * Sets the layout mode without the scrolling pass and schedules a debounced container
     * notification.
     */
    private void setDisplayParamsAndApplyDecorations() {
        setDisplayParamsToItemsView();
        notifyContainerAboutContentChangedSubject.onNext(true);
    }

    private void applyDisplayParamsAndDecorations() {
        applyDisplayParamsAndDecorations(NullScrollListener.INSTANCE);
    }

    /**
     * The shared layout pass: set the layout mode, let the ItemsView apply it with a scroll that
     * reports to the given listener, then schedule a debounced notification.
     */
    private void applyDisplayParamsAndDecorations(ScrollListener scrollListener) {
        setDisplayParamsToItemsView();
        itemsView.applyLayoutModeWithScroll(scrollListener);
        notifyContainerAboutContentChangedSubject.onNext(true);
    }

    private void setDisplayParamsToItemsView() {
        // Records the mode as the last applied one at the same time as pushing it.
        final int displayMode = lastDisplayMode = getDisplayMode();
        itemsView.setLayoutMode(
                displayMode,
                component.layoutModeStrategy.get().getProgressItemViewType()
        );
    }

    private void setDecorationsToItemsView() {
        // The lambda reads the display params on each call, so decorations follow later saves
        // without being set again.
        itemsView.setDecoration(view -> component.entityViewDecorator.decorate(getContext(), view, getDisplayParams()));
    }

    private void refreshItemsView() {
        setDisplayParamsAndApplyDecorations();
        refreshAfterDeviceScreenStateChangeStrategy.refresh();
    }

    private void loadItems() {
        model.startLoadingItems();
    }

    /**
     * Entering select mode from one item happens only if the selection policy accepts that item;
     * otherwise nothing changes.
     */
    protected void applySelectMode(Entity selectedItem) {
        if (component.itemSelectionAvailability.available(selectedItem)) {
            setSwipeToRefreshEnabled(component.pullToRefreshAvailability.availableInSelectMode());
            getItemsView().applySelectMode(selectedItem);
            notifyContainerAboutContentChangedSubject.onNext(true);
            selectModeChangeListener.onSelectModeChanged();
            // Cleared so that, under the smart strategy, closing select mode only re-lays out
            // unless a data-changing toolbar item sets the flag again.
            shouldRefreshAfterCloseSelectMode = false;
        }
    }

    /**
     * Toolbar entry into select mode with no item: reloads through update first, then switches the
     * ItemsView into select mode and re-applies the layout.
     */
    protected final void applySelectMode() {
        setSwipeToRefreshEnabled(component.pullToRefreshAvailability.availableInSelectMode());
        update();
        getItemsView().applySelectMode(true);
        applyDisplayParamsAndDecorations();
        selectModeChangeListener.onSelectModeChanged();
        shouldRefreshAfterCloseSelectMode = false;
    }

    /**
     * Restores default-mode pull-to-refresh, leaves select mode, then lets the close strategy
     * decide between a reload and a re-layout before telling the listener.
     */
    protected final void closeSelectMode() {
        setSwipeToRefreshEnabled(component.pullToRefreshAvailability.availableInDefaultMode());
        getItemsView().applySelectMode(false);
        refreshAfterCloseSelectModeStrategy.refresh();
        selectModeChangeListener.onSelectModeChanged();
    }

    /**
     * The chosen mode is saved first because getDisplayMode reads it back from the repository
     * during the layout pass.
     */
    protected final void applyLayoutMode(DisplayMode displayMode) {
        EntityViewDisplayParams params = getDisplayParams();
        params.setDisplayMode(displayMode);
        component.entityViewDisplayParamsRepository.save(params);
        applyDisplayParamsAndDecorationsWithNotifying();
        displayModeChangeListener.onDisplayModeChanged(displayMode);
    }

    /**
     * Saves the new sort type and re-lays out the list; it does not start a load itself.
     */
    private void sort(SortType sortType) {
        EntityViewDisplayParams params = getDisplayParams();
        params.setSortType(sortType);
        component.entityViewDisplayParamsRepository.save(params);
        applyDisplayParamsAndDecorations();
    }

    private void showSortDialog() {
        // The dialog is created with the current saved sort type, and picks go to
        // sortItemClickListener.
        final SortView<SortType> sortView = component.sortViewFactory.create(getContext(), getDisplayParams().getSortType());
        sortView.addItemClickListener(sortItemClickListener);
        sortView.show();
    }

    @Override
    public final void clearSelection() {
        itemsView.unselectAll();
    }

    protected abstract void notifyContainerAboutContentChanged();

    protected final List<Entity> getSelectedItems() {
        return itemsView.getSelectedItems();
    }

    private void setSwipeToRefreshEnabled(boolean enabled) {
        itemsView.setSwipeToRefreshEnabled(enabled);
    }

    private void initItemsView() {
        // Unchecked cast: the inflated layout must hold an ItemsView with id itemsView of these
        // type arguments.
        itemsView = (ItemsView<Entity, Bitmap, DataSource, EntityItemView<Entity>, Adapter>) findViewById(R.id.itemsView);
        itemsView.setAdapter(component.itemsViewAdapter);
        itemsView.setPlaceholderViewFactory(component.placeholderViewFactory);
        // Every content change from the ItemsView is routed through the debounced subject instead
        // of notifying the container directly.
        itemsView.setContentChangedListener(new ContentChangeListener() {
            @Override
            public void contentChanged() {
                notifyContainerAboutContentChangeViaSubjectToAvoidFrequentUiUpdates();
            }

            private void notifyContainerAboutContentChangeViaSubjectToAvoidFrequentUiUpdates() {
                notifyContainerAboutContentChangedSubject.onNext(true);
            }
        });
        setDecorationsToItemsView();
        itemsView.setLayoutModeMap(
                component.layoutModeStrategy.get().createLayoutModeBundles(
                        itemsView,
                        viewType -> component.itemsViewAdapter.getItemViewType(viewType)
                )
        );
        itemsView.setExternalResourceGatewaysQueueExecutorConfiguration(component.thumbnailGatewayFactory);

        // Long press first informs the external listener, then tries to enter select mode with the
        // pressed item.
        itemsView.setItemLongClickListener(new ItemLongClickListener<Entity>() {
            @Override
            public void onItemLongClicked(Entity item) {
                itemLongClickListener.onItemLongClicked(item);
                applySelectMode(item);
            }
        });

        // Pull-to-refresh informs the external listener with the visible range, then starts a load
        // on the model.
        itemsView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(int firstVisibleItemPosition, int lastVisibleItemPosition) {
                swipeToRefreshListener.onRefresh(firstVisibleItemPosition, lastVisibleItemPosition);
                loadItems();
            }
        });

        itemsView.setItemSelectedListener(new ItemSelectedListener<Entity>() {
            @Override
            public void onItemSelected(Entity item) {
                if (itemSelectedListener.isPresent()) {
                    itemSelectedListener.get().onItemSelected(item);
                }

                notifyContainerAboutContentChangedSubject.onNext(true);
            }

            @Override
            public void onAllItemsSelected() {
                // Selecting all items re-applies the layout instead of sending a single-item
                // notification.
                applyDisplayParamsAndDecorations();
            }
        });

        // After an unselect the container is notified and the closing strategy may end select
        // mode, e.g. when no selection remains.
        itemsView.setItemUnselectedListener(item -> {
            notifyContainerAboutContentChangedSubject.onNext(true);
            closeSelectModeIfNeeded();
        });

        itemsView.setItemSelectionAvailability(component.itemSelectionAvailability);

        itemsView.setExternalResourceAvailability(component.externalResourceAvailability);
    }

    /**
     * Whether an unselect or a deselect-all ends select mode is left entirely to the component's
     * closing strategy.
     */
    private void closeSelectModeIfNeeded() {
        if (component.selectModeClosingStrategy.shouldCloseSelectMode(getItemsView())) {
            closeSelectMode();
        }
    }

    @Override
    public boolean onToolbarItemClick(ToolbarItem item) {
        // The refresh flag is updated before dispatch, so a select-mode change in the same click
        // sees the new value.
        checkIfShouldRefreshAfterCloseSelectMode(item);

        switch (item.getType()) {
            case SELECT_MODE: {
                applySelectMode();
                return true;
            }

            case SELECT_ALL: {
                getItemsView().selectAll();
                return true;
            }

            case DESELECT_ALL: {
                // Deselect-all clears the selection, re-lays out, then may close select mode;
                // because DESELECT_ALL is not a data-changing item, a smart close only re-lays
                // out.
                getItemsView().unselectAll();
                applyDisplayParamsAndDecorations();
                closeSelectModeIfNeeded();
                return true;
            }

            case REFRESH: {
                loadItems();
                return true;
            }

            case SORT: {
                showSortDialog();
                return true;
            }

            case GRID_VIEW: {
                applyLayoutMode(DisplayMode.GRID);
                return true;
            }

            case LIST_VIEW: {
                applyLayoutMode(DisplayMode.LIST);
                return true;
            }

            default: {
                // Unhandled item types return false so the caller can handle them.
                return false;
            }
        }
    }

    /**
     * Item types that can change the listed data or its order set the flag so a later close of
     * select mode reloads; all others, including SELECT_MODE, SELECT_ALL and DESELECT_ALL, clear
     * it.
     */
    public void checkIfShouldRefreshAfterCloseSelectMode(ToolbarItem item) {
        switch (item.getType()) {
            case REFRESH:
            case SORT:
            case GRID_VIEW:
            case LIST_VIEW:
            case UPLOAD:
            case UPLOAD_FROM_GALLERY:
            case CAMERA:
            case NEW_FOLDER:
            case OPEN_WITH:
            case SEND_FILE_TO:
            case SCAN_TO_FILE:
            case DOWNLOAD:
            case DOWNLOAD_FOLDER:
            case ADD_IMAGE:
            case DELETE:
            case MOVE:
            case COPY_FILE:
            case FAVORITE:
            case REMOVE_FROM_FAVORITE:
            case COPY:
            case RENAME:
            case SEARCH: {
                shouldRefreshAfterCloseSelectMode = true;
                break;
            }

            default: {
                shouldRefreshAfterCloseSelectMode = false;
            }
        }
    }

    @Override
    public boolean onNavigateBackClicked() {
        // Back is consumed only to leave select mode; otherwise false lets navigation go back.
        if (getItemsView().isSelectMode()) {
            closeSelectMode();
            return true;
        }
        return false;
    }

    @Override
    public void onOrientationChanged(int newOrientation) {
        // Waits for the next global layout so the new orientation's dimensions are known before
        // re-applying the layout.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the re-layout runs only for the first layout after this
                // orientation change.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                applyDisplayParamsAndDecorations(NullScrollListener.INSTANCE);
                itemsView.notifyAboutChange();
            }
        });
    }

    /**
     * Used for display-mode switches: the adapter is notified before the scroll so items rebind
     * for the new layout first.
     */
    private void applyDisplayParamsAndDecorationsWithNotifying() {
        applyDisplayParamsAndDecorations(new ScrollListener() {
            @Override
            public void onBeforeScroll() {
                itemsView.notifyAboutChange();
            }

            @Override
            public void onAfterScrolled() {

            }
        });
    }

    /**
     * Reloads only when the screen was on before and is on now, so a stop caused by the screen
     * turning off does not trigger a load.
     */
    private class SmartRefreshAfterDeviceScreenStateChangeStrategy implements RefreshAfterDeviceScreenStateChangeStrategy {

        @Override
        public void refresh() {
            if (ScreenReceiver.wasScreenOn() && ScreenUtils.isScreenOn(getContext())) {
                loadItems();
            }
        }
    }

    private class AlwaysRefreshAfterDeviceScreenStateChangeStrategy implements RefreshAfterDeviceScreenStateChangeStrategy {

        @Override
        public void refresh() {
            loadItems();
        }
    }

    /**
     * Reloads when a data-changing toolbar item was used since select mode opened; otherwise only
     * re-applies the layout to redraw selection state.
     */
    private class SmartRefreshAfterCloseSelectModeStrategy implements RefreshAfterCloseSelectModeStrategy {
        @Override
        public void refresh() {
            if (shouldRefreshAfterCloseSelectMode) {
                update();
            } else {
                applyDisplayParamsAndDecorations();
            }
        }
    }

    /**
     * Default close strategy: always goes through update, which applies the screen-state strategy
     * in turn.
     */
    private class AlwaysRefreshAfterCloseSelectModeStrategy implements RefreshAfterCloseSelectModeStrategy {
        @Override
        public void refresh() {
            update();
        }
    }
}
