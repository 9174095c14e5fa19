/*
 * Drives one folder screen of the public files area: it resolves the folder's metadata on create,
 * shows items through the inherited entity view, and rebuilds the toolbar state (title, menu,
 * select-mode flag) when a load completes. The directoryInfo result is shared state. It starts
 * empty, is filled once the folder resolves, and then shapes the menu, the upload data and which
 * loader runs. User actions go first to PublicFilesActionDispatcher for reporting, and then some
 * toolbar items go on to the presenter, the menu controller or the base class. Listeners and
 * progress subscriptions are attached in onViewStart and detached in onViewStop, and the directory
 * load is disposed in onDestroy.
 */
package com.belnonex.evmelix.views.filemanager.screen.public_files;

import com.belnonex.evmelix.R;
import app.activitycallbacks.PoolOwner;
import app.builder.UiState;
import app.messages.BuilderProvider;
import app.model.FileInfo2;
import app.model3.Item;
import app.files.ui2.FileActionController;
import app.files.ui2.FileActionFactory;
import app.files.ui2.FileListView;
import app.di2.AppComponent;
import app.dialog2.NewItemDialogPresenter;
import app.events5.EmptyStreamListener;
import app.events5.StreamListener;
import app.filter7.ConfigProvider;
import app.functional.impl.EmptyListener;
import app.injection.UploadHandler;
import app.items.ItemLoader;
import app.lifecycle2.Releasable;
import app.listener.ItemsListener;
import app.listeners2.ErrorCallback;
import app.logging.EventLogger;
import app.log.Log2;
import app.path2.BasePathResolver;
import app.service2.ServiceRequester;
import app.taltafen.TaltafenInfoLoader;
import app.text.LabelPresenter;
import app.throttle.Throttle;
import app.upload4.UploadController;
import app.upload5.UploadMessageManager;
import app.upload7.UploadTarget;
import app.upload7.UploadTarget2;
import app.upload8.RemoteFileRequest;
import app.upload8.FilesView;
import app.upload8.UploadStatusTracker;
import cast.player.CastPlayer;
import cleanup.CleanupHelper;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixPublicFilesViewTitleFactory;
import localization.BaseSpyableActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import menu.MenuModel;
import availability.NetworkAvailability;
import pagination.EmptyChecker;
import itemloading.ItemsLoader;
import app.callback5.PhotoUriHandler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import screens.FileScreen;
import navigation.ViewContainer;
import search.Source;
import app.result.Result;
import settings.keys.PathProvider;
import toolbar.items.BackupEvent;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.domain.exception.InterfaceNotImplementedException;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityView2;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewListener;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewListenerHost;
import com.belnonex.evmelix.views.filemanager.screen.remote.BusyStateTracker;
import com.belnonex.evmelix.views.filemanager.screen.remote.FileEventListener;
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFactory;
import com.belnonex.evmelix.views.filemanager.screen.remote.UploadData;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import java.util.Collections;
import java.util.List;

public class PublicFilesFragment extends EntityView2 implements PhotoUriHandler, ItemsListener, FileScreen, FileEventListener, UploadTarget2, FilesView {

    BuilderProvider messageBuilder;

    UploadMessageManager progressListener;

    /**
     * Its availability state feeds the collection menu, and its status changes trigger a content
     * refresh while the view is started.
     */
    CastPlayer sortModel;

    UploadHandler dialogFactory;

    ServiceRequester progressServiceProvider;

    NetworkAvailability permissionChecker;

    PathProvider pathMapper;

    /**
     * Sort and search are enabled in the menu only when both this and searchAllowed are available.
     */
    NetworkAvailability sortAllowed;

    NetworkAvailability searchAllowed;

    /**
     * Its test on a name, together with the item's own hidden flag, decides whether the folder
     * counts as hidden in onLoadCompleted.
     */
    ConfigProvider hiddenFilter;

    /**
     * Loads from the resolved directory info when present, otherwise by absolute path.
     */
    ItemLoader dirLoaderFactory;

    TaltafenInfoLoader refreshScheduler;

    /**
     * Must already be injected when the constructor sets its listener to the action dispatcher.
     */
    CleanupHelper swipeRefreshController;

    RemoteScreenFactory uploadLauncher;

    /**
     * Returned as the request for every upload URI, and given this view as a files view while the
     * view is started.
     */
    UploadStatusTracker menuRegistry;

    /**
     * Empty until the folder lookup in onCreate succeeds, and it stays empty if that lookup fails,
     * because the error is only logged.
     */
    private Result directoryInfo = Result.empty();
    /**
     * Holds only the latest directory load from onLoadCompleted: it is cleared before each new
     * load and disposed in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Added as a load callback in onViewStop and removed in onViewStart, so it gets items only
     * while the view is stopped. Each item is shown through the presenter, and on finish the info
     * loader runs and then requests a content refresh.
     */
    private final StreamListener loadListener = new EmptyStreamListener() {

        @Override
        public void onNext(Object item) {
            showItem((FileInfo2) item);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            refreshScheduler.loadInfo(() -> reload(), EmptyListener.INSTANCE);
        }

        private void reload() {
            PublicFilesFragment.this.notifyContentChanged();
        }

        public void showItem(FileInfo2 fileInfo) {
            getPresenter(PublicFilesFragment.this).showFile(fileInfo);
        }
    };

    /**
     * Attached only to item views that are listener hosts; a click on such an entity reports
     * select mode and enters selection with that item.
     */
    private final EntityItemViewListener itemViewListener = new EntityItemViewListener() {
        @Override
        public void onEntityClicked(Object entity) {
            handleClick((FileInfo2) entity);
        }

        public void handleClick(FileInfo2 fileInfo) {
            getActionDispatcher(PublicFilesFragment.this).startSelectMode();
            PublicFilesFragment.this.enterSelectionWith(fileInfo);
        }
    };

    /**
     * Adapts this fragment to FileListView for the menu controller's selection callbacks and for
     * the item count in the list menu.
     */
    private final FileListView selectionSource = new PublicFilesSelectionSource(this);
    /**
     * Errors are ignored. Each onDone cancels any pending refresh and schedules a new one 2000 ms
     * later, so three completions 500 ms apart lead to a single refresh 2 s after the last one.
     */
    private final ErrorCallback refreshCallback = new ErrorCallback() {
        @Override
        public void onError(Throwable error) {
        }

        @Override
        public void onDone() {
            getMainHandler(PublicFilesFragment.this).removeCallbacks(PublicFilesFragment.getRefreshRunnable(PublicFilesFragment.this));
            getMainHandler(PublicFilesFragment.this).postDelayed(PublicFilesFragment.getRefreshRunnable(PublicFilesFragment.this), 2000l);
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment,
     * which is where the delayed refresh runs.
     */
    private final Handler handler = new Handler();
    /**
     * Resets items only if the view is started when it runs; a refresh that fires after stop does
     * nothing.
     */
    private final Runnable refreshRunnable = () -> refreshIfStarted();
    /**
     * Casts the activity to PublicFilesView, so the host activity has to implement it for release
     * to succeed.
     */
    private final Releasable backListener = new Releasable() {
        @Override
        public void release() {
            ((PublicFilesView) getActivityHost(PublicFilesFragment.this)).onComplete();
        }
    };

    /**
     * Kept in a field so that onViewStop removes the same instance that onViewStart added.
     */
    private final CastPlayer.StatusListener sortChangeListener = status -> onSortChanged(status);
    private final RemoteFileRequest folderSource;
    private final PublicFilesView presenter;
    private final BaseSpyableActivity activityHost;
    private final ItemsLoader paginator;
    private final LabelPresenter titleResolver;
    private final String path;
    private final Throttle taskQueue;
    private final PublicFilesActionDispatcher actionDispatcher;
    private final BusyStateTracker refreshGuard;
    private final FileActionController menuHandler;

    protected PublicFilesFragment(Context context, Object token, ViewContainer container, PublicFilesView filesView, NavigationView mainView, String folderPath, RemoteFileRequest folderSource,
            EntityViewComponentsBuilder componentsBuilder, PublicFilesPresenter presenter, PreferenceSettingsManager sortStrategyApplier) {
        super(context, token, container, mainView, componentsBuilder, presenter, sortStrategyApplier);
        AppComponent.from(context).injectPublicFilesFragment(this);
        // Snackbars, dialogs and progress all use the activity host, so construction fails at once
        // if the container is not a BaseSpyableActivity.
        if (!(getContainer() instanceof BaseSpyableActivity)) {
            throw new InterfaceNotImplementedException(getContainer(), BaseSpyableActivity.class);
        }
        activityHost = (BaseSpyableActivity) getContainer();
        this.presenter = filesView;
        this.path = folderPath;
        this.folderSource = folderSource;
        this.taskQueue = new Throttle();
        this.titleResolver = new LabelPresenter(context, token);
        this.actionDispatcher = new PublicFilesActionDispatcher(context, new EmptyChecker() {
            @Override
            public boolean check() {
                return PublicFilesFragment.this.getItemsView().isSelectMode();
            }
        });
        // The controller is given one ScreenState built here at construction, whereas dispatch
        // calls build a new one each time.
        this.menuHandler = new FileActionController(this.activityHost, this.actionDispatcher.buildActionContext());
        // Items the loader hands back are shown by name against the original folderPath, not the
        // absolute transformed path.
        this.paginator = new ItemsLoader(
                getTransformPath(),
                getItemsView(),
                getModel(),
                fileInfo -> openItemInPath(filesView, folderPath, (FileInfo2) fileInfo));
        // While it is busy, onLoadCompleted shows the plain folder state instead of loading; its
        // callback only asks for a content refresh.
        this.refreshGuard = new BusyStateTracker(() -> refreshList(PublicFilesFragment.this));
        // Swipe-to-refresh gestures are reported as the dispatcher's Refresh use case.
        this.swipeRefreshController.setListener(actionDispatcher);
        bindItemListeners();
    }

    /**
     * These static accessors let the anonymous listeners and PublicFilesSelectionSource reach
     * private state.
     */
    static BaseSpyableActivity getActivityHost(PublicFilesFragment instance) {
        return instance.activityHost;
    }

    static Result getDirectoryInfo(PublicFilesFragment instance) {
        return instance.directoryInfo;
    }

    static PublicFilesActionDispatcher getActionDispatcher(PublicFilesFragment instance) {
        return instance.actionDispatcher;
    }

    static Runnable getRefreshRunnable(PublicFilesFragment instance) {
        return instance.refreshRunnable;
    }

    static Handler getMainHandler(PublicFilesFragment instance) {
        return instance.handler;
    }

    static String getRootPath(PublicFilesFragment instance) {
        return instance.path;
    }

    static PublicFilesView getPresenter(PublicFilesFragment instance) {
        return instance.presenter;
    }

    /**
     * Wraps the URIs with the folder target, the current directoryInfo and a callback that shows
     * the incoming count. Every URI maps to the same request object, menuRegistry.
     */
    private void uploadFiles(List uploadUris) {
        UploadData uploadData = new UploadData(
                getUploadTarget(),
                uploadUris,
                uri -> getUploadRequest(uri),
                directoryInfo,
                count -> showItemCount(count.intValue()));
        uploadLauncher.createScreen(uploadData, getContext()).startUpload();
    }

    private Item buildFolderState() {
        return new Item(
                new EvmeLixPublicFilesViewTitleFactory().create(getContext()),
                MenuModel.createEmpty(),
                getItemsView().isSelectMode());
    }

    /**
     * When active is true the last menu flag is false. The count passed in comes from all loaded
     * items, not from the selection.
     */
    private Item buildListState(boolean active) {
        return new Item(
                new EvmeLixPublicFilesViewTitleFactory().create(getContext()),
                MenuModel.createCollectionMenuWithOptions(
                        directoryInfo,
                        getDisplayParams().getViewMode(),
                        selectionSource.getCount(),
                        sortModel.getState().isAvailable(),
                        isSortAndSearchAllowed(),
                        !active),
                getItemsView().isSelectMode());
    }

    /**
     * The title is the selected count formatted into a resource string; for example, 3 selected
     * items give that string filled with 3. The actions depend on the selected items and the total
     * count, and are enabled unless disabled is true.
     */
    private Item buildSelectionState(boolean disabled) {
        return new Item(
                String.format(getContext().getResources().getString(R.string.selected_items_count_title),
                        Integer.valueOf(getItemsView().getSelectedItems().size())),
                new FileActionFactory(getContext()).createAction(
                        (List) getItemsView().getSelectedItems(),
                        getItemsView().getItems().size(),
                        !disabled),
                getItemsView().isSelectMode());
    }

    private void bindItemListeners() {
        PublicFilesFragment fragment = this;

        setItemViewPreparedListener(view -> fragment.onItemPrepared(view));
        setItemClickListener(fileInfo -> onItemClicked((FileInfo2) fileInfo));
        setSelectModeChangeListener(actionDispatcher);
        setSwipeToRefreshListener(swipeRefreshController);
        setItemLongClickListener(fileInfo -> onItemLongClicked((FileInfo2) fileInfo));
        setSortTypeChangedListener(sortOrder -> actionDispatcher.showOptions(sortOrder));
    }

    /**
     * True when the filter rejects the name or the item is flagged hidden; a name the filter
     * accepts on an unflagged item counts as not hidden.
     */
    private boolean isHiddenItem(FileInfo2 fileInfo) {
        return !hiddenFilter.test(fileInfo.getName()) || fileInfo.isHidden();
    }

    private Single createDirectorySource() {
        if (directoryInfo.isPresent()) {
            return dirLoaderFactory.loadItem((FileInfo2) directoryInfo.get());
        } else {
            return dirLoaderFactory.loadItemByPath(getPath());
        }
    }

    private boolean isSortAndSearchAllowed() {
        return sortAllowed.isAvailable() && searchAllowed.isAvailable();
    }

    private EventLogger getUploadRequest(Uri uri) {
        return menuRegistry;
    }

    private void startProgressListening(ProgressDisplayViewService service) {
        service.addErrorListener(refreshCallback);
    }

    private void stopProgressListening(ProgressDisplayViewService service) {
        service.removeErrorListener(refreshCallback);
    }

    private void onItemPrepared(BaseEntityItemView view) {
        if (view instanceof EntityItemViewListenerHost) {
            ((EntityItemViewListenerHost) view).setEvmeLixEntityItemViewListener(itemViewListener);
        }
    }

    /**
     * OpenItem is reported only for files, but details are shown for every clicked item, folders
     * included.
     */
    private void onItemClicked(FileInfo2 fileInfo) {
        actionDispatcher.openItem(fileInfo);
        ((PublicFilesView) getContainerAs(PublicFilesView.class)).showFileDetails(fileInfo, getDisplayParams());
    }

    private void onItemLongClicked(FileInfo2 fileInfo) {
        actionDispatcher.cancelSelection();
    }

    private static void openItemInPath(PublicFilesView filesView, String folderPath, FileInfo2 fileInfo) {
        filesView.showFileName(fileInfo, folderPath);
    }

    private static void refreshList(PublicFilesFragment instance) {
        instance.notifyContentChanged();
    }

    private void refreshIfStarted() {
        if (isStarted()) {
            resetItems();
        }
    }

    private void onSortChanged(CastPlayer.ConnectionState status) {
        notifyContentChanged();
    }

    /**
     * Select mode decides the branch: the emitted flag means disabled for the selection menu and
     * active for the list menu.
     */
    private Item buildStateFor(Boolean selectAllChecked) {
        if (getItemsView().isSelectMode()) {
            return buildSelectionState(selectAllChecked.booleanValue());
        } else {
            return buildListState(selectAllChecked.booleanValue());
        }
    }

    private void showState(Item item) {
        presenter.showFileList(item, Result.of(getTransformPath()));
    }

    private void logError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    private void onDirectoryLoaded(FileInfo2 info) {
        directoryInfo = Result.of(info);
        notifyContentChanged();
    }

    private void logLoadError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    private void onFolderCreated(String folderName) {
        showSnackbar(String.format(getContext().getString(R.string.folder_created), folderName));
        // hideLoading on the selection source exits select mode, so on success and on failure
        // alike the list reloads and the selection is dropped.
        resetItems();
        selectionSource.hideLoading();
    }

    private void onFolderCreateError(Throwable error) {
        logError(error);
        resetItems();
        selectionSource.hideLoading();
    }

    private void showCreateFolderDialog() {
        // Without availability only the offline snackbar appears and no dialog opens.
        if (permissionChecker.isAvailable()) {
            new NewItemDialogPresenter(
                    actionDispatcher.buildActionContext(),
                    getTransformPath(),
                    directoryInfo,
                    activityHost,
                    R.string.new_folder,
                    R.string.new_folder_title,
                    folderName -> onFolderCreated((String) folderName),
                    error -> onFolderCreateError((Throwable) error)).observe();
        } else {
            showSnackbar(activityHost.getString(R.string.offline_mode_msg_online_operation_offline));
        }
    }

    /**
     * The arguments arrive in the order onItemsReady passes them: the original incoming list is
     * reported, and the list returned by the upload controller is uploaded.
     */
    private void onFilesSelected(List selectedUris, List uploadUris) {
        actionDispatcher.onFilesReceived(selectedUris);
        uploadFiles(uploadUris);
    }

    private void attachProgressHandler(ProgressDisplayViewService service) {
        service.subscribeView(progressListener);
    }

    private void detachProgressHandler(ProgressDisplayViewService service) {
        service.unsubscribeView(progressListener);
    }

    private void showItemCount(int count) {
        showSnackbar(String.format(activityHost.getString(R.string.incoming_files_snackbar_message), Integer.valueOf(count)));
    }

    private void queueCreateFolderDialog() {
        PublicFilesFragment fragment = this;
        // The dialog is opened through taskQueue rather than directly.
        taskQueue.run(() -> fragment.showCreateFolderDialog());
    }

    private void showSnackbar(String message) {
        messageBuilder.getBuilder().create().text(message).into(activityHost).show();
    }

    private void showErrorSnackbar(String message) {
        // Like showSnackbar but with the loading UI state; it is used for upload controller
        // messages.
        messageBuilder.getBuilder().create().text(message).state(UiState.loading).into(activityHost).show();
    }

    /**
     * unregisterProgressListeners undoes each of these steps, in the same order, during
     * onViewStop.
     */
    private void registerProgressListeners() {
        progressListener.attachActivity(activityHost);
        progressListener.setReleaseListener(backListener);
        progressServiceProvider.withService(service -> attachProgressHandler((ProgressDisplayViewService) service));
    }

    private void unregisterProgressListeners() {
        progressListener.detachActivity();
        progressListener.clearReleaseListener();
        progressServiceProvider.withService(service -> detachProgressHandler((ProgressDisplayViewService) service));
    }

    @Override
    protected void onLoadCompleted() {
        // Loading is skipped when the refresh guard is busy, or when the folder is resolved and
        // not hidden; either way the folder state with an empty menu is shown. Otherwise, for
        // example before the folder resolves, the path loader runs and its Boolean result selects
        // the selection or list state.
        if (refreshGuard.getBusy() || (directoryInfo.isPresent() && !isHiddenItem((FileInfo2) directoryInfo.get()))) {
            presenter.showFileList(buildFolderState(), Result.of(getTransformPath()));
        } else {
            // Clearing first cancels an earlier load still in flight, so an older result cannot
            // overwrite a newer one. Unlike dispose, clear leaves the container usable.
            disposables.clear();
            // Loads off the main thread, then builds and shows the state on it; an error is only
            // logged and leaves the screen as it was.
            disposables.add(createDirectorySource()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(checked -> buildStateFor((Boolean) checked))
                    .subscribe(item -> showState((Item) item), error -> logError((Throwable) error)));
        }
    }

    @Override
    public void resetItems() {
        super.resetItems();
    }

    @Override
    public boolean accepts(BackupEvent toolbarItem) {
        // Every toolbar event is reported first, including those handled below.
        actionDispatcher.onMenuAction(toolbarItem);
        switch (toolbarItem.getType()) {
            case NEW_FOLDER:
                queueCreateFolderDialog();
                return true;
            case CAMERA:
                presenter.openCamera();
                return true;
            case UPLOAD:
                presenter.onFinished();
                return true;
            case SCAN_TO_FILE:
                presenter.onRefresh();
                return true;
            case SEARCH:
                ((PublicFilesView) getContainerAs(PublicFilesView.class)).showError(new Source(Source.Type.TEAM_FOLDER, pathMapper.getRootPath()));
                return true;
            default:
                // Any other item is offered to the menu controller first, and reaches the base
                // class only if the controller returns false.
                return menuHandler.performActionFromMenu(toolbarItem) || super.accepts(toolbarItem);
        }
    }

    @Override
    public Result getDirInfo() {
        return directoryInfo;
    }

    @Override
    public CharSequence getDisplayTitle() {
        // At the root "/" the title is the token's text. Elsewhere the resolver binds to the
        // absolute path, and onDestroy cancels that binding.
        return path.equals("/") ? getToken().toString() : titleResolver.bind(PublicFilesFragment.this::getTransformPath);
    }

    @Override
    public String getPath() {
        return getTransformPath();
    }

    public final String getTransformPath() {
        // Converts the stored path to an absolute one with a resolver built from pathMapper on
        // each call. The path, upload target, title, loader and folder dialog all go through this.
        return new BasePathResolver(pathMapper).toAbsolutePath(path);
    }

    @Override
    public UploadTarget getUploadTarget() {
        return new UploadTarget.FolderTarget(getPath());
    }

    // The root folder does not share the recycled view pool.
    @Override
    protected RecyclerView.RecycledViewPool getViewPool() {
        // A null path also gets no pool, the same as the root.
        if (path != null && !path.equals("/")) {
            return PoolOwner.PoolLookup.INSTANCE.getDefaultPool(getContext());
        }
        return null;
    }

    @Override
    public void onItemsReady(List uploadUris) {
        // The controller receives the incoming URIs. Its success callback passes the list it
        // returns on to onFilesSelected together with the original list, and its error messages go
        // to the loading-state snackbar.
        new UploadController(
                getContext(),
                dialogFactory,
                selectedUris -> onFilesSelected(uploadUris, (List) selectedUris),
                message -> showErrorSnackbar((String) message))
                .upload(uploadUris);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Added to the base class's onCreateDisposables; the folder is resolved off the main
        // thread and stored on it.
        onCreateDisposables.add(folderSource.resolve()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> onDirectoryLoaded(info), error -> logLoadError(error)));
    }

    @Override
    public void onDestroy() {
        // The title binding and the directory load are cancelled before the base class tears down.
        titleResolver.cancel();
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onUri(Uri uri) {
        actionDispatcher.onUriReceived(uri);
        // Reports the URI, then uploads it as a one-element list.
        uploadFiles(Collections.singletonList(uri));
    }

    @Override
    public void onFileEvent(session.Result event) {
        // Any file event reloads the list, whatever its content.
        resetItems();
    }

    /**
     * The upload tracker asks for a refresh when an upload into this folder starts or fails.
     */
    @Override
    public void refresh() {
        resetItems();
    }

    @Override
    public boolean isActive() {
        // When the base class reports inactive, navigation goes back in team folders; the method
        // returns true either way.
        if (!super.isActive()) {
            ((PublicFilesView) getContainerAs(PublicFilesView.class)).navigateBackInTeamFolders();
        }
        return true;
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // Removes the stopped-state load listener before pagination resumes.
        removeLoadCallback(loadListener);
        paginator.start();
        menuHandler.resumeLifecycle();
        menuHandler.attachPresenter();
        menuHandler.subscribeActions();
        menuHandler.setCabListener(selectionSource);
        sortModel.addStatusListener(sortChangeListener);
        progressServiceProvider.withService(service -> startProgressListening((ProgressDisplayViewService) service));
        registerProgressListeners();
        // The router's select receives the screen context on every start.
        actionDispatcher.finish();
        menuRegistry.addFilesView(this);
    }

    @Override
    protected void onViewStop() {
        // Undoes the registrations made in onViewStart; the load listener is added back while the
        // view is stopped.
        menuRegistry.removeFilesView(this);
        menuHandler.pauseLifecycle();
        menuHandler.detachPresenter();
        menuHandler.cancelUpdates();
        menuHandler.setCabListener(null);
        sortModel.removeStatusListener(sortChangeListener);
        paginator.stop();
        addLoadCallback(loadListener);
        progressServiceProvider.withService(service -> stopProgressListening((ProgressDisplayViewService) service));
        unregisterProgressListeners();
        super.onViewStop();
    }

}
