/*
 * Shows one folder of the file manager, where the path "/" marks the root and gets simpler menus,
 * a token title and no shared view pool. onCreate resolves the folder's FileInfo2 once into
 * dirInfo; each finished load then fetches a Boolean off the main thread and turns it into a
 * toolbar Item for publicFilesView. Between onViewStart and onViewStop the screen listens to the
 * feed loader, file actions, sort status, progress service, loading events and upload results,
 * while streamListener is attached only while stopped. Uploads come in through onUri or
 * onItemsReady and run through uploadDialogFactory, and a finished upload is followed by a preview
 * lookup and a share. Most events end in resetItems.
 */
package com.belnonex.evmelix.views.filemanager.screen.public_files;

import localization.BaseSpyableActivity;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.ErrorCallback;

import javax.inject.Provider;

import cast.player.CastPlayer;

import cleanup.CleanupHelper;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.domain.exception.InterfaceNotImplementedException;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityView2;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewListener;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewListenerHost;
import com.belnonex.evmelix.views.filemanager.screen.remote.FileEventListener;
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFactory;
import com.belnonex.evmelix.views.filemanager.screen.remote.UploadData;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import navigation.ViewContainer;
import app.listener.ItemsListener;
import app.activitycallbacks.PoolOwner;

import app.di2.AppComponent;

import app.dialog2.NewItemDialogPresenter;

import dirinfo.DirInfoProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import pagination.EmptyChecker;
import itemloading.ItemsLoader;

import app.files.ui2.FileActionController;
import app.files.ui2.FileActionFactory;
import app.files.ui2.FileListView;

import app.functional.impl.EmptyListener;

import app.injection.UploadHandler;

import app.items.ItemLoader;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixPublicFilesViewTitleFactory;

import app.text.LabelPresenter;

import app.lifecycle2.Releasable;

import app.log.Log2;

import app.logging.EventLogger;

import menu.MenuModel;

import app.screen.deps.ScreenDependencies;

import app.messages.BuilderProvider;

import app.builder.UiState;

import app.messaging.EventSource;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEvent;
import app.messaging.UndoMessenger;

import app.model.FileInfo2;

import availability.NetworkAvailability;

import app.path2.BasePathResolver;

import settings.keys.PathProvider;

import app.util3.PathUtils;

import app.callback5.PhotoUriHandler;

import app.result.Result;

import app.paths.RootPathAdder;

import io.reactivex.rxjava3.schedulers.Schedulers;
import search.Source;

import app.service2.ServiceRequester;


import io.reactivex.rxjava3.core.Single;
import app.storage3.RemoteStorage;

import app.events5.EmptyStreamListener;
import app.events5.StreamListener;

import app.taltafen.TaltafenInfoLoader;

import app.throttle.Throttle;

import app.model3.Item;

import toolbar.items.BackupEvent;

import app.upload11.UploadAndShareFileResultEvent;

import app.upload4.UploadController;

import app.upload5.UploadMessageManager;

import app.upload8.RemoteFileRequest;
import navigation.PermissionListener;
import app.upload8.UploadStatusTracker;

import app.upload7.UploadTarget;
import app.upload7.UploadTargetProvider;

public class PublicFilesScreen extends EntityView2 implements PhotoUriHandler, DirInfoProvider, ItemsListener,
        FileEventListener, UploadTargetProvider, PermissionListener {
    /**
     * Delay before refreshRunnable runs after a progress onDone; a later onDone inside that window
     * cancels the pending run and starts the wait again.
     */
    private static final int MESSAGE_DURATION_MS = 2000;
    /**
     * Holds at most one menu-load subscription, because onLoadCompleted clears it before adding a
     * new one; onDestroy clears it as well.
     */
    private final CompositeDisposable loadDisposables;
    private final Throttle throttle;
    private final PublicFilesView publicFilesView;
    /**
     * Receives menu actions, select-mode changes, swipe refreshes, sort-type changes and notices
     * of received files and URIs.
     */
    private final PublicFilesActionDispatcher actionDispatcher;
    private final LabelPresenter labelPresenter;
    private final FileActionController fileActionController;
    private final FileListView fileListView;
    /**
     * Started in onViewStart and stopped in onViewStop; an item it opens goes to
     * publicFilesView.showFileName together with the folder path.
     */
    private final ItemsLoader feedLoader;

    @Inject
    ItemLoader itemObservables;

    @Inject
    Provider uploadRepository;

    @Inject
    CastPlayer sortController;

    @Inject
    PathProvider pathResolver;

    @Inject
    TaltafenInfoLoader mainThreadExecutor;

    @Inject
    BuilderProvider messageDisplay;

    @Inject
    UploadMessageManager progressViewHolder;

    /**
     * Both permission checks must be available for isPermissionGranted, which feeds the folder
     * menu.
     */
    @Inject
    NetworkAvailability permissionCheckA;
    @Inject
    NetworkAvailability permissionCheckB;
    @Inject
    app.upload11.EventSource uploadEventSource;
    @Inject
    CleanupHelper swipeRefreshController;
    @Inject
    UploadHandler genericDialogs;
    @Inject
    ServiceRequester progressServiceProvider;
    @Inject
    UploadStatusTracker uploadProvider;
    @Inject
    NetworkAvailability networkChecker;
    @Inject
    EventSource dirInfoSource;

    @Inject
    UndoMessenger loadingStateManager;
    @Inject
    RemoteScreenFactory uploadDialogFactory;

    /**
     * The path as given, relative or "/", which is compared literally against "/" for root
     * handling; getTransformPath turns it into an absolute path.
     */
    private final String path;
    /**
     * Resolved once in onCreate to fill dirInfo.
     */
    private final RemoteFileRequest request;
    /**
     * Stays empty until the request resolves; while it is empty, createItemsObservable loads by
     * path instead of by item. The same value goes into the folder menu, new uploads and the
     * new-folder dialog.
     */
    private Result dirInfo = Result.empty();
    /**
     * Starts as an already-disposed handle, is replaced on each onViewStart and is disposed on
     * onViewStop.
     */
    private Disposable progressSubscription = Disposable.disposed();
    /**
     * Holds the upload-result subscription and preview lookups; onViewStop clears it, which also
     * cancels a preview lookup still in flight.
     */
    private final CompositeDisposable actionDisposables = new CompositeDisposable();

    private final BaseSpyableActivity activity;

    /**
     * A Handler built without a Looper uses the looper of the constructing thread, so
     * refreshRunnable runs on that thread.
     */
    private final Handler mainHandler = new Handler();

    /**
     * The isStarted check turns a delayed refresh that fires after the view stopped into a no-op.
     */
    private final Runnable refreshRunnable = () -> {
        if (isStarted()) {
            resetItems();
        }
    };

    /**
     * The container must be a BaseSpyableActivity, otherwise construction throws
     * InterfaceNotImplementedException after injection has already run.
     */
    protected PublicFilesScreen(Context context, Object token, ViewContainer container,
                                PublicFilesView publicFilesView, NavigationView navigationView, String path,
                                RemoteFileRequest request, EntityViewComponentsBuilder viewComponentsBuilder,
                                PublicFilesViewModel model, PreferenceSettingsManager settingsManager) {
        super(context, token, container, navigationView, viewComponentsBuilder, model, settingsManager);
        loadDisposables = new CompositeDisposable();
        AppComponent appComponent = AppComponent.from(context);
        // Injection has to come before the lines below that read pathResolver (through
        // getTransformPath) and swipeRefreshController, or those fields would still be null.
        appComponent.inject(this);
        if (getContainer() instanceof BaseSpyableActivity) {
            activity = (BaseSpyableActivity) getContainer();
        } else {
            throw new InterfaceNotImplementedException(getContainer(), BaseSpyableActivity.class);
        }
        this.publicFilesView = publicFilesView;
        this.path = path;
        this.request = request;
        this.throttle = new Throttle();
        labelPresenter = new LabelPresenter(context, token);
        // The dispatcher's checker reports whether the items view is in select mode at the moment
        // it is asked.
        actionDispatcher = new PublicFilesActionDispatcher(context, new EmptyChecker() {
            @Override
            public boolean check() {
                return getItemsView().isSelectMode();
            }
        });
        fileListView = new SelectionCallbacks(this);
        fileActionController = new FileActionController(activity, actionDispatcher.buildActionContext());
        // getTransformPath is evaluated once here, so the feed loader keeps the absolute path
        // computed at construction.
        feedLoader = new ItemsLoader(getTransformPath(), getItemsView(), getModel(),
                item -> openItem(publicFilesView, path, (FileInfo2) item));
        // Scroll counts are forwarded to onItemsSizeChanged, which passes them on to the view
        // model's updateRange.
        getItemsView().addScrollListener(50, 3, this::onItemsSizeChanged);
        swipeRefreshController.setListener(actionDispatcher);
        bindListeners();
    }

    private void bindListeners() {
        setItemViewPreparedListener(this::bindItemView);
        setItemClickListener(item -> onItemClicked((FileInfo2) item));
        setSelectModeChangeListener(actionDispatcher);
        setSwipeToRefreshListener(swipeRefreshController);
        setItemLongClickListener(item -> onItemLongClicked((FileInfo2) item));
        setSortTypeChangedListener(actionDispatcher::showOptions);
    }

    @Override
    public void resetItems() {
        super.resetItems();
    }

    private void showCountMessage(int count) {
        showMessage(String.format(activity.getString(R.string.item_move_to_folder_message), count));
    }

    /**
     * CANCELED and FAILED each show a message and reload the list. UPLOADED rebuilds the remote
     * path of the new file, then looks up its preview. Any other status is ignored.
     */
    private void handleUploadResult(UploadAndShareFileResultEvent uploadEvent) {
        switch (uploadEvent.getStatus()) {
            case CANCELED:
                showMessage(getContext().getString(R.string.upload_canceled_message));
                resetItems();
                return;
            case FAILED:
                showMessage(getContext().getString(R.string.upload_failed_message));
                resetItems();
                return;
            case UPLOADED:
                // The folder path is joined with the uploaded file's name, and RootPathAdder then
                // prefixes the root from pathResolver.
                String destPath = PathUtils.appendSeparator(path) + uploadEvent.getName();
                destPath = new RootPathAdder(pathResolver).addRoot(destPath);
                // The preview is fetched on the io scheduler and delivered on the main thread to
                // onDirInfoLoaded, which shares the file; errors are only logged.
                actionDisposables.add(((RemoteStorage) uploadRepository.get()).getPreview(destPath)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(item -> onDirInfoLoaded((Result) item), error -> logUploadError((Throwable) error)));
                return;
            default:
        }
    }

    private void createNewFolder() {
        throttle.run(this::showCreateFolderDialog);
    }

    private void handleLoadingState(QuickTourLoadingEvent event) {
        // Only LOADING_FAILED reacts; the callback that loadingStateManager schedules reloads the
        // items.
        if (event == QuickTourLoadingEvent.LOADING_FAILED) {
            loadingStateManager.scheduleUndo(activity, this::resetItems);
        }
    }

    /**
     * The dispatcher sees every menu item before the type switch. The listed types return true.
     * Any other type is offered to fileActionController first, and super.accepts runs only when
     * the controller declines, because || stops at the first true.
     */
    @Override
    public boolean accepts(BackupEvent item) {
        actionDispatcher.onMenuAction(item);
        switch (item.getType()) {
            case NEW_FOLDER:
                createNewFolder();
                return true;
            case UPLOAD:
                publicFilesView.onFinished();
                return true;
            case SCAN_TO_FILE:
                publicFilesView.onRefresh();
                return true;
            // Search opens on a team-folder Source built from the root path, not from this
            // folder's path.
            case SEARCH:
                ((PublicFilesView) getContainerAs(PublicFilesView.class))
                        .showError(new Source(Source.Type.TEAM_FOLDER, pathResolver.getRootPath()));
                return true;
            case CAMERA:
                publicFilesView.openCamera();
                return true;
            default:
                return fileActionController.performActionFromMenu(item) || super.accepts(item);
        }
    }

    private void showMessage(String message) {
        messageDisplay.getBuilder().create()
                .message(message)
                .into(activity)
                .show();
    }

    /**
     * Same as showMessage except for the UiState.loading style.
     */
    private void showErrorMessage(String message) {
        messageDisplay.getBuilder().create()
                .message(message)
                .style(UiState.loading)
                .into(activity)
                .show();
    }

    /**
     * Binds progressViewHolder to the activity and subscribes it to the progress service. The
     * release listener casts the activity to PublicFilesView, so the container has to implement
     * that interface as well.
     */
    private void attachProgressViews() {
        progressViewHolder.attachActivity(activity);
        progressViewHolder.setReleaseListener(releasable);
        progressServiceProvider.withService(service -> attachProgressHolder((ProgressDisplayViewService) service));
    }

    private final Releasable releasable = new Releasable() {
        @Override
        public void release() {
            ((PublicFilesView) activity).onComplete();
        }
    };

    /**
     * Undoes attachProgressViews step by step: detaches the activity, drops the release listener
     * and unsubscribes the holder.
     */
    private void detachProgressViews() {
        progressViewHolder.detachActivity();
        progressViewHolder.clearReleaseListener();
        progressServiceProvider.withService(service -> detachProgressHolder((ProgressDisplayViewService) service));
    }

    @Override
    protected void onLoadCompleted() {
        // Items are loaded on the io scheduler; the menu is built and the toolbar updated on the
        // main thread. The subscription is kept until loadDisposables is cleared.
        loadDisposables.clear();
        // The Boolean from the item load is passed to createLoader as withSelection; the folder
        // menus receive it negated.
        loadDisposables.add(createItemsObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::createLoader)
                .subscribe(this::openItems, this::logError));
    }

    @Override
    public Result getDirInfo() {
        return dirInfo;
    }

    /**
     * Each upload carries the folder target, the URIs, a per-URI sink (always uploadProvider), the
     * current dirInfo and showCountMessage as the count callback.
     */
    private void uploadFiles(List<Uri> uris) {
        UploadData uploadData = new UploadData(getUploadTarget(), uris, this::getUploadSink,
                dirInfo, this::showCountMessage);
        uploadDialogFactory.createScreen(uploadData, getContext()).startUpload();
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        // streamListener is detached for as long as the view is started, and onViewStop attaches
        // it again.
        removeLoadCallback(streamListener);
        feedLoader.start();
        fileActionController.resumeLifecycle();
        fileActionController.attachPresenter();
        fileActionController.subscribeActions();
        fileActionController.setCabListener(fileListView);
        sortController.addStatusListener(statusListener);
        progressServiceProvider.withService(service -> attachProgressView((ProgressDisplayViewService) service));
        attachProgressViews();
        actionDispatcher.finish();
        // Replaces the disposed handle left by the previous onViewStop.
        progressSubscription = dirInfoSource.subscribe(this::handleLoadingState);
        actionDisposables.add(uploadEventSource.subscribe(this::handleUploadResult));
        // Registering here lets the upload tracker call refresh on this screen while it is
        // visible.
        uploadProvider.addFilesView(this);
    }

    /**
     * Releases what onViewStart acquired, with the tracker unregistered first and the superclass
     * stopped last.
     */
    @Override
    public void onViewStop() {
        uploadProvider.removeFilesView(this);
        fileActionController.pauseLifecycle();
        fileActionController.detachPresenter();
        fileActionController.cancelUpdates();
        fileActionController.setCabListener(null);
        sortController.removeStatusListener(statusListener);
        feedLoader.stop();
        // While stopped, stream items go to publicFilesView.showFile and the end of the stream
        // triggers notifyContentChanged.
        addLoadCallback(streamListener);
        progressServiceProvider.withService(service -> detachProgressView((ProgressDisplayViewService) service));
        detachProgressViews();
        progressSubscription.dispose();
        actionDisposables.clear();
        super.onViewStop();
    }

    /**
     * The title comes from the title factory; the root gets the list menu and any other folder
     * gets the collection menu.
     */
    private Item buildItemsLoader(boolean withSelection) {
        return new Item(new EvmeLixPublicFilesViewTitleFactory().create(getContext()), path.equals("/")
                ? buildRootLoader() : buildFolderLoader(withSelection), getItemsView().isSelectMode());
    }

    /**
     * The root menu ignores dirInfo and the permission checks.
     */
    private ScreenDependencies buildRootLoader() {
        return MenuModel.createListMenu(getDisplayParams().getViewMode(), fileListView.getCount(),
                sortController.getState().isAvailable());
    }

    private ScreenDependencies buildFolderLoader(boolean withSelection) {
        return MenuModel.createCollectionMenuWithOptions(dirInfo, getDisplayParams().getViewMode(), fileListView.getCount(),
                sortController.getState().isAvailable(), isPermissionGranted(), !withSelection);
    }

    /**
     * Example: with 3 selected items the title is selected_items_label formatted with 3. At the
     * root the menu is empty.
     */
    private Item buildSelectionLoader(boolean withSelection) {
        return new Item(String.format(getContext().getResources().getString(R.string.selected_items_label),
                getItemsView().getSelectedItems().size()),
                path.equals("/") ? MenuModel.empty() : buildSelectedItemsLoader(withSelection),
                getItemsView().isSelectMode());
    }

    private ScreenDependencies buildSelectedItemsLoader(boolean withSelection) {
        return new FileActionFactory(getContext())
                .createAction((List) getItemsView().getSelectedItems(), fileListView.getCount(), !withSelection);
    }

    /**
     * Before onCreate's request resolves, the items load by absolute path; after that they load by
     * the resolved FileInfo2.
     */
    private Single<Boolean> createItemsObservable() {
        return dirInfo.isPresent()
                ? itemObservables.loadItem((FileInfo2) dirInfo.get())
                : itemObservables.loadItemByPath(getPath());
    }

    private boolean isPermissionGranted() {
        return permissionCheckA.isAvailable() && permissionCheckB.isAvailable();
    }

    /**
     * The URI is ignored, so every file maps to the same sink, uploadProvider.
     */
    private EventLogger getUploadSink(Uri uri) {
        return uploadProvider;
    }

    private void attachProgressView(ProgressDisplayViewService progressViewService) {
        progressViewService.addErrorListener(errorCallback);
    }

    private void detachProgressView(ProgressDisplayViewService progressViewService) {
        progressViewService.removeErrorListener(errorCallback);
    }

    /**
     * Static, so the feed loader's callback holds only the view and path it was given, not the
     * screen.
     */
    private static void openItem(PublicFilesView publicFilesView, String path, FileInfo2 dirInfo) {
        publicFilesView.showFileName(dirInfo, path);
    }

    private void attachProgressHolder(ProgressDisplayViewService progressViewService) {
        progressViewService.subscribeView(progressViewHolder);
    }

    private void detachProgressHolder(ProgressDisplayViewService progressViewService) {
        progressViewService.unsubscribeView(progressViewHolder);
    }

    /**
     * onError does nothing. onDone debounces a refresh: an onDone at 0 ms and another at 1500 ms
     * give a single reset at 3500 ms, if the view is still started then.
     */
    private final ErrorCallback errorCallback = new ErrorCallback() {
        @Override
        public void onError(Throwable y) {
        }

        @Override
        public void onDone() {
            mainHandler.removeCallbacks(refreshRunnable);
            mainHandler.postDelayed(refreshRunnable, MESSAGE_DURATION_MS);
        }
    };

    private void onStreamNext(FileInfo2 item) {
        publicFilesView.showFile(item);
    }

    private void onStreamFinished() {
        // notifyContentChanged is routed through mainThreadExecutor.loadInfo with a no-op
        // listener.
        this.mainThreadExecutor.loadInfo(() -> {
            this.notifyContentChanged();
        }, EmptyListener.INSTANCE);
    }

    private final StreamListener streamListener = new EmptyStreamListener() {
        @Override
        public void onNext(Object v) {
            onStreamNext((FileInfo2) v);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            onStreamFinished();
        }
    };

    /**
     * A click raised by the item view's own listener starts select mode with that item, unlike the
     * plain item click, which opens details.
     */
    private final EntityItemViewListener itemViewListener = new EntityItemViewListener() {
        @Override
        public void onEntityClicked(Object entity) {
            onItemClicked((FileInfo2) entity);
        }

        private void onItemClicked(FileInfo2 item) {
            actionDispatcher.startSelectMode();
            enterSelectionWith(item);
        }
    };

    private void bindItemView(BaseEntityItemView itemView) {
        // Item views that are not listener hosts are left without itemViewListener.
        if (itemView instanceof EntityItemViewListenerHost) {
            ((EntityItemViewListenerHost) itemView).setEvmeLixEntityItemViewListener(itemViewListener);
        }
    }

    private void onItemClicked(FileInfo2 item) {
        actionDispatcher.openItem(item);
        ((PublicFilesView) getContainerAs(PublicFilesView.class))
                .showFileDetails(item, getDisplayParams());
    }

    /**
     * A long click only cancels the selection.
     */
    private void onItemLongClicked(FileInfo2 item) {
        actionDispatcher.cancelSelection();
    }

    private void onItemsSizeChanged(int itemsCount, int totalItemCount) {
        ((PublicFilesViewModel) getModel()).updateRange(itemsCount, totalItemCount);
    }

    /**
     * The menu kind is chosen from select mode at the time the load result arrives, not at the
     * time the load started.
     */
    private Item createLoader(Boolean withSelection) {
        return getItemsView().isSelectMode() ? buildSelectionLoader(withSelection) : buildItemsLoader(withSelection);
    }

    /**
     * The connection state is ignored; any status change just redraws the content.
     */
    private final CastPlayer.StatusListener statusListener = e -> onSortChanged(e);

    private void onSortChanged(CastPlayer.ConnectionState sortParams) {
        notifyContentChanged();
    }

    /**
     * The path is recomputed from pathResolver on every call.
     */
    private void openItems(Item loader) {
        final PublicFilesView publicFilesView = this.publicFilesView;
        final Result pathResult = Result.of(getTransformPath());
        publicFilesView.showFileList(loader, pathResult);
    }

    private void logError(Throwable e) {
        Log2.errorWithException(getClass().getSimpleName(), e);
    }

    @Override
    public void onItemsReady(List items) {
        // The first callback hands the original items to onSelectionMoved as its first argument
        // and the callback's URIs as the files to upload. Error text is shown in the loading
        // style.
        UploadController controller = new UploadController(getContext(), genericDialogs,
                uris -> onSelectionMoved(items, (List<Uri>) uris),
                errorMessage -> showErrorMessage((String) errorMessage));
        controller.upload(items);
    }

    // Accessors used by SelectionCallbacks
    static PublicFilesView getFileActions(PublicFilesScreen screen) {
        return screen.publicFilesView;
    }

    static String getBasePath(PublicFilesScreen screen) {
        return screen.path;
    }

    static Result getDirInfoOf(PublicFilesScreen screen) {
        return screen.dirInfo;
    }

    @Override
    protected RecyclerView.RecycledViewPool getViewPool() {
        // A null path and the root both get no shared pool; other folders share the default pool.
        return path != null && !path.equals("/")
                ? PoolOwner.PoolLookup.INSTANCE.getDefaultPool(getContext())
                : null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The folder item is resolved off the main thread. On success dirInfo is set and the
        // content redrawn; on failure the error is logged and dirInfo stays empty.
        onCreateDisposables.add(request.resolve()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> onRootItemLoaded(item), error -> logLoadError(error)));
    }

    private void onRootItemLoaded(FileInfo2 item) {
        dirInfo = Result.of(item);
        notifyContentChanged();
    }

    private void logUploadError(Throwable e) {
        Log2.errorWithException(getClass().getSimpleName(), e);
    }

    private void onDirInfoLoaded(Result cloudItem) {
        // An empty preview result shares nothing.
        if (cloudItem.isPresent()) {
            FileInfo2 fileInfo = (FileInfo2) cloudItem.get();
            fileActionController.shareFile(fileInfo);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the title binding and any pending menu load before the superclass tears down.
        labelPresenter.cancel();
        loadDisposables.clear();
        super.onDestroy();
    }

    /**
     * hideLoading goes through SelectionCallbacks, so it also leaves select mode.
     */
    private void onFolderCreated(String folderName) {
        showMessage(String.format(getContext().getString(R.string.new_folder_success_message), folderName));
        resetItems();
        fileListView.hideLoading();
    }

    private void logLoadError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    /**
     * Same cleanup as the success path, without the message.
     */
    private void onFolderCreateError(Throwable error) {
        logLoadError(error);
        resetItems();
        fileListView.hideLoading();
    }

    private void showCreateFolderDialog() {
        // When offline, a message is shown in place of the dialog.
        if (networkChecker.isAvailable()) {
            new NewItemDialogPresenter(actionDispatcher.buildActionContext(), getTransformPath(), dirInfo,
                    activity, R.string.create_new_folder_dialog_title,
                    R.string.create_new_folder_dialog_hint,
                    folderName -> onFolderCreated((String) folderName), error -> onFolderCreateError((Throwable) error)).observe();
        } else {
            showMessage(activity.getString(R.string.go_file_manager_message));
        }
    }

    /**
     * The dispatcher is told about the first list, while only the second list is uploaded.
     */
    private void onSelectionMoved(List<Uri> uris, List<Uri> selected) {
        actionDispatcher.onFilesReceived(uris);
        uploadFiles(selected);
    }

    @Override
    public void onUri(Uri uri) {
        actionDispatcher.onUriReceived(uri);
        uploadFiles(Collections.singletonList(uri));
    }

    @Override
    public CharSequence getDisplayTitle() {
        // The root shows the token's string; any other folder binds its label to the absolute
        // path.
        return path.equals("/")
                ? getToken().toString()
                : labelPresenter.bind(this::getTransformPath);
    }

    @Override
    public String getPath() {
        return getTransformPath();
    }

    protected final String getTransformPath() {
        return new BasePathResolver(pathResolver).toAbsolutePath(path);
    }

    @Override
    public void onFileEvent(session.Result result) {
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
    public boolean handleBack() {
        // When the superclass does not consume back, the team folders go up one folder; either way
        // the event counts as handled.
        if (!super.handleBack()) {
            ((PublicFilesView) getContainerAs(PublicFilesView.class)).navigateBackInTeamFolders();
        }
        return true;
    }

    @Override
    public UploadTarget getUploadTarget() {
        // The upload target is the absolute path of this folder.
        return new UploadTarget.FolderTarget(getPath());
    }
}
