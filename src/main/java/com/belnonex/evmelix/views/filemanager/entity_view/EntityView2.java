package com.belnonex.evmelix.views.filemanager.entity_view;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.domain.exception.InterfaceNotImplementedException;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import com.dorrero.develop.navigationview.core.view.LeafNavigationView;

import app.result.Result;
import network.ConnectivityObserver;
import network.ConnectivityReceiver;
import data.ItemsUpdate;
import app.display2.DisplayUtils;
import sort.SortListener;
import display.DisplayParams;
import displaymode.DisplayMode;
import displaymode.DisplayModeChangeListener;
import displaymode.NoOpDisplayModeChangeListener;
import entitylist.EntityListView;
import flags.Flag;
import itemdefaults.ItemLongClickListeners;
import items.ContentChangedListener;
import items.ItemClickListener;
import items.ItemLongClickListener;
import items.ItemSelectedListener;
import items.ItemViewPreparedListener;
import app.filelist.layout.LayoutFactory;
import listeners.IntListener;
import listing.ReloadCallback;
import listing.SortTypeChangedListener;
import listing.SwipeToRefreshListener;
import app.log.Log2;
import model.EntityModel;
import app.feed.FeedContract;
import navigation.NavigationState;
import app.network2.NetworkStateBundle;
import noop.NoOpReloadCallback;
import sort.listeners.NoOpSortListener;
import noop.NoOpSwipeToRefreshListener;
import app.lifecycle2.ReleaseStack;
import selectmode.NoOpSelectModeChangeListener;
import selectmode.SelectModeChangeListener;
import app.sort.SortType;
import app.itemdecor.EntryAction;
import app.events5.StreamListener;
import strategy.BackStrategy;
import strategy.RefreshStrategy;
import app.toolbar2.ToolbarItemFilter;
import toolbar.items.BackupEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Base list screen that hosts one EntityView, acts on toolbar events, and ties model loading,
 * connectivity and display settings to its own lifecycle.
 */
public abstract class EntityView2 extends LeafNavigationView
        implements EntityListView, ToolbarItemFilter, Flag, IntListener, LifecycleOwner {
    // Debounce for content change notifications
    private static final long LOADING_OVERLAY_DELAY = 150L;
    private EntityView itemsView;
    private DisplayModeChangeListener displayModeChangeListener = NoOpDisplayModeChangeListener.INSTANCE;
    private SelectModeChangeListener selectModeChangeListener = NoOpSelectModeChangeListener.INSTANCE;
    private SwipeToRefreshListener swipeToRefreshListener = NoOpSwipeToRefreshListener.INSTANCE;
    private ItemLongClickListener itemLongClickListener = ItemLongClickListeners.empty();
    private SortTypeChangedListener sortTypeChangedListener = NoOpSortListener.INSTANCE;
    private final ReleaseStack displayChangeQueue = new ReleaseStack();
    private final ReleaseStack actionQueue = new ReleaseStack();
    private RefreshStrategy refreshStrategy = new DefaultRefreshStrategy();
    private BackStrategy backStrategy = new DefaultBackStrategy();
    private boolean actionAllowed = true;
    /**
     * Empty until setItemSelectedListener is called; selection events are then forwarded to that
     * listener before the loading signal is sent.
     */
    private Result itemSelectedListener = Result.empty();
    /**
     * Every emission stands for "content may have changed"; the debounced subscriber turns a burst
     * of these into one onContentChanged call.
     */
    private final PublishSubject<Boolean> loadingSubject = PublishSubject.create();
    protected final CompositeDisposable onCreateDisposables = new CompositeDisposable();
    protected final CompositeDisposable resumeDisposables = new CompositeDisposable();
    /**
     * Starts at -1 so that no real layout mode equals it before the constructor stores the first
     * one.
     */
    private int displayMode = -1;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final SortListener sortListener = new SortListener() {
        @Override
        public void onSortSelected(Dialog dialog, Object sortType) {
            selectSort(dialog, (SortType) sortType);
        }

        // The dialog is dismissed first, then the sort is applied and stored, and only then are
        // listeners told, so they see the new sort type.
        public void selectSort(Dialog dialog, SortType sortType) {
            dialog.dismiss();
            EntityView2.this.applySortOption(sortType);
            ((FeedContract) EntityView2.this.getModel()).setSortType(EntityView2.this.getDisplayParams().getSortType());
            EntityView2.this.sortTypeChangedListener.onSortTypeChanged(sortType);
        }
    };
    private final StreamListener loadCallback = new StreamListener() {
        private void refreshLayout() {
            EntityView2.this.refreshLayoutMode();
        }

        @Override
        public void onError(Throwable throwable) {
            // Placeholder visibility follows the number of items already shown, so items loaded
            // before the failure stay visible.
            EntityView2.this.itemsView.setPlaceholderVisibility(EntityView2.this.getItemsView().getItemsCount());
            EntityView2.this.getItemsView().onLoadFailed();
            EntityView2.this.components.errorHandler.handle(throwable);
            // Pending actions run after a failure as well, so nothing waits forever on a load that
            // did not finish.
            EntityView2.this.runPendingActions();
        }

        @Override
        public void onNext(Object item) {
        }

        @Override
        public void onItemsRangeChanged(List list, int position, int count) {
            // The end of the changed range (position plus list size) is passed on as the item
            // count that decides placeholder visibility.
            EntityView2.this.itemsView.setPlaceholderVisibility(position + list.size());
        }

        @Override
        public void onFinish() {
            EntityView2.this.getItemsView().onLoadFinished();
            // Posted to the view's message queue so the layout refresh runs after the current
            // frame has handled the finished load.
            EntityView2.this.post(() -> refreshLayout());
            EntityView2.this.runPendingActions();
        }

        @Override
        public void onReset() {
            int itemsCount = EntityView2.this.getItemsView().getItemsCount();
            // With no items yet, the placeholder is left as it is, so it does not flicker while a
            // reload starts.
            if (itemsCount > 0) {
                EntityView2.this.itemsView.setPlaceholderVisibility(itemsCount);
            }
            EntityView2.this.getItemsView().onLoadStarted();
        }
    };
    private final PreferenceSettingsManager preferenceSettings;
    private final BehaviorSubject<DisplayParams> displayParamsSubject;
    private EntityViewComponents components;
    protected EntityModel model;

    protected EntityView2(Context context, Object obj, NavigationState navigationState, NavigationView navigationView,
            EntityViewComponentsBuilder entityViewComponentsBuilder, EntityModel entityModel,
            PreferenceSettingsManager preferenceSettingsManager) {
        super(context, obj, navigationState, navigationView);
        this.preferenceSettings = preferenceSettingsManager;
        this.displayParamsSubject = BehaviorSubject.create();
        // In the layout editor only the fields above are set; components, model and itemsView stay
        // null, so no other method may run there.
        if (isInEditMode()) {
            return;
        }
        this.components = entityViewComponentsBuilder.build();
        this.model = entityModel;
        // The layout mode strategy is read unchecked in several places, so a missing one fails
        // here at build time and not on first layout.
        if (!this.components.layoutModeStrategy.isPresent()) {
            throw new RuntimeException("LayoutModeStrategy must be set");
        }
        initItemsView();
        // Display mode is applied before the first displayParams value is pushed, so the first
        // subscriber sees settings that match the column sizes.
        updateDisplayMode();
        setSwipeToRefreshEnabled(isSwipeToRefreshEnabled());
        this.displayMode = getDisplayMode();
        this.displayParamsSubject.onNext(getDisplayParams());
    }

    protected EntityView2(Context context, Object obj, NavigationState navigationState, NavigationView navigationView,
            EntityViewComponentsBuilder entityViewComponentsBuilder, EntityModel entityModel, boolean z, boolean z2,
            PreferenceSettingsManager preferenceSettingsManager) {
        // Refresh and back strategies from the other constructor are replaced here: z selects the
        // permission-aware refresh and z2 the conditional back behaviour.
        this(context, obj, navigationState, navigationView, entityViewComponentsBuilder, entityModel,
                preferenceSettingsManager);
        if (z) {
            this.refreshStrategy = new PermissionRefreshStrategy();
        } else {
            this.refreshStrategy = new DefaultRefreshStrategy();
        }
        if (z2) {
            this.backStrategy = new ConditionalBackStrategy();
        } else {
            this.backStrategy = new DefaultBackStrategy();
        }
    }

    private void onItemUnselected(Object item) {
        this.loadingSubject.onNext(Boolean.TRUE);
        exitSelectModeIfNeeded();
    }

    private Integer mapLayoutMode(Integer layoutMode) {
        return this.components.adapter.Q(layoutMode);
    }

    private void onItemLongClicked(Object item) {
        this.itemLongClickListener.onItemLongClick(item);
        enterSelectionWith(item);
    }

    private void applyDecoration(EntityView entityView) {
        this.components.decorationApplier.decorate(getContext(), entityView, getDisplayParams());
    }

    private void onItemsUpdated(ItemsUpdate itemsUpdate) {
        getItemsView().submitItems(this.lifecycleRegistry, itemsUpdate);
    }

    private static void ignoreError(Throwable throwable) {
    }

    private static void onEmptyAction() {
    }

    private void onLoadCompleted(Boolean changed) {
        int itemsCount = getItemsView().getItemsCount();
        if (itemsCount > 0) {
            getItemsView().setPlaceholderVisibility(itemsCount);
        }
        onContentChanged();
    }

    private void logException(Throwable throwable) {
        Log2.errorWithException(getClass().getSimpleName(), throwable);
    }

    private void reloadModel() {
        ((FeedContract) this.model).reload();
    }

    private void onStateChanged(NetworkStateBundle networkStateBundle) {
        if (networkStateBundle.isConnected() && networkStateBundle.isChanged()) {
            resetItems();
        }
    }

    private boolean isSwipeToRefreshEnabled() {
        return getItemsView().isInSelectMode()
                ? this.components.swipeToRefreshPolicy.availableInSelectMode()
                : this.components.swipeToRefreshPolicy.availableInDefaultMode();
    }

    private void resetAndRefresh() {
        refreshLayoutMode();
        this.refreshStrategy.execute();
    }

    private void installDecoration() {
        this.itemsView.setDecoration(entityView -> applyDecoration(entityView));
    }

    private void refreshLayoutMode() {
        updateDisplayMode();
        this.loadingSubject.onNext(Boolean.TRUE);
    }

    private void updateDisplayMode() {
        int displayMode = getDisplayMode();
        this.displayMode = displayMode;
        // The stored mode and the column sizes are updated together; loadItemsWithRefreshCheck
        // compares against the stored mode.
        this.itemsView.setColumnSizes(displayMode,
                ((LayoutFactory) this.components.layoutModeStrategy.get()).getColumnSizes());
    }

    private void showSortDialog() {
        EntryAction entryAction = this.components.sortDialogFactory.create(getContext(),
                getDisplayParams().getSortType());
        entryAction.setListener(this.sortListener);
        entryAction.show();
    }

    private void applySortOption(SortType sortType) {
        setDisplayParams(getDisplayParams().withSortType(sortType));
        reloadItems();
    }

    private Disposable subscribeToModel() {
        return ((FeedContract) this.model).observeItems()
                .subscribe(itemsUpdate -> onItemsUpdated((ItemsUpdate) itemsUpdate));
    }

    private Disposable subscribeToConnectivity() {
        return new ConnectivityObserver(getContext()).observe().observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> onStateChanged((NetworkStateBundle) state),
                        throwable -> ignoreError((Throwable) throwable),
                        () -> onEmptyAction());
    }

    private Disposable subscribeToLoadingIndicator() {
        return this.loadingSubject.delay(LOADING_OVERLAY_DELAY, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(changed -> onLoadCompleted((Boolean) changed),
                        throwable -> logException((Throwable) throwable));
    }

    private void applyPreferredDisplayParams() {
        setDisplayParams(getDisplayParams().withViewOption(this.preferenceSettings.getViewOption()));
    }

    private int getDisplayMode() {
        return ((LayoutFactory) this.components.layoutModeStrategy.get()).getLayoutMode(getContext(),
                getDisplayParams().getDisplayMode());
    }

    private void reloadItems() {
        loadItems(NoOpReloadCallback.INSTANCE);
    }

    private void loadItems(ReloadCallback reloadCallback) {
        updateDisplayMode();
        this.itemsView.reload(reloadCallback);
        this.loadingSubject.onNext(Boolean.TRUE);
    }

    private void loadItemsWithSelectionReset() {
        loadItems(new ReloadCallback() {
            @Override
            public void onReloaded() {
            }

            @Override
            public void onLayoutReady() {
                EntityView2.this.itemsView.invalidateLayout();
            }
        });
    }

    private void loadItemsWithRefreshCheck() {
        final int displayMode = getDisplayMode();
        // The mode is compared before loadItems, since loadItems calls updateDisplayMode and
        // overwrites the stored mode.
        final boolean changed = this.displayMode != displayMode;
        loadItems(new ReloadCallback() {
            @Override
            public void onReloaded() {
                // A layout change is only caught here: the layout is invalidated only when the
                // mode differed from the one stored before the reload.
                EntityView2.this.resetItems();
                EntityView2.this.runPendingLayoutActions();
                if (changed) {
                    EntityView2.this.itemsView.invalidateLayout();
                    EntityView2.this.displayMode = displayMode;
                }
            }

            @Override
            public void onLayoutReady() {
            }
        });
    }

    private void exitSelectModeIfNeeded() {
        if (this.components.selectModeExitPolicy.shouldCloseSelectMode(getItemsView())) {
            exitSelectMode();
        }
    }

    private void setDisplayParams(DisplayParams displayParams) {
        this.components.displayParamsStore.save(displayParams);
        this.displayParamsSubject.onNext(getDisplayParams());
    }

    private void setSwipeToRefreshEnabled(boolean enabled) {
        this.itemsView.setSwipeToRefreshEnabled(enabled);
    }

    private Disposable subscribeToDisplayParams() {
        // Skips the current value and only reacts when sort type or view option change
        return this.displayParamsSubject
                .distinctUntilChanged((first, second) -> hasSameParams((DisplayParams) first, (DisplayParams) second))
                .skip(1L).observeOn(AndroidSchedulers.mainThread())
                .subscribe(displayParams -> onParamsChanged((DisplayParams) displayParams));
    }

    private void initItemsView() {
        EntityView entityView = new EntityView(getContext());
        this.itemsView = entityView;
        // getViewPool is called from the constructor, so a subclass override must not depend on
        // its own fields, which are not yet set.
        entityView.setup(this.components.adapter, getViewPool());
        this.itemsView.setPlaceholderViewFactory(this.components.placeholderViewFactory);
        this.itemsView.setContentChangedListener(new ContentChangedListener() {
            private void markChanged() {
                EntityView2.this.loadingSubject.onNext(Boolean.TRUE);
            }

            @Override
            public void onContentChanged() {
                markChanged();
            }
        });
        installDecoration();
        this.itemsView.setLayoutModeMap(((LayoutFactory) this.components.layoutModeStrategy.get())
                .createLayoutModeMap(this.itemsView, layoutMode -> mapLayoutMode((Integer) layoutMode)));
        this.itemsView.setExternalResourceGatewaysQueueExecutorConfiguration(
                this.components.queueExecutorConfiguration);
        this.itemsView.setItemLongClickListener(item -> onItemLongClicked(item));
        this.itemsView.setOnRefreshListener((first, second) -> onSwipeRefresh(first, second));
        this.itemsView.setItemSelectedListener(new ItemSelectedListener() {
            @Override
            public void onItemSelected(Object item) {
                if (EntityView2.this.itemSelectedListener.isPresent()) {
                    ((ItemSelectedListener) EntityView2.this.itemSelectedListener.get()).onItemSelected(item);
                }
                EntityView2.this.loadingSubject.onNext(Boolean.TRUE);
            }

            @Override
            public void onSelectionReset() {
                EntityView2.this.reloadItems();
            }
        });
        this.itemsView.setItemUnselectedListener(item -> onItemUnselected(item));
        this.itemsView.setItemSelectionAvailability(this.components.itemSelectionAvailability);
        this.itemsView.setExternalResourceAvailability(this.components.externalResourceAvailability);
        // -1 is MATCH_PARENT, so the list fills this view in both directions.
        addView(this.itemsView, new FrameLayout.LayoutParams(-1, -1));
    }

    private static boolean hasSameParams(DisplayParams first, DisplayParams second) {
        // Compared by identity, which holds for enum constants or shared instances.
        return first.getViewOption() == second.getViewOption() && first.getSortType() == second.getSortType();
    }

    private void onParamsChanged(DisplayParams displayParams) {
        this.itemsView.invalidateLayout();
    }

    private void onSwipeRefresh(int first, int second) {
        this.swipeToRefreshListener.onSwipeToRefresh(first, second);
        // The listener is told before the model reload starts.
        reloadModel();
    }

    protected void notifyContentChanged() {
        this.loadingSubject.onNext(Boolean.TRUE);
    }

    protected final void removeLoadCallback(StreamListener streamListener) {
        ((FeedContract) this.model).removeLoadCallback(streamListener);
    }

    protected final void refreshIfSwipeEnabled() {
        if (isSwipeToRefreshEnabled()) {
            this.itemsView.startRefreshing();
        }
    }

    protected void resetItems() {
        resetAndRefresh();
    }

    @Override
    public boolean accepts(BackupEvent backupEvent) {
        // This runs for every event, including ones not handled below, so actionAllowed always
        // reflects the most recent event.
        updateSelectionFlag(backupEvent);
        switch (backupEvent.getType()) {
            case SELECT_MODE:
                switchToSelectMode();
                return true;
            case SELECT_ALL:
                getItemsView().selectAll();
                return true;
            case DESELECT_ALL:
                getItemsView().deselectAll();
                // After deselecting, the list is reloaded before the select-mode exit check, so
                // the policy sees the updated view.
                reloadItems();
                exitSelectModeIfNeeded();
                return true;
            case REFRESH:
                reloadModel();
                return true;
            case SORT:
                showSortDialog();
                return true;
            case GRID_VIEW:
                setDisplayMode(DisplayMode.GRID);
                return true;
            case LIST_VIEW:
                setDisplayMode(DisplayMode.LIST);
                return true;
            default:
                return false;
        }
    }

    protected final void addLoadCallback(StreamListener streamListener) {
        ((FeedContract) this.model).addLoadCallback(streamListener);
    }

    protected final DisplayParams getDisplayParams() {
        return this.components.displayParamsStore.load();
    }

    protected final EntityView getItemsView() {
        return this.itemsView;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    protected final EntityModel getModel() {
        return this.model;
    }

    protected final List<Object> getSelectedItems() {
        return this.itemsView.getSelectedItems();
    }

    protected final void setDisplayMode(DisplayMode displayMode) {
        setDisplayParams(getDisplayParams().withDisplayMode(displayMode));
        loadItemsWithSelectionReset();
        this.displayModeChangeListener.onDisplayModeChanged(displayMode);
    }

    @Override
    public final void deselectAll() {
        this.itemsView.deselectAll();
    }

    protected final void switchToSelectMode() {
        this.itemsView.stopRefreshing();
        ((FeedContract) this.model).cancelLoading();
        setSwipeToRefreshEnabled(this.components.swipeToRefreshPolicy.availableInSelectMode());
        getItemsView().setSelectMode(true, true);
        reloadItems();
        this.selectModeChangeListener.onSelectModeChanged();
        // Cleared after entering select mode, so a later exit through ConditionalBackStrategy only
        // reloads items until an allowed action event arrives.
        this.actionAllowed = false;
    }

    @Override
    public void onLayoutChanged(int value) {
        // The work waits for the next global layout and the listener removes itself, so it runs
        // once, with the new measurements.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                EntityView2.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                EntityView2.this.loadItems(NoOpReloadCallback.INSTANCE);
                EntityView2.this.itemsView.invalidateLayout();
            }
        });
    }

    protected void enterSelectionWith(Object item) {
        // Items that are not selectable are ignored, and select mode is not entered.
        if (this.components.itemSelectionAvailability.available(item)) {
            this.itemsView.stopRefreshing();
            ((FeedContract) this.model).cancelLoading();
            setSwipeToRefreshEnabled(this.components.swipeToRefreshPolicy.availableInSelectMode());
            getItemsView().startSelectionWith(item, true);
            this.loadingSubject.onNext(Boolean.TRUE);
            this.selectModeChangeListener.onSelectModeChanged();
            this.actionAllowed = false;
        }
    }

    public void updateSelectionFlag(BackupEvent backupEvent) {
        // Listed toolbar actions set actionAllowed; every other event type, including the select
        // events, clears it.
        switch (backupEvent.getType()) {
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
            case SEARCH:
                this.actionAllowed = true;
                break;
            default:
                this.actionAllowed = false;
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        this.onCreateDisposables.add(subscribeToModel());
    }

    @Override
    public void onDestroy() {
        // Model subscriptions are disposed before the lifecycle reaches DESTROYED, so no update is
        // submitted to a destroyed lifecycle.
        this.onCreateDisposables.clear();
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }

    protected final void exitSelectMode() {
        setSwipeToRefreshEnabled(this.components.swipeToRefreshPolicy.availableInDefaultMode());
        getItemsView().setSelectMode(false, true);
        this.backStrategy.execute();
        this.selectModeChangeListener.onSelectModeChanged();
    }

    protected final void runPendingActions() {
        this.actionQueue.release();
    }

    protected final void setDisplayModeChangeListener(DisplayModeChangeListener displayModeChangeListener) {
        if (displayModeChangeListener == null) {
            displayModeChangeListener = NoOpDisplayModeChangeListener.INSTANCE;
        }
        this.displayModeChangeListener = displayModeChangeListener;
    }

    protected final void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemsView.setItemClickListener(itemClickListener);
    }

    /**
     * Null is stored as given; onItemLongClicked would then throw, unlike the setters that fall
     * back to a no-op.
     */
    protected final void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    protected final void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = Result.of(itemSelectedListener);
    }

    protected final void setItemViewPreparedListener(ItemViewPreparedListener itemViewPreparedListener) {
        this.itemsView.setItemViewPreparedListener(itemViewPreparedListener);
    }

    protected final void setSelectModeChangeListener(SelectModeChangeListener selectModeChangeListener) {
        if (selectModeChangeListener == null) {
            selectModeChangeListener = NoOpSelectModeChangeListener.INSTANCE;
        }
        this.selectModeChangeListener = selectModeChangeListener;
    }

    protected final void setSortTypeChangedListener(SortTypeChangedListener sortTypeChangedListener) {
        if (sortTypeChangedListener == null) {
            sortTypeChangedListener = NoOpSortListener.INSTANCE;
        }
        this.sortTypeChangedListener = sortTypeChangedListener;
    }

    protected final void setSwipeToRefreshListener(SwipeToRefreshListener swipeToRefreshListener) {
        if (swipeToRefreshListener == null) {
            swipeToRefreshListener = NoOpSwipeToRefreshListener.INSTANCE;
        }
        this.swipeToRefreshListener = swipeToRefreshListener;
    }

    protected final void runPendingLayoutActions() {
        this.displayChangeQueue.release();
    }

    /**
     * A container that lacks the requested type produces InterfaceNotImplementedException and not
     * a plain ClassCastException.
     */
    protected final Object getContainerAs(Class cls) {
        try {
            return cls.cast(getContainer());
        } catch (ClassCastException e) {
            throw new InterfaceNotImplementedException(getContainer(), cls);
        }
    }

    @Override
    public boolean handleBack() {
        if (getItemsView().isInSelectMode()) {
            exitSelectMode();
            return true;
        }
        return false;
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        // The load callback is added before the loading subscription and the reload, so events
        // from the first reload are not missed.
        addLoadCallback(this.loadCallback);
        this.resumeDisposables.add(subscribeToLoadingIndicator());
        loadItemsWithRefreshCheck();
        this.resumeDisposables.add(subscribeToConnectivity());
        // The display params subscription skips the current value, so the preferred view option
        // applied after it counts as a change.
        this.resumeDisposables.add(subscribeToDisplayParams());
        applyPreferredDisplayParams();
    }

    @Override
    protected void onViewStop() {
        this.itemsView.stopRefreshing();
        ((FeedContract) this.model).cancelLoading();
        removeLoadCallback(this.loadCallback);
        ConnectivityReceiver.unregister(getContext());
        this.resumeDisposables.clear();
        // Returns to CREATED and not DESTROYED, since the view can be started again.
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onViewStop();
    }

    protected abstract void onContentChanged();

    /**
     * Returning null means the list has no shared view pool.
     */
    protected RecyclerView.RecycledViewPool getViewPool() {
        return null;
    }

    private class DefaultRefreshStrategy implements RefreshStrategy {
        @Override
        public void execute() {
            EntityView2.this.reloadModel();
        }
    }

    private class DefaultBackStrategy implements BackStrategy {
        @Override
        public void execute() {
            EntityView2.this.resetItems();
        }
    }

    private class PermissionRefreshStrategy implements RefreshStrategy {
        @Override
        public void execute() {
            // Reloads only when connected and when DisplayUtils allows it; otherwise the refresh
            // is a no-op.
            if (ConnectivityReceiver.isConnected() && DisplayUtils.isAllowed(EntityView2.this.getContext())) {
                EntityView2.this.reloadModel();
            }
        }
    }

    private class ConditionalBackStrategy implements BackStrategy {
        @Override
        public void execute() {
            // A full reset happens only when the last toolbar event allowed it; otherwise the
            // items are only reloaded.
            if (EntityView2.this.actionAllowed) {
                EntityView2.this.resetItems();
            } else {
                EntityView2.this.reloadItems();
            }
        }
    }
}
