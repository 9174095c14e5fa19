/*
 * Presents search results in a file list. It listens to the search model for result ranges, resets
 * and errors, keeps the result items in an item store, and drives the container, which must be
 * both a BaseSpyableActivity and a SearchView. The toolbar item switches between a plain title and
 * a selection summary, and both are built on the io scheduler and shown on the main thread. Menu
 * and content actions go to a FileActionController, and delete and image-rotation events from an
 * event bus mark the search stale. onViewStart and onViewStop pair the controller lifecycle,
 * subscriptions and service listeners, while completions from the progress service are debounced
 * into a list reset.
 */
package com.belnonex.evmelix.views.filemanager.screen.search;

import com.belnonex.evmelix.R;
import com.annimon.stream.Stream;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.select.SearchContentEvent;
import app.select.Selector;

import android.content.Context;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.activity2.ActivityComponentCache;
import app.activitycallbacks.PoolOwner;
import app.eventbus.EventBus;
import app.eventbus.EventListener;
import app.events5.StreamListener;
import app.fileevents.DeleteEvent;
import app.fileevents.FileEvent;
import app.fileevents.ImageRotatedEvent;
import app.files.ui2.FileActionController;
import app.files.ui2.FileListView;
import app.filter7.RootChildPredicate;
import app.lifecycle2.Releasable;
import app.listeners2.ErrorCallback;
import app.messaging.EventSource;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEvent;
import app.messaging.UndoMessenger;
import app.model.FileInfo2;
import app.model3.Item;
import app.remote.api.ItemStore;
import app.service2.ServiceRequester;
import app.upload5.UploadMessageManager;

import com.belnonex.evmelix.domain.exception.InterfaceNotImplementedException;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityView2;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.AbstractEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewListener;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewListenerHost;
import com.belnonex.evmelix.views.filemanager.screen.remote.FileEventListener;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import localization.BaseSpyableActivity;
import menu.MenuModel;
import menu.MediaMenuBuilder;
import flags.Flag;
import session.Result;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;
import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixRemoteFilesViewTitleFactory;
import tracking.SearchTracker;
import navigation.ViewContainer;
import search.SearchContentView;
import search.SearchQuery;
import listener.ItemSelectedListener;

import java.util.Collections;
import java.util.List;

public class SearchPresenter2 extends EntityView2 implements SearchContentView, Flag, FileEventListener, Selector {
    SearchTracker searchTracker;
    EventBus searchEventSource;
    MediaMenuBuilder itemsInfoFactory;
    RootChildPredicate selectionFilter;
    dagger.Lazy serviceProvider;
    EventSource loadStateSource;
    UndoMessenger loadFailureHandler;
    UploadMessageManager progressReporter;
    ItemStore searchCache;
    /**
     * Holds the toolbar-item subscriptions made in onLoadCompleted and is cleared in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final FileActionController fileActionController;
    private final Releasable retryAction;
    private final ErrorCallback progressCallback;
    private final Handler handler;
    private final Runnable refreshRunnable;
    private final EventListener eventListener;
    private final BaseSpyableActivity activity;
    /**
     * Starts as an empty disposable, so disposing it in onViewStop works even before the first
     * subscribe.
     */
    private Disposable loadSubscription = Disposable.empty();
    SearchPresenterFactory presenterFactory;
    /**
     * Adapters that cast the untyped item callbacks to FileInfo2 before handing them to the
     * presenter's own handlers.
     */
    private final MoreMenuListener moreMenuListener = entity -> onMoreMenuClick((FileInfo2) entity);

    private final EntityItemViewListener itemListener = selectedEntity -> handleItemTap((FileInfo2) selectedEntity);

    SearchPresenter2(
            Context context,
            Object callback,
            ViewContainer destructionReason,
            NavigationView navigationCallback,
            EntityViewComponentsBuilder entityViewBuilder,
            SearchPresenter searchPresenter,
            PreferenceSettingsManager preferenceSettingsManager) {
        super(
                context,
                callback,
                destructionReason,
                navigationCallback,
                entityViewBuilder,
                searchPresenter,
                preferenceSettingsManager);
        // Passed to the progress reporter as its retry action, and it tells the container that
        // loading is complete.
        retryAction = () -> onRetry();
        progressCallback =
                new ErrorCallback() {
                    @Override
                    public void onError(Throwable error) {}

                    @Override
                    public void onDone() {
                        // Debounce: only the last completion within two seconds triggers a refresh
                        SearchPresenter2.getHandler(SearchPresenter2.this).removeCallbacks(
                                SearchPresenter2.getRefreshRunnable(SearchPresenter2.this));
                        // Example: completions at 0 s and 1.5 s leave a single refresh, which runs
                        // at 3.5 s.
                        SearchPresenter2.getHandler(SearchPresenter2.this).postDelayed(
                                SearchPresenter2.getRefreshRunnable(SearchPresenter2.this),
                                2000L);
                    }
                };
        // The no-argument Handler binds to the looper of the constructing thread, so the debounced
        // refresh runs on that thread.
        handler = new Handler();
        refreshRunnable = () -> refreshIfStarted();
        eventListener = event -> onSearchEvent(event);
        // Injection and the action controller both need the activity, so any other container stops
        // construction here.
        if (!(getContainer() instanceof BaseSpyableActivity)) {
            throw new InterfaceNotImplementedException(
                    getContainer(), BaseSpyableActivity.class);
        }
        activity = (BaseSpyableActivity) getContainer();
        // Injection runs after the container check and before the controller and listeners are set
        // up, because both read injected fields such as searchTracker.
        ActivityComponentCache.INSTANCE.getCachedComponent(activity).injectSearchResults(this);
        fileActionController =
                new FileActionController(activity, searchTracker.getTracker());
        bindListeners();
    }

    /**
     * Outside selection mode the toolbar item is the remote-files title with an empty menu,
     * wrapped in a Single so it follows the same subscribe path as the selection summary.
     */
    private Single loadSearchResults() {
        return Single.just(
                new Item(
                        new EvmeLixRemoteFilesViewTitleFactory().create(getContext()),
                        MenuModel.createEmpty(),
                        isInSelectionMode()));
    }

    /**
     * Builds a gate for the current selection and maps its result into createSelectionInfo, which
     * takes that boolean as the team-folder-only flag.
     */
    private Single createSelectionActions() {
        return presenterFactory
                .create((List) getItemsView().getSelectedItems())
                .observeOnlyTaltaFen()
                .map(selectedItems -> createSelectionInfo(selectedItems));
    }

    /**
     * True as soon as one selected item passes the selection filter, and false for an empty
     * selection.
     */
    private boolean anySelectedItemMatches(List<FileInfo2> selectedItems) {
        return Stream.of(selectedItems).anyMatch(item -> isItemSelectable(item));
    }

    /**
     * Wires item views, clicks and selection tracking, and subscribes resultCallback to the model,
     * which is the only path by which search results reach the screen.
     */
    private void bindListeners() {
        setItemViewPreparedListener(
                itemView -> attachItemListeners(itemView));
        setItemClickListener(entity -> openEntity((FileInfo2) entity));
        setItemSelectedListener(
                new ItemSelectedListener() {
                    @Override
                    public void onItemSelected(Object item) {
                        searchTracker.trackSelection();
                    }

                    @Override
                    public void onSelectionReset() {}
                });
        ((SearchPresenter) getModel()).addListener(resultCallback);
    }

    private boolean isInSelectionMode() {
        return getItemsView().isSelectMode();
    }

    /**
     * A range update saves the items to the cache before the range is shown. Reset and error both
     * clear the cache, and finish only hides the loading indicator.
     */
    private final StreamListener resultCallback =
            new StreamListener() {
                @Override
                public void onNext(Object item) {}

                @Override
                public void onItemsRangeChanged(List items, int position, int count) {
                    searchCache.save(items);
                    ((SearchView) getContainerAs(SearchView.class)).hideLoading();
                    ((SearchView)getContainerAs(SearchView.class)).showSearchResults(items, position, count);
                }

                @Override
                public void onFinish() {
                    ((SearchView) getContainerAs(SearchView.class)).hideLoading();
                }

                @Override
                public void onReset() {
                    searchCache.clear();
                    ((SearchView) getContainerAs(SearchView.class)).showEmptyState();
                }

                @Override
                public void onError(Throwable error) {
                    searchCache.clear();
                    ((SearchView) getContainerAs(SearchView.class)).hideLoading();
                }
            };

    private boolean isItemSelectable(FileInfo2 entity) {
        return selectionFilter.test(entity.getPath());
    }

    /**
     * Example: with 3 of 10 items selected, the title shows the count 3, and the menu builder
     * receives the selection, the total 10, the team-folder flag, the mode and whether any
     * selected item is selectable.
     */
    private Item createSelectionInfo(Boolean isTeamfolderSelectionOnly) {
        return new Item(
                String.format(
                        getContext().getResources().getString(R.string.selected_items_count_title),
                        Integer.valueOf(getSelectedItemsCount())),
                itemsInfoFactory.buildMenu(
                        getContext(),
                        (List) getItemsView().getSelectedItems(),
                        getItemsView().getItems().size(),
                        isTeamfolderSelectionOnly,
                        isInSelectionMode(),
                        anySelectedItemMatches((List) getItemsView().getSelectedItems())),
                isInSelectionMode());
    }

    private void registerProgressCallback(ProgressDisplayViewService service) {
        service.addErrorListener(progressCallback);
    }

    private void unregisterProgressCallback(ProgressDisplayViewService service) {
        service.removeErrorListener(progressCallback);
    }

    /**
     * An item view may implement either interface, both or neither, and each listener is set only
     * where it is supported.
     */
    private void attachItemListeners(BaseEntityItemView itemView) {
        if (itemView instanceof EntityItemViewListenerHost) {
            ((EntityItemViewListenerHost) itemView)
                    .setEvmeLixEntityItemViewListener(itemListener);
        }
        if (itemView instanceof AbstractEntityItemView) {
            ((AbstractEntityItemView) itemView).setOnMoreMenuClickListener(moreMenuListener);
        }
    }

    private void openEntity(FileInfo2 entity) {
        searchTracker.trackItemOpened(entity);
        ((SearchView) getContainerAs(SearchView.class)).showEntity(entity, getDisplayParams());
    }

    private void handleItemTap(FileInfo2 selectedEntity) {
        handleItemSelection(selectedEntity);
    }

    private void onRetry() {
        ((SearchView) getContainerAs(SearchView.class)).onComplete();
    }

    /**
     * A debounced refresh that fires after the view has stopped does nothing.
     */
    private void refreshIfStarted() {
        if (isStarted()) {
            resetItems();
        }
    }

    /**
     * The selection is tracked only when the count is exactly one after the base class applies the
     * change.
     */
    protected void handleItemSelection(FileInfo2 entity) {
        super.enterSelectionWith(entity);
        if (isInSelectionMode() && getSelectedItemsCount() == 1) {
            searchTracker.trackSelection();
        }
        ((SearchView) getContainerAs(SearchView.class)).refreshSelection();
    }

    /**
     * The mode is read at completion time. In selection mode the summary is built, otherwise the
     * plain title is used, and the work runs on the io scheduler with the result delivered on the
     * main thread.
     */
    @Override
    protected void onLoadCompleted() {
        disposables.add(
                (isInSelectionMode() ? createSelectionActions() : loadSearchResults())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(selectionInfo -> onSelectionInfoChanged((Item) selectionInfo)));
    }

    /**
     * The flag and tracking are updated before any handling. The controller gets the first chance,
     * and the base class sees the action only if the controller declines it.
     */
    @Override
    public boolean accepts(BackupEvent action) {
        updateSelectionFlag(action);
        searchTracker.trackAction(action.getType());
        return fileActionController.performActionFromMenu(action) || super.accepts(action);
    }

    @Override
    protected RecyclerView.RecycledViewPool getViewPool() {
        // Search lists share a recycled view pool that is looked up under the fixed key
        // SEARCH_POOL.
        return PoolOwner.PoolLookup.INSTANCE.findPool(getContext(), "SEARCH_POOL");
    }

    /**
     * Clears the query and then reuses onFinish, so the loading indicator is hidden as if the
     * search had ended.
     */
    @Override
    public void onCancel() {
        ((SearchPresenter) getModel()).clearQuery();
        resultCallback.onFinish();
    }

    /**
     * Sends base-class selection through handleItemSelection, so tracking and the container
     * refresh apply to it as well.
     */
    @Override
    protected void enterSelectionWith(Object entity) {
        handleItemSelection((FileInfo2) entity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onDestroy; these two must stay paired, or events
        // keep arriving after destroy.
        searchEventSource.register(eventListener);
    }

    /**
     * Used by the undo action after a failed load, and it resets items without the started check.
     */
    private static void refreshFromRunnable(SearchPresenter2 instance) {
        instance.resetItems();
    }

    @Override
    public void onDestroy() {
        searchEventSource.unregister(eventListener);
        // Clearing disposes pending toolbar-item work, so no result reaches the container after
        // destroy.
        disposables.clear();
        super.onDestroy();
    }

    private void onSelectionInfoChanged(Item selectionInfo) {
        ((SearchView) getContainerAs(SearchView.class)).showSelectionInfo(selectionInfo);
    }

    @Override
    public void onEvent(SearchQuery query) {
        // The swipe refresh is handled before the new query reaches the model, and the search is
        // tracked after it.
        refreshIfSwipeEnabled();
        ((SearchPresenter) getModel()).setQuery(query);
        searchTracker.trackSearch();
    }

    private void onMoreMenuClick(FileInfo2 entity) {
        ((SearchView) getContainerAs(SearchView.class)).showItemMenu(entity);
    }

    @Override
    public void onFileEvent(Result result) {
        // A result with no value is ignored, and otherwise the updated file is passed to the
        // model.
        if (result.getValue() != null) {
            ((SearchPresenter) getModel()).onFileUpdated((FileInfo2) result.getValue());
        }
    }

    private void onSearchEvent(FileEvent event) {
        // A deleted file only marks the search as stale, while a rotated image also reloads the
        // items right away.
        if (event instanceof DeleteEvent) {
            ((SearchPresenter) getModel()).resetSearchCompleted();
        } else if (event instanceof ImageRotatedEvent) {
            ((SearchPresenter) getModel()).resetSearchCompleted();
            resetItems();
        }
    }

    private void attachProgressReporter(ProgressDisplayViewService service) {
        service.addListener(progressReporter);
    }

    private void detachProgressReporter(ProgressDisplayViewService service) {
        service.removeListener(progressReporter);
    }

    /**
     * Only LOADING_FAILED schedules the undo message with a reset, and other load states are
     * ignored.
     */
    private void onLoadStateChanged(QuickTourLoadingEvent loadState) {
        if (loadState == QuickTourLoadingEvent.LOADING_FAILED) {
            loadFailureHandler.scheduleUndo(activity, () -> refreshFromRunnable(SearchPresenter2.this));
        }
    }

    /**
     * Attaches the reporter to the activity, sets its retry action and adds it as a listener on
     * the progress service once that service is available.
     */
    private void bindProgressReporter() {
        progressReporter.attach(activity);
        progressReporter.setRetryAction(retryAction);
        ((ServiceRequester) serviceProvider.get()).withService(service -> attachProgressReporter((ProgressDisplayViewService) service));
    }

    private void unbindProgressReporter() {
        progressReporter.detach();
        progressReporter.clearRetryAction();
        ((ServiceRequester) serviceProvider.get()).withService(service -> detachProgressReporter((ProgressDisplayViewService) service));
    }

    /**
     * Starts the controller lifecycle, hands it the selection adapter, subscribes to load state,
     * and adds both the completion callback and the reporter to the progress service.
     */
    @Override
    protected void onViewStart() {
        super.onViewStart();
        fileActionController.resumeLifecycle();
        fileActionController.attachPresenter();
        fileActionController.subscribeActions();
        fileActionController.setCabListener(actionModeCallback);
        loadSubscription = loadStateSource.subscribe(loadState -> onLoadStateChanged(loadState));
        ((ServiceRequester) serviceProvider.get()).withService(service -> registerProgressCallback((ProgressDisplayViewService) service));
        bindProgressReporter();
    }

    @Override
    protected void onViewStop() {
        // Undoes onViewStart step for step, and the base class stops last, after every listener is
        // removed.
        fileActionController.pauseLifecycle();
        fileActionController.detachPresenter();
        fileActionController.cancelUpdates();
        fileActionController.setCabListener(null);
        loadSubscription.dispose();
        ((ServiceRequester) serviceProvider.get()).withService(service -> unregisterProgressCallback((ProgressDisplayViewService) service));
        unbindProgressReporter();
        super.onViewStop();
    }

    /**
     * Adapter through which the action controller sees this list. Loading resets the search and
     * the items, hiding exits select mode, its items are the current selection, its count is all
     * items, its title and sort are empty, and setItems is ignored.
     */
    private final FileListView actionModeCallback = new FileListView() {
        @Override
        public void showLoading() {
            ((SearchPresenter) getModel()).resetSearchCompleted();
            resetItems();
        }

        @Override
        public void hideLoading() {
            exitSelectMode();
        }

        @Override
        public List<FileInfo2> getItems2() {
            return (List) getItemsView().getSelectedItems();
        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public app.result.Result getSortOrder() {
            return app.result.Result.empty();
        }

        @Override
        public void setItems(List<FileInfo2> fileInfos) { }

        @Override
        public int getCount() {
            return getItemsView().getItems().size();
        }
    };

    /**
     * Always reports the event as handled. INFO and the default case run the guarded action on a
     * one-item list, while SELECT_ALL enters select mode first so that selectAll acts on a
     * selecting list.
     */
    @Override
    public boolean isSelected(SearchContentEvent event) {
        switch (event.getAction()) {
            case INFO:
                FileInfo2 entity = event.getEntity();
                fileActionController.performActionWithGuard(ActionType.INFO, Collections.singletonList(entity));
                break;
            case SELECT_ALL:
                switchToSelectMode();
                getItemsView().selectAll();
                break;
            default:
                fileActionController.performActionWithGuard(event.getAction(), Collections.singletonList(event.getEntity()));
                break;
        }
        return true;
    }

    private int getSelectedItemsCount() {
        return getItemsView().getSelectedItems().size();
    }

    /**
     * Always returns true, and when the base class reports inactive, the container is asked to
     * navigate back first.
     */
    @Override
    public boolean isActive() {
        if (!super.isActive()) {
            ((SearchView)getContainerAs(SearchView.class)).navigateBack();
        }
        return true;
    }

    /**
     * Static accessors that the anonymous progress callback uses to reach the handler and the
     * refresh runnable.
     */
    static Runnable getRefreshRunnable(SearchPresenter2 instance) {
        return instance.refreshRunnable;
    }

    static Handler getHandler(SearchPresenter2 instance) {
        return instance.handler;
    }
}
