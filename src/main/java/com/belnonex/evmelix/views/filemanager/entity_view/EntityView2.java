/*
 * Hosts a selectable, sortable item list inside a navigation view and keeps it in step with a feed
 * model, stored display parameters and network state. The constructor builds the components,
 * creates the list and fixes the first layout mode, and onCreate binds to the model's state
 * stream. Each onViewStart/onViewStop pair attaches and detaches the load callback and the
 * loading, connectivity and display-parameter subscriptions. Selection, sort, layout and content
 * changes push into loadingSubject, which calls the subclass's onLoadCompleted after a quiet
 * period. Toolbar events arrive through accepts, which also sets the actionAllowed flag.
 */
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
import data.paging.SortResult;
import app.display2.DisplayUtils;
import sort.SortListener;
import display.DisplayParams;
import app.layout2.ViewMode;
import displaymode.DisplayModeChangeListener;
import displaymode.NoOpDisplayModeChangeListener;
import entitylist.EntityListView;
import flags.Flag;
import app.listener.Action;
import listener.ItemClickListener;
import listener.ItemLongClickListener;
import listener.ItemSelectedListener;
import listener.ItemViewPreparedListener;
import app.filelist.layout.LayoutFactory;
import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.OrientationChangedListener;
import callback.RestoreCallback;
import listing.SortTypeChangedListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.RefreshListener;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullRefreshListener;
import app.log.Log2;
import app.feed.FeedContract;
import navigation.ViewContainer;
import app.network2.NetworkStateBundle;
import defaultcallback.NoOpStateCallback;
import sort.listeners.NoOpSortListener;
import app.lifecycle2.ReleaseStack;
import com.belnonex.evmelix.core.views.filemanager.entity_view.select_mode_change_listener.NullSelectModeChangeListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.select_mode_change_listener.SelectModeChangeListener;
import app.sort.SortType;
import presentation.Presenter;
import app.events5.StreamListener;
import com.belnonex.evmelix.core.views.filemanager.interfaces.RefreshAfterCloseSelectModeStrategy;
import com.belnonex.evmelix.core.views.filemanager.interfaces.RefreshAfterDeviceScreenStateChangeStrategy;
import app.toolbar2.ToolbarItemFilter;
import toolbar.items.BackupEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses must implement onLoadCompleted and may override getViewPool, resetItems and isActive;
 * the lifecycle reported as LifecycleOwner moves CREATED, STARTED, CREATED, DESTROYED with
 * onCreate, onViewStart, onViewStop and onDestroy.
 */
public abstract class EntityView2 extends LeafNavigationView
        implements EntityListView, ToolbarItemFilter, Flag, OrientationChangedListener, LifecycleOwner {
    // Debounce for content change notifications
    private static final long LOADING_OVERLAY_DELAY = 150L;
    /**
     * Created by initItemsView in the constructor; stays null when the view is built in edit mode.
     */
    private EntityView itemsView;
    /**
     * These listener fields start as no-op instances, and the setters below turn a null argument
     * back into one, so calls on them need no null checks.
     */
    private DisplayModeChangeListener displayModeChangeListener = NoOpDisplayModeChangeListener.INSTANCE;
    private SelectModeChangeListener selectModeChangeListener = NullSelectModeChangeListener.INSTANCE;
    private RefreshListener swipeToRefreshListener = NullRefreshListener.INSTANCE;
    private ItemLongClickListener itemLongClickListener = item -> { };
    private SortTypeChangedListener sortTypeChangedListener = NoOpSortListener.INSTANCE;
    /**
     * Drained by runPendingLayoutActions after the state-preserving reload in onViewStart;
     * actionQueue is drained by runPendingActions whenever a load finishes or fails.
     */
    private final ReleaseStack displayChangeQueue = new ReleaseStack();
    private final ReleaseStack actionQueue = new ReleaseStack();
    /**
     * Both strategies start as defaults; only the nine-argument constructor replaces them.
     */
    private RefreshAfterDeviceScreenStateChangeStrategy refreshStrategy = new DefaultRefreshStrategy();
    private RefreshAfterCloseSelectModeStrategy backStrategy = new DefaultBackStrategy();
    /**
     * Set by updateSelectionFlag for each toolbar event and cleared on entering select mode;
     * ConditionalBackStrategy reads it to choose between resetItems and reloadItems.
     */
    private boolean actionAllowed = true;
    /**
     * Empty until setItemSelectedListener wraps a listener; the items view's selection callback
     * checks presence before forwarding.
     */
    private Result itemSelectedListener = Result.empty();
    /**
     * Every emission stands for "content may have changed"; the debounced subscriber turns a burst
     * of these into one onLoadCompleted call.
     */
    private final PublishSubject<Boolean> loadingSubject = PublishSubject.create();
    /**
     * Lives from onCreate to onDestroy and holds the model state subscription.
     */
    protected final CompositeDisposable onCreateDisposables = new CompositeDisposable();
    /**
     * Filled in onViewStart and cleared in onViewStop; clear, unlike dispose, leaves the container
     * usable for the next start.
     */
    protected final CompositeDisposable resumeDisposables = new CompositeDisposable();
    /**
     * Last layout type derived from the view mode; -1 only until the constructor's
     * updateDisplayMode runs.
     */
    private int displayMode = -1;
    /**
     * Driven by hand from onCreate, onViewStart, onViewStop and onDestroy rather than by an
     * activity.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Attached to every sort dialog by showSortDialog; the cast assumes the dialog reports
     * SortType values.
     */
    private final SortListener sortListener = new SortListener() {
        @Override
        public void onSortSelected(Dialog dialog, Object sortType) {
            selectSort(dialog, (SortType) sortType);
        }

        // applySortOption saves the sort type before the model reads it back through
        // getDisplayParams, so the model receives the stored value; the external listener is told
        // last.
        public void selectSort(Dialog dialog, SortType sortType) {
            dialog.dismiss();
            EntityView2.this.applySortOption(sortType);
            EntityView2.this.getModel().applySort(EntityView2.this.getDisplayParams().getSortType());
            EntityView2.this.sortTypeChangedListener.onSortTypeChanged(sortType);
        }
    };
    /**
     * Registered with the model from onViewStart to onViewStop; onError and onFinish both release
     * the pending action queue, so queued actions run whichever way a load ends.
     */
    private final StreamListener loadCallback = new StreamListener() {
        private void refreshLayout() {
            EntityView2.this.refreshLayoutMode();
        }

        @Override
        public void onError(Throwable throwable) {
            // Placeholder visibility is decided from the count still in the list, and items are
            // reloaded before the error handler sees the throwable.
            EntityView2.this.itemsView.setPlaceholderVisibility(EntityView2.this.getItemsView().getItemsCount());
            EntityView2.this.getItemsView().reloadItems();
            EntityView2.this.components.errorHandler.handle(throwable);
            EntityView2.this.runPendingActions();
        }

        @Override
        public void onNext(Object item) {
        }

        @Override
        public void onItemsRangeChanged(List list, int position, int count) {
            // position + list.size() is the count up to the end of the changed range, e.g. 10
            // items at position 20 give 30.
            EntityView2.this.itemsView.setPlaceholderVisibility(position + list.size());
        }

        @Override
        public void onFinish() {
            EntityView2.this.getItemsView().reloadContent();
            // Posted so the layout mode is recomputed after the current main-thread message, once
            // reloadContent has been handled.
            EntityView2.this.post(() -> refreshLayout());
            EntityView2.this.runPendingActions();
        }

        @Override
        public void onReset() {
            int itemsCount = EntityView2.this.getItemsView().getItemsCount();
            // An empty list keeps its current placeholder state; only a non-empty count is passed
            // on before the refresh starts.
            if (itemsCount > 0) {
                EntityView2.this.itemsView.setPlaceholderVisibility(itemsCount);
            }
            EntityView2.this.getItemsView().startRefresh();
        }
    };
    private final PreferenceSettingsManager preferenceSettings;
    private final BehaviorSubject<DisplayParams> displayParamsSubject;
    private EntityViewComponents components;
    protected FeedContract model;

    protected EntityView2(Context context, Object token, ViewContainer navigationState, NavigationView navigationView,
            EntityViewComponentsBuilder entityViewComponentsBuilder, FeedContract entityModel,
            PreferenceSettingsManager preferenceSettingsManager) {
        super(context, token, navigationState, navigationView);
        this.preferenceSettings = preferenceSettingsManager;
        this.displayParamsSubject = BehaviorSubject.create();
        // In the layout editor the constructor stops here, leaving components, model and the items
        // view null.
        if (isInEditMode()) {
            return;
        }
        this.components = entityViewComponentsBuilder.build();
        this.model = entityModel;
        // getDisplayMode and updateDisplayMode call get() on this Result and cast it to
        // LayoutFactory, so an empty one is rejected before either runs.
        if (!this.components.layoutModeStrategy.isPresent()) {
            throw new RuntimeException("LayoutModeStrategy must be set");
        }
        // Order matters: the items view must exist before updateDisplayMode sets its column sizes
        // and before the swipe flag reads its select mode.
        initItemsView();
        updateDisplayMode();
        setSwipeToRefreshEnabled(isSwipeToRefreshEnabled());
        this.displayMode = getDisplayMode();
        // Seeds the BehaviorSubject so later subscribers get a current value, which
        // subscribeToDisplayParams then skips.
        this.displayParamsSubject.onNext(getDisplayParams());
    }

    protected EntityView2(Context context, Object token, ViewContainer navigationState, NavigationView navigationView,
            EntityViewComponentsBuilder entityViewComponentsBuilder, FeedContract entityModel, boolean usePermissionRefresh, boolean useConditionalBack,
            PreferenceSettingsManager preferenceSettingsManager) {
        // Refresh and back strategies from the other constructor are replaced here:
        // usePermissionRefresh selects the permission-aware refresh and useConditionalBack the
        // conditional back behaviour.
        this(context, token, navigationState, navigationView, entityViewComponentsBuilder, entityModel,
                preferenceSettingsManager);
        // These assignments run after the delegated constructor, even when that one returned early
        // in edit mode.
        if (usePermissionRefresh) {
            this.refreshStrategy = new PermissionRefreshStrategy();
        } else {
            this.refreshStrategy = new DefaultRefreshStrategy();
        }
        if (useConditionalBack) {
            this.backStrategy = new ConditionalBackStrategy();
        } else {
            this.backStrategy = new DefaultBackStrategy();
        }
    }

    /**
     * The exit policy then decides whether select mode closes; with the builder's default policy
     * it stays open.
     */
    private void onItemUnselected(Object item) {
        this.loadingSubject.onNext(Boolean.TRUE);
        exitSelectModeIfNeeded();
    }

    /**
     * Passed to LayoutFactory.createLayouts as its mapper; the layout mode goes to the adapter's
     * getItemViewType unchanged.
     */
    private Integer mapLayoutMode(Integer layoutMode) {
        return this.components.adapter.getItemViewType(layoutMode);
    }

    /**
     * The external listener is notified first; enterSelectionWith then enters select mode only if
     * itemSelectionAvailability accepts the item.
     */
    private void onItemLongClicked(Object item) {
        this.itemLongClickListener.onItemLongClick(item);
        enterSelectionWith(item);
    }

    private void applyDecoration(EntityView entityView) {
        this.components.decorationApplier.perform(getContext(), entityView, getDisplayParams());
    }

    /**
     * Fed by the model's state stream subscribed in onCreate; each update is bound to this view as
     * lifecycle owner.
     */
    private void onItemsUpdated(SortResult itemsUpdate) {
        getItemsView().bindLifecycle(this, itemsUpdate);
    }

    private static void ignoreError(Throwable throwable) {
    }

    private static void onEmptyAction() {
    }

    /**
     * The Boolean is not read; only a non-empty count updates the placeholder before the subclass
     * hook runs.
     */
    private void onLoadCompleted(Boolean changed) {
        int itemsCount = getItemsView().getItemsCount();
        if (itemsCount > 0) {
            getItemsView().setPlaceholderVisibility(itemsCount);
        }
        onLoadCompleted();
    }

    private void logException(Throwable throwable) {
        Log2.errorWithException(getClass().getSimpleName(), throwable);
    }

    private void reloadModel() {
        this.model.load();
    }

    /**
     * Only the offline-to-online transition resets items, i.e. isOnline and isWasOfflineBefore
     * both true; staying online or going offline does nothing.
     */
    private void onStateChanged(NetworkStateBundle networkStateBundle) {
        if (networkStateBundle.isOnline() && networkStateBundle.isWasOfflineBefore()) {
            resetItems();
        }
    }

    /**
     * Answers for the mode the list is in now, so callers re-ask after select mode changes.
     */
    private boolean isSwipeToRefreshEnabled() {
        return getItemsView().isSelectMode()
                ? this.components.swipeToRefreshPolicy.availableInSelectMode()
                : this.components.swipeToRefreshPolicy.availableInDefaultMode();
    }

    /**
     * Recomputes the layout and emits a content change, then lets the refresh strategy decide
     * whether the model reloads.
     */
    private void resetAndRefresh() {
        refreshLayoutMode();
        this.refreshStrategy.refresh();
    }

    private void installDecoration() {
        this.itemsView.setDecoration(entityView -> applyDecoration(entityView));
    }

    private void refreshLayoutMode() {
        updateDisplayMode();
        this.loadingSubject.onNext(Boolean.TRUE);
    }

    /**
     * Caches the layout type before applying it; the factory's no-layout type goes along to
     * setColumnSizes.
     */
    private void updateDisplayMode() {
        int displayMode = getDisplayMode();
        this.displayMode = displayMode;
        this.itemsView.setColumnSizes(displayMode,
                ((LayoutFactory) this.components.layoutModeStrategy.get()).getNoLayoutType());
    }

    /**
     * The dialog opens with the stored sort type and reports the choice to sortListener.
     */
    private void showSortDialog() {
        Presenter entryAction = this.components.sortDialogFactory.create(getContext(),
                getDisplayParams().getSortType());
        entryAction.addListener(this.sortListener);
        entryAction.show();
    }

    /**
     * Saves the new sort type and reloads the list locally; selectSort asks the model to sort
     * separately.
     */
    private void applySortOption(SortType sortType) {
        setDisplayParams(getDisplayParams().withSortType(sortType));
        reloadItems();
    }

    private Disposable subscribeToModel() {
        return this.model.getStateStream()
                .subscribe(itemsUpdate -> onItemsUpdated((SortResult) itemsUpdate));
    }

    /**
     * Network states are delivered on the main thread because onStateChanged can reset the list;
     * errors and completion are ignored.
     */
    private Disposable subscribeToConnectivity() {
        return new ConnectivityObserver(getContext()).observeNetworkState().observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> onStateChanged(state),
                        throwable -> ignoreError(throwable),
                        () -> onEmptyAction());
    }

    /**
     * Signals closer together than LOADING_OVERLAY_DELAY collapse: emissions at 0, 100 and 200 ms
     * give one onLoadCompleted at about 350 ms. Timed debounce runs on another scheduler, so
     * results return to the main thread before touching views; an error is logged and ends the
     * subscription until the next start.
     */
    private Disposable subscribeToLoadingIndicator() {
        return this.loadingSubject.debounce(LOADING_OVERLAY_DELAY, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(changed -> onLoadCompleted(changed),
                        throwable -> logException(throwable));
    }

    /**
     * Takes the view mode from preferences; it runs last in onViewStart so the display-params
     * subscription already sees the change.
     */
    private void applyPreferredDisplayParams() {
        setDisplayParams(getDisplayParams().withViewMode(this.preferenceSettings.readPrimaryViewState(true).getLayout()));
    }

    /**
     * Derived from the stored view mode and the current context on every call, never cached here.
     */
    private int getDisplayMode() {
        return ((LayoutFactory) this.components.layoutModeStrategy.get()).getLayoutType(getContext(),
                getDisplayParams().getViewMode());
    }

    private void reloadItems() {
        loadItems(NoOpStateCallback.INSTANCE);
    }

    /**
     * Every reload recomputes the layout, reloads through withPreservedState with the given
     * callback and then signals a content change.
     */
    private void loadItems(RestoreCallback reloadCallback) {
        updateDisplayMode();
        this.itemsView.withPreservedState(reloadCallback);
        this.loadingSubject.onNext(Boolean.TRUE);
    }

    /**
     * The adapter is refreshed before state is restored; setDisplayMode uses this when the view
     * mode changes.
     */
    private void loadItemsWithSelectionReset() {
        loadItems(new RestoreCallback() {
            @Override
            public void onAfterRestore() {
            }

            @Override
            public void onBeforeRestore() {
                EntityView2.this.itemsView.refreshAdapter();
            }
        });
    }

    /**
     * The layout type is computed before loadItems because loadItems runs updateDisplayMode and
     * overwrites the cached field; e.g. cached 1 and new 2 make changed true, so the adapter is
     * refreshed after restore.
     */
    private void loadItemsWithRefreshCheck() {
        final int displayMode = getDisplayMode();
        final boolean changed = this.displayMode != displayMode;
        loadItems(new RestoreCallback() {
            @Override
            public void onAfterRestore() {
                EntityView2.this.resetItems();
                EntityView2.this.runPendingLayoutActions();
                if (changed) {
                    EntityView2.this.itemsView.refreshAdapter();
                    EntityView2.this.displayMode = displayMode;
                }
            }

            @Override
            public void onBeforeRestore() {
            }
        });
    }

    /**
     * The policy inspects the items view as it is now, after the caller's selection change.
     */
    private void exitSelectModeIfNeeded() {
        if (this.components.selectModeExitPolicy.shouldCloseSelectMode(getItemsView())) {
            exitSelectMode();
        }
    }

    /**
     * The subject receives the value read back from the store, not the argument, so subscribers
     * see exactly what getDisplayParams returns.
     */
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
                .distinctUntilChanged((first, second) -> hasSameParams(first, second))
                .skip(1L).observeOn(AndroidSchedulers.mainThread())
                .subscribe(displayParams -> onParamsChanged(displayParams));
    }

    /**
     * Wires list events back into this view: content changes, selection and unselection, long
     * clicks and swipe refresh.
     */
    private void initItemsView() {
        EntityView entityView = new EntityView(getContext());
        this.itemsView = entityView;
        entityView.setAdapterAndPool(this.components.adapter, getViewPool());
        this.itemsView.setPlaceholderViewFactory(this.components.placeholderViewFactory);
        this.itemsView.setContentChangedListener(new Action() {
            private void markChanged() {
                EntityView2.this.loadingSubject.onNext(Boolean.TRUE);
            }

            @Override
            public void perform() {
                markChanged();
            }
        });
        installDecoration();
        // Each layout the factory builds maps layout modes through mapLayoutMode.
        this.itemsView.setLayoutModeMap(((LayoutFactory) this.components.layoutModeStrategy.get())
                .createLayouts(this.itemsView, layoutMode -> mapLayoutMode((Integer) layoutMode)));
        this.itemsView.setExternalResourceGatewaysQueueExecutorConfiguration(
                this.components.queueExecutorConfiguration);
        this.itemsView.setItemLongClickListener(item -> onItemLongClicked(item));
        this.itemsView.setOnRefreshListener((first, second) -> onSwipeRefresh(first, second));
        this.itemsView.setItemSelectedListener(new ItemSelectedListener() {
            @Override
            public void onItemSelected(Object item) {
                // The external listener runs only when one was set; the content signal is sent
                // either way.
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
        // The list fills this view in both directions.
        addView(this.itemsView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Compares view mode and sort type with ==; other DisplayParams fields are ignored, so a
     * change only there causes no adapter refresh.
     */
    private static boolean hasSameParams(DisplayParams first, DisplayParams second) {
        return first.getViewMode() == second.getViewMode() && first.getSortType() == second.getSortType();
    }

    private void onParamsChanged(DisplayParams displayParams) {
        this.itemsView.refreshAdapter();
    }

    /**
     * The external listener hears the swipe before the model reloads.
     */
    private void onSwipeRefresh(int first, int second) {
        this.swipeToRefreshListener.onRefresh(first, second);
        reloadModel();
    }

    /**
     * Lets subclasses join the same debounced stream instead of calling onLoadCompleted directly.
     */
    protected void notifyContentChanged() {
        this.loadingSubject.onNext(Boolean.TRUE);
    }

    protected final void removeLoadCallback(StreamListener streamListener) {
        this.model.removeListener(streamListener);
    }

    /**
     * Starts the list's refresh asynchronously only when the current mode's policy allows
     * swipe-to-refresh.
     */
    protected final void refreshIfSwipeEnabled() {
        if (isSwipeToRefreshEnabled()) {
            this.itemsView.startRefreshAsync();
        }
    }

    /**
     * Overridable hook; the default recomputes the layout and defers to the refresh strategy.
     */
    protected void resetItems() {
        resetAndRefresh();
    }

    @Override
    public boolean accepts(BackupEvent backupEvent) {
        // actionAllowed is set from the event type before dispatch, e.g. REFRESH leaves it true
        // and SELECT_MODE false; types handled only by updateSelectionFlag, such as UPLOAD or
        // DELETE, change the flag but return false below.
        updateSelectionFlag(backupEvent);
        switch (backupEvent.getType()) {
            case SELECT_MODE:
                switchToSelectMode();
                return true;
            case SELECT_ALL:
                getItemsView().selectAll();
                return true;
            case DESELECT_ALL:
                // After clearing, the list reloads and the exit policy decides whether select mode
                // ends.
                getItemsView().clearSelection();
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
                setDisplayMode(ViewMode.GRID);
                return true;
            case LIST_VIEW:
                setDisplayMode(ViewMode.LIST);
                return true;
            default:
                return false;
        }
    }

    protected final void addLoadCallback(StreamListener streamListener) {
        this.model.addListener(streamListener);
    }

    /**
     * Reads the store on every call; nothing is cached here.
     */
    protected final DisplayParams getDisplayParams() {
        return this.components.displayParamsStore.load();
    }

    public final EntityView getItemsView() {
        return this.itemsView;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    protected final FeedContract getModel() {
        return this.model;
    }

    protected final List<Object> getSelectedItems() {
        return this.itemsView.getSelectedItems();
    }

    /**
     * Saves the mode, reloads with an adapter refresh before restore, then notifies the listener.
     */
    protected final void setDisplayMode(ViewMode displayMode) {
        setDisplayParams(getDisplayParams().withViewMode(displayMode));
        loadItemsWithSelectionReset();
        this.displayModeChangeListener.onDisplayModeChanged(displayMode);
    }

    @Override
    public final void deselectAll() {
        this.itemsView.clearSelection();
    }

    /**
     * Flushes pending item refreshes and cancels the model load before every item is marked
     * selected; actionAllowed is cleared last.
     */
    protected final void switchToSelectMode() {
        this.itemsView.refreshItemsNow();
        this.model.cancelLoad();
        setSwipeToRefreshEnabled(this.components.swipeToRefreshPolicy.availableInSelectMode());
        getItemsView().setAllSelected(true, true);
        reloadItems();
        this.selectModeChangeListener.onSelectModeChanged();
        this.actionAllowed = false;
    }

    @Override
    public void onOrientationChanged(int value) {
        // A one-shot layout listener: it removes itself first and reloads only after the next
        // layout pass; the orientation value is not read.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                EntityView2.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                EntityView2.this.loadItems(NoOpStateCallback.INSTANCE);
                EntityView2.this.itemsView.refreshAdapter();
            }
        });
    }

    /**
     * Does nothing for items the availability filter rejects; otherwise matches switchToSelectMode
     * but selects one item and signals instead of reloading.
     */
    protected void enterSelectionWith(Object item) {
        if (this.components.itemSelectionAvailability.accepts(item)) {
            this.itemsView.refreshItemsNow();
            this.model.cancelLoad();
            setSwipeToRefreshEnabled(this.components.swipeToRefreshPolicy.availableInSelectMode());
            getItemsView().setSelected(item, true);
            this.loadingSubject.onNext(Boolean.TRUE);
            this.selectModeChangeListener.onSelectModeChanged();
            this.actionAllowed = false;
        }
    }

    /**
     * The listed action types set actionAllowed true; every other type, including SELECT_MODE,
     * SELECT_ALL and DESELECT_ALL, sets it false.
     */
    public void updateSelectionFlag(BackupEvent backupEvent) {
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
        // Bound once per create; onDestroy clears it.
        this.onCreateDisposables.add(subscribeToModel());
    }

    @Override
    public void onDestroy() {
        // The model subscription ends before the lifecycle reaches DESTROYED.
        this.onCreateDisposables.clear();
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }

    /**
     * The back strategy runs after all items are deselected; with ConditionalBackStrategy the
     * refresh chosen depends on actionAllowed.
     */
    public final void exitSelectMode() {
        setSwipeToRefreshEnabled(this.components.swipeToRefreshPolicy.availableInDefaultMode());
        getItemsView().setAllSelected(false, true);
        this.backStrategy.refresh();
        this.selectModeChangeListener.onSelectModeChanged();
    }

    protected final void runPendingActions() {
        this.actionQueue.releaseAll();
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

    protected final void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        // A null argument becomes a no-op lambda, as the field default.
        this.itemLongClickListener = itemLongClickListener == null ? item -> { } : itemLongClickListener;
    }

    protected final void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
        // Wrapped in a Result so the selection callback can test presence.
        this.itemSelectedListener = Result.of(itemSelectedListener);
    }

    protected final void setItemViewPreparedListener(ItemViewPreparedListener itemViewPreparedListener) {
        this.itemsView.setItemViewPreparedListener(itemViewPreparedListener);
    }

    protected final void setSelectModeChangeListener(SelectModeChangeListener selectModeChangeListener) {
        if (selectModeChangeListener == null) {
            selectModeChangeListener = NullSelectModeChangeListener.INSTANCE;
        }
        this.selectModeChangeListener = selectModeChangeListener;
    }

    protected final void setSortTypeChangedListener(SortTypeChangedListener sortTypeChangedListener) {
        if (sortTypeChangedListener == null) {
            sortTypeChangedListener = NoOpSortListener.INSTANCE;
        }
        this.sortTypeChangedListener = sortTypeChangedListener;
    }

    protected final void setSwipeToRefreshListener(RefreshListener swipeToRefreshListener) {
        if (swipeToRefreshListener == null) {
            swipeToRefreshListener = NullRefreshListener.INSTANCE;
        }
        this.swipeToRefreshListener = swipeToRefreshListener;
    }

    protected final void runPendingLayoutActions() {
        this.displayChangeQueue.releaseAll();
    }

    /**
     * A failed cast of the container becomes InterfaceNotImplementedException naming the container
     * and the expected type.
     */
    protected final Object getContainerAs(Class cls) {
        try {
            return cls.cast(getContainer());
        } catch (ClassCastException e) {
            throw new InterfaceNotImplementedException(getContainer(), cls);
        }
    }

    /**
     * The back key reaches the screen through BackHandler; it is answered by isActive, which the
     * screens override.
     */
    @Override
    public boolean handleBack() {
        return isActive();
    }

    /**
     * Closing select mode consumes the back press and returns true; outside select mode it returns
     * false with no side effect.
     */
    @Override
    public boolean isActive() {
        if (getItemsView().isSelectMode()) {
            exitSelectMode();
            return true;
        }
        return false;
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        // Order matters: the load callback and debounced subscription exist before
        // loadItemsWithRefreshCheck emits, since a PublishSubject does not replay to later
        // subscribers; display params are subscribed before applyPreferredDisplayParams changes
        // them.
        addLoadCallback(this.loadCallback);
        this.resumeDisposables.add(subscribeToLoadingIndicator());
        loadItemsWithRefreshCheck();
        this.resumeDisposables.add(subscribeToConnectivity());
        this.resumeDisposables.add(subscribeToDisplayParams());
        applyPreferredDisplayParams();
    }

    @Override
    protected void onViewStop() {
        // Mirrors onViewStart: refreshes are flushed, the load cancelled and the callback removed
        // before subscriptions are cleared and the lifecycle drops to CREATED.
        this.itemsView.refreshItemsNow();
        this.model.cancelLoad();
        removeLoadCallback(this.loadCallback);
        ConnectivityReceiver.refreshConnected(getContext());
        this.resumeDisposables.clear();
        this.lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        super.onViewStop();
    }

    /**
     * Runs on the main thread after each debounced burst of content signals.
     */
    protected abstract void onLoadCompleted();

    /**
     * Default null; subclasses can return a pool to pass to the items view with the adapter.
     */
    protected RecyclerView.RecycledViewPool getViewPool() {
        return null;
    }

    /**
     * Reloads the model unconditionally.
     */
    private class DefaultRefreshStrategy implements RefreshAfterDeviceScreenStateChangeStrategy {
        @Override
        public void refresh() {
            EntityView2.this.reloadModel();
        }
    }

    /**
     * Resets items, which recomputes the layout and runs the refresh strategy.
     */
    private class DefaultBackStrategy implements RefreshAfterCloseSelectModeStrategy {
        @Override
        public void refresh() {
            EntityView2.this.resetItems();
        }
    }

    /**
     * Reloads only when ConnectivityReceiver reports availability and DisplayUtils reports the
     * user present; otherwise nothing happens.
     */
    private class PermissionRefreshStrategy implements RefreshAfterDeviceScreenStateChangeStrategy {
        @Override
        public void refresh() {
            if (ConnectivityReceiver.isAvailable() && DisplayUtils.isUserPresent(EntityView2.this.getContext())) {
                EntityView2.this.reloadModel();
            }
        }
    }

    /**
     * With actionAllowed the refresh strategy runs through resetItems; otherwise only the local
     * list reloads.
     */
    private class ConditionalBackStrategy implements RefreshAfterCloseSelectModeStrategy {
        @Override
        public void refresh() {
            if (EntityView2.this.actionAllowed) {
                EntityView2.this.resetItems();
            } else {
                EntityView2.this.reloadItems();
            }
        }
    }
}
