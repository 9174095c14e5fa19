/*
 * Shows search results as a navigable file list and reacts to the user's search query, selection
 * and toolbar actions. Query changes go to the model, which loads items; the model listener saves
 * each loaded batch in the search repository and switches the container's loading indicator on and
 * off. When content changes, a display bundle is built off the main thread (in select mode this
 * includes a folder-permission check) and handed to the container. The CAB controller and the
 * quick-tour subscription live only between doOnStart and doOnStop, while the event bus listener
 * lives from onCreate to onDestroy.
 */
package com.belnonex.evmelix.views.entity_view.screen.search;

import android.content.Context;
import android.graphics.Bitmap;

import com.sellalin.zuzik.itemsview.recyclerview.ItemsViewRecyclerViewAdapter;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectedListener;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.selectmode.controllers.BaseCABController;
import com.belnonex.evmelix.activity.selectmode.controllers.CABControllerListener;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.eventbus.EventBus;
import com.belnonex.evmelix.core.eventbus.EventBusListener;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.InterfaceNotImplementedException;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewDisplayBundle;
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.EntityViewModelListener;
import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.NavigateBackClickListener;
import app.di2.AppComponent;
import com.belnonex.evmelix.event_bus_event.file.FileDeletedEvent;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.search.SearchRepository;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.SearchCABConfigurationStrategyFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EvmeLixEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.interfaces.EvmeLixEntityItemViewListener;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEvent;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventSubscriber;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingListener;
import com.belnonex.evmelix.views.entity_view.screen.remote.UploadFileCompletionListener;
import com.belnonex.evmelix.views.entity_view.screen.search.query.SearchQuery;
import com.belnonex.evmelix.views.entity_view.screen.search.query.SearchQueryObserver;
import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixRemoteFilesViewTitleFactory;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchFilesView
        extends EntityView<
        FileInfo,
        SearchFilesViewModel,
        DataSource<List<FileInfo>>,
        ItemsViewRecyclerViewAdapter<FileInfo, Bitmap, EntityItemView<FileInfo>>> implements SearchQueryObserver, NavigateBackClickListener, UploadFileCompletionListener {

    /**
     * The injected fields are filled by the AppComponent.inject call in the constructor and stay
     * null until it runs; the listeners below read them only when they fire.
     */
    @Inject
    FolderPermissionLoader folderPermissionLoader;
    @Inject
    TaltaFenFilePredicate taltaFenFilePredicate;
    @Inject
    SearchCABConfigurationStrategyFactory searchCABConfigurationStrategyFactory;
    @Inject
    EventBus eventBus;
    @Inject
    QuickTourLoadingListener quickTourLoadingListener;
    @Inject
    QuickTourLoadingEventSubscriber quickTourLoadingEventSubscriber;
    @Inject
    SearchRepository searchRepository;
    @Inject
    SearchFileViewEventTracker eventTracker;

    /**
     * Holds the display-bundle subscriptions from notifyContainerAboutContentChanged so that
     * onDestroy can cancel any still pending.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The container cast to BaseSpyableActivity; the constructor throws before assigning it if the
     * container is of any other type.
     */
    private final BaseSpyableActivity activity;
    private final BaseCABController cabController;

    /**
     * Item views report a request to enter or extend select mode through this listener, which
     * forwards the item to applySelectMode.
     */
    private final EvmeLixEntityItemViewListener<FileInfo> entityItemViewListener = item -> applySelectMode(item);

    /**
     * Lets the CAB controller read this view's selection and ask it to close select mode or
     * refresh. It is attached in doOnStart and detached in doOnStop.
     */
    private final CABControllerListener cabControllerListener = new CABControllerListener() {
        @Override
        public void onShouldCloseSelectMode() {
            closeSelectMode();
        }

        // Intentionally empty: the controller's item invalidation requests are not acted on here.
        @Override
        public void onShouldInvalidateItems(List<FileInfo> fileInfos) {

        }

        @Override
        public List<FileInfo> getSelectedFiles() {
            return getItemsView().getSelectedItems();
        }

        @Override
        public int getTotalFilesCount() {
            return getItemsView().getItems().size();
        }

        // No current directory or path is reported for this view: an absent Optional and an empty
        // string are returned.
        @Override
        public Optional<FileInfo> getCurrentDir() {
            return Optional.absent();
        }

        // Marks the model's latest result outdated and then calls the outer view's update. The
        // qualified SearchFilesView.this is required because an unqualified update() here would
        // call this same method again.
        @Override
        public void update() {
            getModel().setLatestResultOutdated();
            SearchFilesView.this.update();
        }

        @Override
        public String getCurrentPath() {
            return "";
        }
    };

    /**
     * Mirrors the model's load lifecycle into the search repository and the container's loading
     * indicator. The repository is cleared when a load begins and when it fails, so it holds only
     * items from the load in progress. onSearchQueryCleared also calls onLoadItemsCompleted on
     * this listener directly.
     */
    private final EntityViewModelListener<FileInfo> modelListener = new EntityViewModelListener<FileInfo>() {
        @Override
        public void onBeganLoadItems() {
            searchRepository.clear();
            getContainer(SearchFilesViewContainer.class).onStartLoading();
        }

        @Override
        public void onItemsLoaded(
                List<FileInfo> items,
                int originalItemsSize,
                int pageSize) {
            searchRepository.save(items);
            getContainer(SearchFilesViewContainer.class).onStopLoading();
        }

        @Override
        public void onLoadItemsError(Throwable error) {
            searchRepository.clear();
            getContainer(SearchFilesViewContainer.class).onStopLoading();
        }

        @Override
        public void onLoadItemsCompleted() {
            getContainer(SearchFilesViewContainer.class).onStopLoading();
        }

        @Override
        public void onParentItemHasBeenChanged(FileInfo parent) {
        }
    };

    /**
     * A file deletion only marks the latest result outdated; nothing is reloaded here, and the
     * next update decides what happens.
     */
    private final EventBusListener eventBusListener = event -> {
        if (event instanceof FileDeletedEvent) {
            getModel().setLatestResultOutdated();
        }
    };

    /**
     * Starts out already disposed, so doOnStop can dispose it without error even if doOnStart
     * never subscribed.
     */
    private Disposable quickTourLoadingEventDisposable = Disposables.disposed();

    /**
     * The container passed in must be a BaseSpyableActivity; otherwise
     * InterfaceNotImplementedException is thrown after injection and before any listener is wired.
     */
    SearchFilesView(Context context, Object state, NavigationViewContainer container,
                    NavigationView folder, EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>> viewComponentBuilder,
                    SearchFilesViewModel model) {
        super(context, state, container, folder, viewComponentBuilder, model);
        // Injection has to run before initialize, because initialize registers listeners that use
        // the injected tracker and container callbacks.
        AppComponent.from(context).inject(this);
        if (!(getContainer() instanceof BaseSpyableActivity)) {
            throw new InterfaceNotImplementedException(getContainer(), BaseSpyableActivity.class);
        }
        this.activity = (BaseSpyableActivity) getContainer();
        cabController = new BaseCABController(activity);
        initialize();
    }

    /**
     * Wires the item-view, click and selection listeners and registers the model listener. The
     * constructor calls it exactly once.
     */
    private void initialize() {
        setItemViewPreparedListener(itemView -> {
            // Only item views of this app's item-view type get the select-mode listener; any other
            // item view is left as it is.
            if (itemView instanceof EvmeLixEntityItemView) {
                ((EvmeLixEntityItemView<FileInfo>) itemView).setEvmeLixEntityItemViewListener(entityItemViewListener);
            }
        });
        // A click is tracked first and then passed to the container together with the current
        // display params.
        setItemClickListener(file -> {
            eventTracker.trackFileClickedEvent(file);
            getContainer(SearchFilesViewContainer.class).onSearchFileViewClicked(file, getDisplayParams());
        });
        setItemSelectedListener(new ItemSelectedListener<FileInfo>() {
            @Override
            public void onItemSelected(FileInfo item) {
                eventTracker.trackFileSelectedEvent();
            }

            // Intentionally empty: selecting all items sends no tracking event.
            @Override
            public void onAllItemsSelected() {

            }
        });

        getModel().addListener(modelListener);
    }

    /**
     * Only LOADING_FAILED is handled. The quick-tour listener receives this::update as the action
     * to run, for example as a retry.
     */
    private void onQuickTourLoadingEventCatch(QuickTourLoadingEvent event) {
        if (event == QuickTourLoadingEvent.LOADING_FAILED) {
            quickTourLoadingListener.onLoadingFailed(activity, this::update);
        }
    }

    /**
     * Picks the bundle for the current mode, builds it on the io scheduler and delivers it on the
     * main thread. Errors are ignored, so after a failure the container gets no new bundle.
     */
    @Override
    protected void notifyContainerAboutContentChanged() {
        compositeDisposable.add((isSelectMode() ?
                createSelectModeDisplayBundle() :
                createReadOnlyModeDisplayBundle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bundle -> getContainer(SearchFilesViewContainer.class).onSearchFilesViewContentChanged(bundle),
                        error -> { })
        );
    }

    /**
     * Tracks a selection only when exactly one item is selected after the base class applies
     * select mode. For example, selecting a first file gives a count of 1 and is tracked; a second
     * file gives a count of 2 and is not. The container is told in every case.
     */
    @Override
    protected void applySelectMode(FileInfo item) {
        super.applySelectMode(item);
        if (isSelectMode() && getSelectedItemsCount() == 1) {
            eventTracker.trackFileSelectedEvent();
        }
        getContainer(SearchFilesViewContainer.class).onApplySelectMode();
    }

    /**
     * In read-only mode there is no permission lookup, so the bundle is ready at once and carries
     * an empty navigation-bar strategy.
     */
    private Single<EntityViewDisplayBundle> createReadOnlyModeDisplayBundle() {
        return Single.just(new EntityViewDisplayBundle(
                new EvmeLixRemoteFilesViewTitleFactory().create(getContext()),
                CABConfigurationStrategy.emptyNavigationBarStrategy(),
                isSelectMode()));
    }

    /**
     * The selection, total count and mode are copied on the calling thread before the Single runs
     * on io, so later selection changes cannot alter this bundle. The title formats the
     * selected_files string with the count; for example, 3 selected files give that string with 3
     * filled in.
     */
    private Single<EntityViewDisplayBundle> createSelectModeDisplayBundle() {
        final List<FileInfo> selectedItems = new ArrayList<>(getItemsView().getSelectedItems());
        final int totalCount = getItemsView().getItems().size();
        final boolean selectMode = isSelectMode();
        return hasReadOnlyPermission(selectedItems)
                .map(readonly -> new EntityViewDisplayBundle(
                        String.format(
                                getContext().getResources().getString(R.string.selected_files),
                                selectedItems.size()),
                        searchCABConfigurationStrategyFactory.create(
                                getContext(),
                                selectedItems,
                                totalCount,
                                readonly),
                        selectMode));
    }

    /**
     * Counts the items judged read-only and returns true only when that count equals the list
     * size. For example, 3 items with 2 read-only give 2 != 3, which is false. An empty list gives
     * 0 == 0, which is true.
     */
    private Single<Boolean> hasReadOnlyPermission(List<FileInfo> items) {
        return Observable.fromIterable(items)
                .flatMapSingle(this::isReadOnlyItem)
                .filter(readOnly -> readOnly)
                .count()
                .map(readOnlyCount -> readOnlyCount == items.size());
    }

    /**
     * Only paths accepted by the predicate ask the permission loader, and the writable flag is
     * inverted. Every other item counts as not read-only.
     */
    private Single<Boolean> isReadOnlyItem(FileInfo item) {
        if (taltaFenFilePredicate.satisfied(item.getPath())) {
            return folderPermissionLoader.isFolderWritable(item)
                    .map(writable -> !writable);
        } else {
            return Single.just(false);
        }
    }

    private boolean isSelectMode() {
        return getItemsView().isSelectMode();
    }

    private int getSelectedItemsCount() {
        return getItemsView().getSelectedItems().size();
    }

    /**
     * The progress indicator is shown before the model is told to search, so the user sees it for
     * the whole load.
     */
    @Override
    public void onSearchQueryChanged(SearchQuery query) {
        showItemsViewProgress();
        getModel().changeSearchQuery(query);
    }

    @Override
    public void restartSearch() {
        showItemsViewProgress();
        getModel().restartSearch();
    }

    /**
     * Clears the query and then calls the model listener's completion callback directly, which
     * stops the container's loading indicator.
     */
    @Override
    public void onSearchQueryCleared() {
        getModel().clearSearchQuery();
        modelListener.onLoadItemsCompleted();
    }

    /**
     * Registers the CAB controller's lifecycle, clipboard and favorites hooks and its listener,
     * then subscribes to quick-tour loading events. doOnStop undoes each of these steps.
     */
    @Override
    protected void doOnStart() {
        super.doOnStart();
        cabController.registerActivityLifecycleListener();
        cabController.registerForClipboard();
        cabController.registerForFavoriteUpdates();
        cabController.setCabControllerListener(cabControllerListener);
        quickTourLoadingEventDisposable = quickTourLoadingEventSubscriber.subscribe(this::onQuickTourLoadingEventCatch);
    }

    /**
     * Undoes everything doOnStart set up and calls the base class last, the reverse of the order
     * in doOnStart.
     */
    @Override
    protected void doOnStop() {
        cabController.unregisterActivityLifecycleListener();
        cabController.unregisterForClipboard();
        cabController.unregisterFromFavoriteUpdates();
        cabController.setCabControllerListener(null);
        quickTourLoadingEventDisposable.dispose();
        super.doOnStop();
    }

    /**
     * The event bus listener is registered from onCreate to onDestroy, which spans longer than
     * start/stop, so deletions that happen while the view is stopped still mark the result
     * outdated.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        eventBus.addListener(eventBusListener);
    }

    @Override
    public void onDestroy() {
        eventBus.removeListener(eventBusListener);
        // clear() cancels pending bundle subscriptions but leaves the composite usable, unlike
        // dispose().
        compositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * INFO is handled here: it opens details for the first selected item and consumes the click
     * even when nothing is selected. Every other type goes to the CAB controller first and falls
     * back to the base class only if the controller returns false.
     */
    @Override
    public boolean onToolbarItemClick(ToolbarItem item) {
        checkIfShouldRefreshAfterCloseSelectMode(item);
        eventTracker.onToolbarItemClick(item);
        switch (item.getType()) {
            case INFO:
                final List<FileInfo> items = getSelectedItems();
                if (!items.isEmpty()) {
                    getContainer(SearchFilesViewContainer.class).onFileDetailInfoClicked(items.get(0));
                }
                return true;
            default:
                return cabController.onToolbarItemClick(item) || super.onToolbarItemClick(item);
        }
    }

    /**
     * When the base class does not handle back navigation, the container is told to navigate back.
     * Either way the click is reported as consumed.
     */
    @Override
    public boolean onNavigateBackClicked() {
        if (!super.onNavigateBackClicked()) {
            getContainer(SearchFilesViewContainer.class).onSearchFilesViewNavigateBack();
        }
        return true;
    }

    /**
     * An upload result with a null payload is ignored; otherwise the model replaces the matching
     * item with the uploaded file info.
     */
    @Override
    public void documentUploaded(DomainGatewayResult<RemoteFileInfo> result) {
        if (result.getResult() != null) {
            getModel().updateItem(result.getResult());
        }
    }
}
