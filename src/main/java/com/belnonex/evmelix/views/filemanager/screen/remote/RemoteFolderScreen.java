/*
 * Shows the listing of one remote folder and wires that listing to menus, selection, uploads,
 * casting and the upload progress service. The constructor injects dependencies and installs item
 * listeners. onCreate resolves the folder's own entry into dirInfo. onViewStart subscribes to
 * controllers, event sources and the service, and onViewStop removes those subscriptions again.
 * After each load, onLoadCompleted builds one of three menu variants off the main thread and hands
 * it to the RemoteFileView action handler. dirInfo is the shared state: menu building, upload
 * data, the upload-target check and the selection host all read it.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote;

import com.belnonex.evmelix.R;
import app.model3.Item;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;
import localization.BaseSpyableActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.logging.EventLogger;
import cast.player.CastPlayer;
import app.filter7.ConfigProvider;
import app.di2.AppComponent;
import app.dialog2.NewItemDialogPresenter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import app.model.FileInfo2;
import app.files.ui2.FileActionController;
import app.files.ui2.FileListView;
import app.encrypt.filter.EncryptedFileFilter;
import app.encrypt.filter.HiddenPathPredicate;
import com.annimon.stream.Stream;
import app.lifecycle2.Releasable;
import app.lifecycle2.Transformer;
import itemloading.ItemsLoader;
import itemloading.SelectionChecker;
import app.listener.ItemsListener;
import app.text.LabelPresenter;
import app.log.Log2;
import menu.MenuModel;
import app.messages.BuilderProvider;
import availability.NetworkAvailability;
import settings.keys.PathProvider;
import app.util3.PathUtils;
import app.callback5.PhotoUriHandler;
import app.activitycallbacks.PoolOwner;
import dagger.Lazy;
import app.messaging.EventSource;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEvent;
import app.messaging.UndoMessenger;
import io.reactivex.rxjava3.core.Single;
import cleanup.CleanupHelper;
import app.remote.api.RemoteResourceService;
import app.result.Result;
import app.review.UserReview;
import io.reactivex.rxjava3.schedulers.Schedulers;
import search.Source;
import app.service2.ServiceRequester;
import app.storage3.RemoteStorage;
import app.events5.EmptyStreamListener;
import app.events5.StreamListener;
import app.throttle.Throttle;
import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixRemoteFilesViewTitleFactory;
import app.builder.UiState;
import app.upload11.UploadAndShareFileResultEvent;
import app.injection.UploadHandler;
import app.upload4.UploadController;
import app.upload5.UploadMessageManager;
import app.listeners2.ErrorCallback;
import app.upload8.RemoteFileRequest;
import app.upload8.UploadStatusTracker;
import app.upload7.UploadTarget2;
import app.upload7.UploadTarget;
import app.upload8.FilesView;
import navigation.PermissionListener;
import navigation.ViewContainer;

import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.domain.exception.InterfaceNotImplementedException;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityView2;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewListener;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewListenerHost;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * A screen for one remote folder path. It acts as the upload target, the FilesView tracked by
 * UploadStatusTracker and the receiver of picked photo URIs and item lists.
 */
public class RemoteFolderScreen extends EntityView2 implements PhotoUriHandler, ItemsListener, PermissionListener, FileEventListener, FilesView, UploadTarget2 {
    @Inject
    EventSource dialogFactory;
    @Inject
    CleanupHelper cleanupHelper;
    @Inject
    RemoteScreenFactory remoteScreenFactory;
    @Inject
    app.upload11.EventSource uploadEvents;
    /**
     * These are raw dagger Lazy holders, so every use casts get() to the type it expects. A wrong
     * binding fails only at that cast, at the moment of use.
     */
    @Inject
    Lazy remoteStorageProvider;
    @Inject
    UploadStatusTracker cacheDestination;
    @Inject
    UndoMessenger undoMessenger;
    @Inject
    Lazy builderProvider;
    @Inject
    Lazy uploadMessageManagerProvider;
    @Inject
    Lazy castPlayerProvider;
    @Inject
    Lazy serviceRequesterProvider;
    @Inject
    Lazy pathProvider;
    @Inject
    Lazy connectivityProvider;
    @Inject
    Lazy connectionStatusProvider;
    @Inject
    Lazy configProvider;
    @Inject
    Lazy remoteResourceServiceProvider;
    @Inject
    Lazy transformerProvider;
    @Inject
    Lazy preferenceSettingsProvider;
    @Inject
    Lazy networkStatusProvider;
    @Inject
    Lazy uploadHandlerProvider;
    @Inject
    Lazy userReviewProvider;
    private final RemoteFileView actionHandler;
    private final String folderPath;
    private final LabelPresenter titleProvider;
    private final FileManagerActionHandler selectionManager;
    private final ItemsLoader itemsPresenter;
    private final BaseSpyableActivity container4;
    private final Throttle pendingActions;
    /**
     * Holds no value until the resolve started in onCreate delivers the folder entry. The menu,
     * getDirInfo, startUploads and RemoteSelectionHost.getSortOrder all read it, so any of them
     * can see an empty Result before that.
     */
    private Result dirInfo = Result.empty();
    /**
     * The no-argument Handler binds to the looper of the thread that builds the screen. Its only
     * job is to debounce refreshTask in uploadErrorListener.
     */
    private final Handler mainHandler = new Handler();
    private final BusyStateTracker sortState;
    /**
     * Taps coming from an item view's own listener enter select mode and select that item. This
     * differs from the plain item click listener, which opens file details.
     */
    private final EntityItemViewListener itemViewListener = new EntityItemViewListener() {
        @Override
        public void onEntityClicked(Object entity) {
            handleClick((FileInfo2) entity);
        }

        public void handleClick(FileInfo2 item) {
            RemoteFolderScreen.this.selectionManager.enterSelectMode();
            RemoteFolderScreen.this.enterSelectionWith(item);
        }
    };
    /**
     * Registered as a load callback while the view is started. Each emitted item is opened through
     * the action handler. When a stream finishes and system folders are hidden by preference,
     * reloadItems2 runs.
     */
    private final StreamListener uploadProgressListener = new EmptyStreamListener() {
        @Override
        public void onNext(Object item) {
            super.onNext(item);
            RemoteFolderScreen.this.actionHandler.openItem((FileInfo2) item);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (!((PreferenceSettingsManager) RemoteFolderScreen.this.preferenceSettingsProvider.get()).showSystemFolder()) {
                RemoteFolderScreen.this.reloadItems2();
            }
        }
    };
    /**
     * Passed to UploadMessageManager as its complete listener, so a finished upload ends in
     * RemoteFileView.onComplete on the container.
     */
    private final Releasable refreshCallback = () -> refreshUploads();
    /**
     * Holds the sort-applied subscription. It is cleared, not disposed, in onViewStop: a cleared
     * CompositeDisposable accepts new additions on the next start, while a disposed one would
     * dispose them at once.
     */
    private final CompositeDisposable uploadSubscriptions = new CompositeDisposable();
    /**
     * Holds the upload result subscription and any preview lookups started from UPLOADED events.
     * It is cleared on stop for the same reason as uploadSubscriptions.
     */
    private final CompositeDisposable transferSubscriptions = new CompositeDisposable();
    private final RemoteFileRequest uploadSource;
    private final FileListView selectionHost = new RemoteSelectionHost();
    /**
     * Starts as an already disposed placeholder, so the field is never null. onViewStart replaces
     * it.
     */
    private Disposable loadSubscription = Disposable.disposed();
    // The controller is created lazily on first access
    private final Lazy actionControllerProvider = new Lazy() {
        // The controller is cached after the first get() and reused for the screen's life.
        private FileActionController controller;

        @Override
        public FileActionController get() {
            // The request context comes from selectionManager and container4. Both are final
            // fields set in the constructor, so get() must not run before they are assigned.
            if (this.controller == null) {
                this.controller = new FileActionController(RemoteFolderScreen.this.container4, RemoteFolderScreen.this.selectionManager.createRequestContext(RemoteFolderScreen.this.container4));
            }
            return this.controller;
        }
    };
    private final ErrorCallback uploadErrorListener = new ErrorCallback() {
        @Override
        public void onError(Throwable error) {
        }

        @Override
        public void onDone() {
            // Debounce: a pending reload is dropped before a new one is posted 2000 ms ahead.
            // Example: completions at 0 s and 1.5 s give a single reload at about 3.5 s.
            RemoteFolderScreen.this.mainHandler.removeCallbacks(RemoteFolderScreen.this.refreshTask);
            RemoteFolderScreen.this.mainHandler.postDelayed(RemoteFolderScreen.this.refreshTask, 2000L);
        }
    };
    /**
     * Any cast connection state change only triggers a redraw through notifyContentChanged. The
     * state itself is not inspected.
     */
    private final CastPlayer.StatusListener selectionChangeListener = state -> onStorageChanged(state);
    /**
     * Goes through reloadIfStarted, so a delayed post that fires after onViewStop does not reload
     * a stopped view.
     */
    private final Runnable refreshTask = () -> reloadIfStarted();
    /**
     * Delay in milliseconds between a sort being applied and the list scrolling to the reported
     * position.
     */
    private final long refreshDelayMillis = 1000L;

    RemoteFolderScreen(Context context, Object host, ViewContainer showConfig, RemoteFileView fileActionHandler, NavigationView navigationView, String path, RemoteFileRequest fileRequest, EntityViewComponentsBuilder entityViewComponentsBuilder, RemoteFileListController model, PreferenceSettingsManager preferenceSettingsManager) {
        super(context, host, showConfig, navigationView, entityViewComponentsBuilder, model, preferenceSettingsManager);
        // Injection must come first: cleanupHelper is used below, and the ItemsLoader argument
        // calls getTransformPath, which needs transformerProvider.
        AppComponent.from(context).injectRemoteList(this);
        // The container must be a BaseSpyableActivity. Otherwise construction fails with
        // InterfaceNotImplementedException before any field is assigned.
        if (!(getContainer() instanceof BaseSpyableActivity)) {
            throw new InterfaceNotImplementedException(getContainer(), BaseSpyableActivity.class);
        }
        this.container4 = (BaseSpyableActivity) getContainer();
        this.actionHandler = fileActionHandler;
        this.folderPath = path;
        this.uploadSource = fileRequest;
        this.pendingActions = new Throttle();
        this.titleProvider = new LabelPresenter(context, host);
        // The checker reads select mode live from the items view each time, rather than keeping
        // its own copy.
        this.selectionManager = new FileManagerActionHandler(context, new SelectionChecker() {
            @Override
            public boolean isSelectMode() {
                return RemoteFolderScreen.this.getItemsView().isSelectMode();
            }
        });
        // The transformed path is computed once here. The item callback shows the rename dialog
        // with the raw constructor path, not the transformed one.
        this.itemsPresenter = new ItemsLoader(getTransformPath(), getItemsView(), getModel(),
                item -> openItemWithPath(fileActionHandler, path, (FileInfo2) item));
        this.sortState = new BusyStateTracker();
        this.cleanupHelper.setListener(this.selectionManager);
        // Scroll events are forwarded as a start index and count to the model's loadRange, which
        // loads the list page by page.
        getItemsView().addScrollListener(50, 3, (start, count) -> loadPageRange(start, count));
        setupListeners();
    }

    /**
     * Delegates completion to the container, looked up as a RemoteFileView.
     */
    private void refreshUploads() {
        ((RemoteFileView) getContainerAs(RemoteFileView.class)).onComplete();
    }

    @Override
    public void onUri(Uri uri) {
        // The URI is recorded on the selection manager first. It is then uploaded as a one-element
        // list, and a user review is requested afterwards.
        this.selectionManager.uploadFromUri(uri);
        startUploads(Collections.singletonList(uri));
        refreshAfterUpload();
    }

    @Override
    public void onItemsReady(List list) {
        // The controller reports back twice: accepted items go to handleUploadedItems, and any
        // text it produces is shown as a loading-style snackbar.
        new UploadController(getContext(), (UploadHandler) this.uploadHandlerProvider.get(),
                items -> handleUploadedItems((List) items),
                text -> showSnackbar((String) text)).upload(list);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The folder entry is resolved on the io scheduler and delivered on the main thread.
        // Success stores it in dirInfo and redraws; failure is only logged.
        this.onCreateDisposables.add(this.uploadSource.resolve().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> updateDirectory(item), error -> logError(error)));
    }

    @Override
    public void onDestroy() {
        // The title binding is cancelled before the base class tears down the rest.
        this.titleProvider.cancel();
        super.onDestroy();
    }

    /**
     * Every file event reloads the list, whatever the result carries.
     */
    @Override
    public void onFileEvent(session.Result result) {
        resetItems();
    }

    /**
     * Returns true in every case. When the base class reports inactive, the container is also
     * asked to show its empty state.
     */
    @Override
    public boolean isActive() {
        if (!super.isActive()) {
            ((RemoteFileView) getContainerAs(RemoteFileView.class)).showEmptyState2();
        }
        return true;
    }

    @Override
    protected void onViewStart() {
        // Both load callbacks are registered before the loader starts, so they are attached before
        // its first load.
        addLoadCallback(this.sortState);
        addLoadCallback(this.uploadProgressListener);
        this.itemsPresenter.start();
        super.onViewStart();
        ((FileActionController) this.actionControllerProvider.get()).resumeLifecycle();
        ((FileActionController) this.actionControllerProvider.get()).attachPresenter();
        ((FileActionController) this.actionControllerProvider.get()).subscribeActions();
        ((FileActionController) this.actionControllerProvider.get()).setCabListener(this.selectionHost);
        ((CastPlayer) this.castPlayerProvider.get()).addStatusListener(this.selectionChangeListener);
        ((ServiceRequester) this.serviceRequesterProvider.get()).withService(service -> registerUploadListener((ProgressDisplayViewService) service));
        // Hooks UploadMessageManager to the activity and to the progress service.
        // unsubscribeFromUploads mirrors this on stop.
        subscribeToUploads();
        observeModelChanges();
        this.selectionManager.cancelPending();
        // The returned subscription is kept so onViewStop can dispose it. Only LOADING_FAILED
        // events have an effect here.
        this.loadSubscription = this.dialogFactory.subscribe(event -> handleLoadState(event));
        this.transferSubscriptions.add(this.uploadEvents.subscribe(event -> handleTransferState(event)));
        // Registering makes this screen reachable through refresh(). It is unregistered first
        // thing in onViewStop.
        this.cacheDestination.addFilesView(this);
    }

    @Override
    protected void onViewStop() {
        // Undoes onViewStart step for step. The base class stops last, whereas onViewStart calls
        // super partway through.
        this.cacheDestination.removeFilesView(this);
        ((FileActionController) this.actionControllerProvider.get()).pauseLifecycle();
        ((FileActionController) this.actionControllerProvider.get()).detachPresenter();
        ((FileActionController) this.actionControllerProvider.get()).cancelUpdates();
        ((FileActionController) this.actionControllerProvider.get()).setCabListener(null);
        ((CastPlayer) this.castPlayerProvider.get()).removeStatusListener(this.selectionChangeListener);
        this.itemsPresenter.stop();
        removeLoadCallback(this.uploadProgressListener);
        removeLoadCallback(this.sortState);
        ((ServiceRequester) this.serviceRequesterProvider.get()).withService(service -> unregisterUploadListener((ProgressDisplayViewService) service));
        unsubscribeFromUploads();
        disposeSubscriptions();
        this.loadSubscription.dispose();
        // Cleared rather than disposed, so the next onViewStart can add a new subscription to it.
        this.transferSubscriptions.clear();
        super.onViewStop();
    }

    @Override
    public void resetItems() {
        super.resetItems();
    }

    protected final String getTransformPath() {
        // The stored folder path is transformed again on every call. Title, upload target, getPath
        // and the selection host all go through this.
        return (String) ((Transformer) this.transformerProvider.get()).transform(this.folderPath);
    }

    @Override
    public CharSequence getDisplayTitle() {
        // The title is bound to a supplier, not a fixed string, so it reflects the current
        // transformed path.
        return this.titleProvider.bind(this::getTransformPath);
    }

    @Override
    public boolean accepts(BackupEvent action) {
        // When the loader is busy, UPLOAD and NEW_FOLDER are refused with a "loading" message.
        // Returning true still marks the action as consumed.
        if (!isActionAllowed(action.getType())) {
            showMessage(getContext().getString(R.string.loading_in_process_message));
            return true;
        }
        // Every allowed action is reported to the selection manager before dispatch, including
        // actions that fall through to the default branch.
        this.selectionManager.onMenuItemSelected(action);
        switch (action.getType()) {
            case NEW_FOLDER:
                createNewFolder();
                return true;
            case CAMERA:
                this.actionHandler.openCamera();
                return true;
            case UPLOAD:
                this.actionHandler.onFinished();
                return true;
            case SCAN_TO_FILE:
                this.actionHandler.onRefresh();
                return true;
            case SEARCH:
                ((RemoteFileView) getContainerAs(RemoteFileView.class)).showError(new Source(Source.Type.FILES, ((PathProvider) this.pathProvider.get()).getCurrentUserFolderPath()));
                return true;
            default:
                // Unhandled actions go to the file action controller first. The base class is
                // asked only when the controller declines.
                return ((FileActionController) this.actionControllerProvider.get()).performActionFromMenu(action) || super.accepts(action);
        }
    }

    @Override
    public String getPath() {
        return getTransformPath();
    }

    /**
     * The upload tracker asks for this when an upload into this folder starts or fails: the list
     * is reloaded.
     */
    @Override
    public void refresh() {
        resetItems();
    }

    /**
     * May still be empty if the onCreate resolve has not delivered yet.
     */
    @Override
    public Result getDirInfo() {
        return this.dirInfo;
    }

    /**
     * The process-wide default pool from PoolOwner is used, so item views can be recycled across
     * screens.
     */
    @Override
    protected RecyclerView.RecycledViewPool getViewPool() {
        return PoolOwner.PoolLookup.INSTANCE.getDefaultPool(getContext());
    }

    @Override
    public UploadTarget getUploadTarget() {
        // A new target is built on each call from the current transformed path.
        return new UploadTarget.FileTarget(getPath());
    }

    /**
     * Static on purpose: the constructor lambda passes the handler and path explicitly instead of
     * reading instance fields.
     */
    private static void openItemWithPath(RemoteFileView fileView, String path, FileInfo2 item) {
        fileView.showRenameDialog(item, path);
    }

    /**
     * A plain tap shows file details with the current display params, then tells the selection
     * manager which file was opened.
     */
    private void openItem(FileInfo2 item) {
        this.actionHandler.showFileDetails2(item, getDisplayParams());
        this.selectionManager.openFileDetails(item);
    }

    /**
     * A long press only clears the selection manager's state. The pressed item is not used.
     */
    private void startItemLongPress(FileInfo2 item) {
        this.selectionManager.onSelectionCleared();
    }

    private void logError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    private void setupListeners() {
        setItemViewPreparedListener(itemView -> attachItemView(itemView));
        setItemClickListener(item -> openItem((FileInfo2) item));
        setSwipeToRefreshListener(this.cleanupHelper);
        setSelectModeChangeListener(this.selectionManager);
        setItemLongClickListener(item -> startItemLongPress((FileInfo2) item));
        // A change of sort type is forwarded to the selection manager as a browse command.
        setSortTypeChangedListener(this.selectionManager::sendBrowseCommand);
    }

    private void applyActionList(Item actionList) {
        // The menu is shown together with the current folder entry, which may still be empty.
        this.actionHandler.showContextMenu(this.dirInfo, actionList);
    }

    private void handleTransferState(UploadAndShareFileResultEvent event) {
        // CANCELED and FAILED each show a message and reload. UPLOADED looks up the new file's
        // preview. Every other status is ignored.
        switch (event.getStatus()) {
            case CANCELED:
                showMessage(getContext().getString(R.string.upload_canceled_message));
                resetItems();
                break;
            case FAILED:
                showMessage(getContext().getString(R.string.upload_failed_message));
                resetItems();
                break;
            case UPLOADED: {
                // The event's name is appended to the folder path as normalized by
                // PathUtils.toDirectoryPath. The result is then passed through the same
                // Transformer as getTransformPath, so the lookup uses the transformed form.
                String path = PathUtils.toDirectoryPath(this.folderPath) + event.getName();
                String transformedPath = (String) ((Transformer) this.transformerProvider.get()).transform(path);
                this.transferSubscriptions.add(((RemoteStorage) this.remoteStorageProvider.get()).getPreview(transformedPath)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> updateActionsFor((Result) result), error -> logLoadError((Throwable) error)));
                break;
            }
            default:
                break;
        }
    }

    private void refreshItemsView(Integer position) {
        getItemsView().scrollToPosition(position);
    }

    private void updateActionsFor(Result result) {
        // An empty preview result is ignored. A present one is shared through the file action
        // controller.
        if (result.isPresent()) {
            FileInfo2 item = (FileInfo2) result.get();
            ((FileActionController) this.actionControllerProvider.get()).shareFile(item);
        }
    }

    private void logLoadError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    private void handleLoadState(QuickTourLoadingEvent event) {
        // Only a failed load schedules an undo-style message, whose action reloads the list.
        if (event == QuickTourLoadingEvent.LOADING_FAILED) {
            this.undoMessenger.scheduleUndo(this.container4, this::resetItems);
        }
    }

    private void deleteItems(List list) {
        // Only folders pass the filter, because isItemSelectable is isFolder. Each remaining
        // folder is passed to openItemDetails, which shows the rename dialog.
        Stream.of(list).filter(item -> isItemSelectable((FileInfo2) item)).forEach(item -> openItemDetails((FileInfo2) item));
    }

    private void updateDirectory(FileInfo2 item) {
        // Storing the entry changes which menu createActionList picks, so the view is told its
        // content changed.
        this.dirInfo = Result.of(item);
        notifyContentChanged();
    }

    private void registerUploadListener(ProgressDisplayViewService progressDisplayViewService) {
        progressDisplayViewService.addErrorListener(this.uploadErrorListener);
    }

    private void unregisterUploadListener(ProgressDisplayViewService progressDisplayViewService) {
        progressDisplayViewService.removeErrorListener(this.uploadErrorListener);
    }

    private void handleLoadError(Throwable error) {
        // The error is logged, the list reloaded, and select mode left through the selection host.
        logError(error);
        resetItems();
        this.selectionHost.hideLoading();
    }

    private void onFolderCreated(String folderName) {
        // The new folder's name is put into the "created" message, then the list is reloaded and
        // the selection cleared.
        showMessage(String.format(getContext().getString(R.string.folder_created), folderName));
        resetItems();
        this.selectionHost.hideLoading();
    }

    private void showMessage(String message) {
        ((BuilderProvider) this.builderProvider.get()).getBuilder().newMessage().setText(message).setActivity(this.container4).show();
    }

    /**
     * Differs from showMessage only by the UiState.loading style.
     */
    private void showSnackbar(String message) {
        ((BuilderProvider) this.builderProvider.get()).getBuilder().newMessage().setText(message).setStyle(UiState.loading).setActivity(this.container4).show();
    }

    private EventLogger createUploadDestination(Uri uri) {
        // The URI is ignored: every upload reports to the single injected status tracker.
        return this.cacheDestination;
    }

    private boolean isUploadTargetValid(Result result) {
        // True only if an entry is present, passes the encrypted/hidden-path filter, and either
        // the loader is busy or downloads are not restricted. Example: a present, filter-matching
        // entry that is encrypted while not busy gives false.
        return result.isPresent() && isSupportedItem((FileInfo2) result.get())
                && (this.sortState.getBusy() || !isDownloadRestricted((FileInfo2) result.get()));
    }

    private void handleUploadedItems(List list) {
        // Items are recorded on the selection manager, uploaded, and then a review is requested,
        // in the same order as onUri.
        this.selectionManager.uploadFiles(list);
        startUploads(list);
        refreshAfterUpload();
    }

    private void disposeSubscriptions() {
        this.uploadSubscriptions.clear();
    }

    private void startUploads(List list) {
        // The upload bundle carries the target, the items, a destination factory, the current
        // folder entry and a callback that shows the number of incoming files.
        UploadData uploadData = new UploadData(getUploadTarget(), list, uri -> createUploadDestination(uri), this.dirInfo,
                count -> showUploadCount(count.intValue()));
        this.remoteScreenFactory.createScreen(uploadData, getContext()).startUpload();
    }

    private boolean isDownloadRestricted(FileInfo2 item) {
        // Restricted when the config rejects the item's path or when the item is encrypted.
        return !((ConfigProvider) this.configProvider.get()).test(item.getPath()) || item.isEncrypted();
    }

    private boolean isSupportedItem(FileInfo2 item) {
        return new EncryptedFileFilter(new HiddenPathPredicate()).matches(item);
    }

    private boolean isActionAllowed(ActionType type) {
        // Only UPLOAD and NEW_FOLDER can be blocked, and only while the busy tracker is set.
        // Example: NEW_FOLDER while busy gives false, and SEARCH while busy gives true.
        return !isUploadAction(type) || !this.sortState.getBusy();
    }

    private boolean isUploadAction(ActionType type) {
        return type == ActionType.UPLOAD || type == ActionType.NEW_FOLDER;
    }

    private void startFileSelection() {
        // Folder creation needs the network. Offline, only a message is shown.
        if (((NetworkAvailability) this.networkStatusProvider.get()).isAvailable()) {
            // Success passes the entered name to onFolderCreated. An error is logged and leads to
            // a reload and leaving select mode.
            new NewItemDialogPresenter(this.selectionManager.createRequestContext(getContext()), getTransformPath(), this.dirInfo, this.container4, R.string.new_folder, R.string.new_folder_title,
                    name -> onFolderCreated((String) name), error -> handleLoadError((Throwable) error)).observe();
        } else {
            showMessage(getContext().getString(R.string.offline_mode_msg_online_operation_offline));
        }
    }

    private void createNewFolder() {
        // The dialog is started through the screen's Throttle, not directly.
        this.pendingActions.run(() -> startFileSelection());
    }

    private void attachItemView(BaseEntityItemView itemView) {
        // Only item views that implement the listener host interface receive the listener. Others
        // are left unchanged.
        if (itemView instanceof EntityItemViewListenerHost) {
            ((EntityItemViewListenerHost) itemView).setEvmeLixEntityItemViewListener(this.itemViewListener);
        }
    }

    private void openItemDetails(FileInfo2 item) {
        // The rename dialog receives the raw folder path, not the transformed one.
        this.actionHandler.showRenameDialog(item, this.folderPath);
    }

    private void observeModelChanges() {
        // Each applied sort reports a position. After refreshDelayMillis the list scrolls there,
        // on the main thread.
        this.uploadSubscriptions.add(((RemoteFileListController) getModel()).getSortAppliedStream().observeOn(AndroidSchedulers.mainThread())
                .subscribe(position -> showDelayedRefresh(position)));
    }

    private void subscribeToUploads() {
        ((UploadMessageManager) this.uploadMessageManagerProvider.get()).attachActivity(this.container4);
        ((UploadMessageManager) this.uploadMessageManagerProvider.get()).setCompleteListener(this.refreshCallback);
        ((ServiceRequester) this.serviceRequesterProvider.get()).withService(service -> attachUploadProgress((ProgressDisplayViewService) service));
    }

    private void attachUploadProgress(ProgressDisplayViewService progressDisplayViewService) {
        // The same lazily provided UploadMessageManager is added here and removed in
        // detachUploadProgress, so both calls refer to one listener.
        progressDisplayViewService.addListener((UploadMessageManager) this.uploadMessageManagerProvider.get());
    }

    private void unsubscribeFromUploads() {
        ((UploadMessageManager) this.uploadMessageManagerProvider.get()).detachActivity();
        ((UploadMessageManager) this.uploadMessageManagerProvider.get()).clearCompleteListener();
        ((ServiceRequester) this.serviceRequesterProvider.get()).withService(service -> detachUploadProgress((ProgressDisplayViewService) service));
    }

    private static boolean isItemSelectable(FileInfo2 item) {
        // Folders count as selectable, so deleteItems and the selection host's setItems both act
        // on folders only.
        return item.isFolder();
    }

    private void refreshAfterUpload() {
        ((UserReview) this.userReviewProvider.get()).requestReview(this.container4);
    }

    private void detachUploadProgress(ProgressDisplayViewService progressDisplayViewService) {
        progressDisplayViewService.removeListener((UploadMessageManager) this.uploadMessageManagerProvider.get());
    }

    private void reloadIfStarted() {
        // Guards delayed reloads that fire after the view stopped.
        if (isStarted()) {
            resetItems();
        }
    }

    private void loadPageRange(int start, int count) {
        ((RemoteFileListController) getModel()).loadRange(start, count);
    }

    /**
     * Of the hidden items collected here, deleteItems acts only on the folders.
     */
    private void reloadItems2() {
        // The hidden entries (FileInfo2.isHidden: the name starts with a dot) among the listed
        // items are pushed out, as when system folders are not to be shown.
        deleteItems(Stream.of(getItemsView().getItems()).filter(item -> ((FileInfo2) item).isHidden()).toList());
    }

    private void onStorageChanged(CastPlayer.ConnectionState connectionState) {
        notifyContentChanged();
    }

    private void showDelayedRefresh(Integer position) {
        // Posted on the items view, so the scroll runs on its thread after the delay.
        getItemsView().postDelayed(() -> refreshItemsView(position), this.refreshDelayMillis);
    }

    private void showUploadCount(int count) {
        // The count is formatted into the activity's incoming-files string.
        showMessage(String.format(this.container4.getString(R.string.incoming_files_snackbar_message), Integer.valueOf(count)));
    }

    private boolean canModifyFolder() {
        // Both injected availability sources must report available. Either one alone blocks
        // modification.
        return ((NetworkAvailability) this.connectivityProvider.get()).isAvailable() && ((NetworkAvailability) this.connectionStatusProvider.get()).isAvailable();
    }

    private Item createRootActionList() {
        // The root variant has a title and an empty menu.
        return new Item(new EvmeLixRemoteFilesViewTitleFactory().create(getContext()), MenuModel.createEmpty(), getItemsView().isSelectMode());
    }

    private Item createFolderActionList() {
        // The folder menu depends on the folder entry, the view mode, the total item count,
        // whether casting is available and whether the folder can be modified.
        return new Item(new EvmeLixRemoteFilesViewTitleFactory().create(getContext()),
                MenuModel.createCollectionMenu(this.dirInfo, getDisplayParams().getViewMode(), this.selectionHost.getCount(),
                        ((CastPlayer) this.castPlayerProvider.get()).getState().isAvailable(), canModifyFolder()),
                getItemsView().isSelectMode());
    }

    private Item createSelectionActionList() {
        // The title shows how many items are selected. The menu is built from those selected
        // items.
        return new Item(String.format(getContext().getResources().getString(R.string.selected_items_count_title), Integer.valueOf(getItemsView().getSelectedItems().size())),
                ((FileActionController) this.actionControllerProvider.get()).createActionMenu((List) getItemsView().getSelectedItems(), this.selectionHost.getCount()),
                getItemsView().isSelectMode());
    }

    private Item createActionList() {
        // Checks are made in order: a valid upload target wins, then select mode, then the folder
        // menu. Example: an empty dirInfo in select mode gives the selection menu.
        return isUploadTargetValid(this.dirInfo) ? createRootActionList() : getItemsView().isSelectMode() ? createSelectionActionList() : createFolderActionList();
    }

    @Override
    protected void onLoadCompleted() {
        // The menu is built on the computation scheduler and applied on the main thread. The
        // subscription lives in resumeDisposables.
        this.resumeDisposables.add(Single.fromCallable(() -> createActionList()).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(actionList -> applyActionList(actionList)));
    }

    /**
     * Adapts the screen to FileListView for the file action controller's contextual bar. Each call
     * maps to screen state or actions.
     */
    class RemoteSelectionHost implements FileListView {

        @Override
        public void showLoading() {
            // Here "showing loading" means reloading the list.
            RemoteFolderScreen.this.resetItems();
        }

        @Override
        public void hideLoading() {
            // Here "hiding loading" means leaving select mode, which is how completed actions
            // clear the selection.
            RemoteFolderScreen.this.exitSelectMode();
        }

        @Override
        public List getItems2() {
            return RemoteFolderScreen.this.getItemsView().getSelectedItems();
        }

        @Override
        public int getCount() {
            // Counts every listed item, not only the selected ones.
            return RemoteFolderScreen.this.getItemsView().getItems().size();
        }

        @Override
        public String getTitle() {
            return RemoteFolderScreen.this.getTransformPath();
        }

        @Override
        public void setItems(List list) {
            // Only folders in the given list are handled, each by showing the rename dialog.
            Stream.of(list).filter(item -> ((FileInfo2) item).isFolder()).forEach(item -> handleItemSelected((FileInfo2) item));
        }

        private void handleItemSelected(FileInfo2 item) {
            RemoteFolderScreen.this.actionHandler.showRenameDialog(item, RemoteFolderScreen.this.folderPath);
        }

        @Override
        public Result getSortOrder() {
            // Returns the screen's folder entry, which may be empty.
            return RemoteFolderScreen.this.dirInfo;
        }
    }
}
