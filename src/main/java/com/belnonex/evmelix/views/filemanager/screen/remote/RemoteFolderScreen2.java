/*
 * Shows the contents of one remote folder as an entity list. It turns toolbar actions, taps, long
 * presses and incoming URIs into calls on the RemoteFileView it was given, on the selection
 * manager and on the upload pipeline. The folder path is the raw path run through the injected
 * transformer each time it is needed. Directory info starts empty and is replaced when the upload
 * request's resolve stream emits in onCreate. Together with the busy tracker and select mode, it
 * decides which menu item onLoadCompleted sends out. onViewStart and onViewStop attach and detach
 * the loaders, listeners, transfer service and file observer in mirrored order.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote;

import app.activitycallbacks.PoolOwner;

import navigation.PermissionListener;
import navigation.ViewContainer;

import app.result.Result;

import app.files.ui2.FileActionController;
import app.files.ui2.FileListView;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.background.FileObserverService;
import com.belnonex.evmelix.domain.exception.InterfaceNotImplementedException;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewListener;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewListenerHost;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityView;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityView2;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import app.dialog2.NewItemDialogPresenter;

import app.model.FileInfo2;
import localization.BaseSpyableActivity;

import java.util.Collections;
import java.util.List;

import app.upload5.UploadMessageManager;

import cast.player.CastPlayer;

import app.upload8.FilesView;
import app.upload8.RemoteFileRequest;
import app.upload8.UploadStatusTracker;

import app.listeners2.ErrorCallback;

import app.callback5.PhotoUriHandler;

import app.listener.ItemsListener;

import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;
import app.lifecycle2.Transformer;

import app.throttle.Throttle;
import app.text.LabelPresenter;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.events5.EmptyStreamListener;
import app.events5.StreamListener;

import toolbar.items.BackupEvent;
import toolbar.items.ActionType;

import app.model3.Item;

import menu.MenuModel;
import app.screen.deps.ScreenDependencies;

import com.belnonex.evmelix.views.entity_view.title_factory.EvmeLixRemoteFilesViewTitleFactory;
import com.belnonex.evmelix.views.entity_view.title_factory.TitleFactory;

import app.messages.BuilderProvider;

import app.di2.AppComponent;

import listener.ItemViewPreparedListener;

import app.logging.EventLogger;

import app.log.Log2;

import app.upload4.UploadController;

import app.injection.UploadHandler;

import cleanup.CleanupHelper;

import app.service2.ServiceRequester;

import settings.keys.PathProvider;

import availability.NetworkAvailability;

import app.filter7.ConfigProvider;

import dagger.Lazy;

import app.feed.FeedContract;

import app.review.UserReview;

import app.builder.UiState;

import search.Source;

import itemloading.ItemsLoader;
import itemloading.SelectionChecker;

import app.upload7.UploadTarget;
import app.upload7.UploadTarget2;

public class RemoteFolderScreen2 extends EntityView2 implements PhotoUriHandler,
        ItemsListener, PermissionListener, FilesView, UploadTarget2, FileEventListener {

    /**
     * The package-visible fields are set through RemoteFieldInjector when injectRemoteView runs in
     * the constructor. swipeRefreshHandler is used a few lines later, so injection must come
     * first.
     */
    BuilderProvider snackbarFactory;

    UploadMessageManager transferController;

    CastPlayer sortModel;

    UploadHandler dialogFactory;

    ServiceRequester serviceProvider;

    PathProvider searchConfig;

    NetworkAvailability cameraEnabled;

    NetworkAvailability scanEnabled;

    ConfigProvider pathPolicy;

    Transformer pathTransformer;

    NetworkAvailability createAllowed;

    Lazy shareActionProvider;

    CleanupHelper swipeRefreshHandler;

    RemoteScreenFactory taskLauncher;

    UploadStatusTracker fileObserver;

    /**
     * The container activity, checked in the constructor. It supplies snackbars, strings and the
     * action controller's context.
     */
    private final BaseSpyableActivity container5;

    private final RemoteFileView fileActions;

    private final FileManagerActionHandler selectionManager;
    private final FileActionController fileActionController;

    private final ItemsLoader itemsLoader;
    private final Throttle uiRunner;
    private final LabelPresenter titleProvider;
    /**
     * Registered as a load callback only between view start and stop. While it reports busy,
     * upload and new-folder actions are refused and onLoadCompleted sends the default item.
     */
    private final BusyStateTracker loadingState;

    private final String rawPath;

    private final RemoteFileRequest uploadEvents;

    /**
     * Stays empty until the resolve stream emits. launchUpload, the collection menu and the
     * new-folder dialog each read whatever value is current at that moment.
     */
    private Result dirInfo = Result.empty();

    /**
     * Given to item views that implement EntityItemViewListenerHost. A click there turns on select
     * mode, then passes the clicked entity to enterSelectionWith.
     */
    private final EntityItemViewListener entityItemListener = new EntityItemViewListener() {
        @Override
        public void onEntityClicked(Object entity) {
            enterSelection((FileInfo2)entity);
        }

        public void enterSelection(FileInfo2 entity) {
            selectionManager.enterSelectMode();
            enterSelectionWith(entity);
        }
    };

    private final FileListView listCallbacks = new RemoteListCallbacks(this);

    /**
     * Serves as the transfer controller's complete listener between registerTransferService and
     * unregisterTransferService. It looks up the container as RemoteFileView rather than using
     * fileActions.
     */
    private final Releasable navigationCallback = new Releasable() {
        @Override
        public void release() {
            RemoteFileView remoteView = (RemoteFileView) getContainerAs(RemoteFileView.class);
            remoteView.onComplete();
        }
    };

    /**
     * Each onDone cancels any pending reload and posts a new one 2000 ms ahead, so a burst of
     * completions yields a single reload. For example, completions at 0 s and 1.5 s give one
     * reload at 3.5 s. onError has an empty body.
     */
    private final ErrorCallback refreshDebouncer = new ErrorCallback() {
        @Override
        public void onError(Throwable t) {
        }

        @Override
        public void onDone() {
            refreshHandler.removeCallbacks(refreshRunnable);
            refreshHandler.postDelayed(refreshRunnable, 2000);
        }
    };

    private final CastPlayer.StatusListener selectionListener = new CastPlayer.StatusListener() {
        @Override
        public void onStatusChanged(CastPlayer.ConnectionState type) {
            notifyContentChanged();
        }
    };

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the delayed
     * reload runs there.
     */
    private final Handler refreshHandler = new Handler();
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // A reload that fires while isStarted is false is dropped, so a reload posted just
            // before stop does not reset the list.
            if (isStarted()) {
                resetItems();
            }
        }
    };

    /**
     * Active as a load callback while started; every item it receives is passed to
     * fileActions.openItem.
     */
    private final StreamListener itemOpenListener = new EmptyStreamListener() {
        @Override
        public void onNext(Object item) {
            onItem((FileInfo2)item);
        }

        public void onItem(FileInfo2 entity) {
            fileActions.openItem(entity);
        }
    };

    /**
     * Injection runs right after super so injected fields exist before use. If the container is
     * not a BaseSpyableActivity, construction throws InterfaceNotImplementedException.
     */
    RemoteFolderScreen2(Context context, Object owner, ViewContainer viewContext, RemoteFileView fileActions,
                        NavigationView navigationView, String path, RemoteFileRequest uploadEvents,
                        EntityViewComponentsBuilder componentsBuilder, FeedContract thumbLoader, PreferenceSettingsManager viewSettings) {
        super(context, owner, viewContext, navigationView, componentsBuilder, thumbLoader, viewSettings);
        AppComponent.from(context).injectRemoteView(this);

        if (!(getContainer() instanceof BaseSpyableActivity)) {
            throw new InterfaceNotImplementedException(getContainer(), BaseSpyableActivity.class);
        }

        container5 = (BaseSpyableActivity) getContainer();
        this.fileActions = fileActions;
        rawPath = path;
        this.uploadEvents = uploadEvents;

        uiRunner = new Throttle();
        titleProvider = new LabelPresenter(context, owner);

        // Select mode is read from the list on every call, so the manager always sees the current
        // mode.
        selectionManager = new FileManagerActionHandler(context, new SelectionChecker() {
            @Override
            public boolean isSelectMode() {
                return getItemsView().isSelectMode();
            }
        });

        fileActionController = new FileActionController(container5, selectionManager.createRequestContext(container5));
        // The loader gets the transformed path once, at construction. Its callback opens the
        // rename dialog with the raw constructor path.
        itemsLoader = new ItemsLoader(getTransformPath(), getItemsView(), getModel(),
                entity -> openItemAt(fileActions, path, (FileInfo2)entity));
        // Each busy-state change notifies content changed through refreshView, so the menu is
        // rebuilt.
        loadingState = new BusyStateTracker(() -> refreshView(this));

        swipeRefreshHandler.setListener(selectionManager);

        setupItemListeners();
    }

    RemoteFileView getFileActions() {
        return fileActions;
    }

    String getRawPath() {
        return rawPath;
    }

    // The list callbacks live in their own class of this package and reach the list through these.
    void leaveSelectMode() {
        exitSelectMode();
    }

    EntityView listView() {
        return getItemsView();
    }

    /**
     * Only UPLOAD and NEW_FOLDER are blocked, and only while busy. For example, CAMERA while busy
     * passes, but UPLOAD while busy fails.
     */
    private boolean canPerformAction(ActionType action) {
        return !isUploadOrNewFolder(action) || !loadingState.getBusy();
    }

    /**
     * Bundles the target path, the URIs, a source lookup, the current dirInfo and a count-message
     * callback. The factory builds a screen that starts the upload at once.
     */
    private void launchUpload(List uploads) {
        UploadData params = new UploadData(getUploadTarget(), uploads,
                uri -> getUploadSource(uri),
                dirInfo,
                count -> showCountMessage(count));

        taskLauncher.createScreen(params, getContext()).startUpload();
    }

    private Item buildDefaultViewState() {
        MenuModel menu = MenuModel.createEmpty();

        TitleFactory titleFactory = new EvmeLixRemoteFilesViewTitleFactory();

        String title = titleFactory
                .create(getContext());

        return new Item(title, menu, getItemsView().isSelectMode());
    }

    /**
     * The full collection menu depends on dirInfo, view mode, item count, the sort model's
     * availability and canCreateFiles.
     */
    private Item buildDisplayState() {
        String title = new EvmeLixRemoteFilesViewTitleFactory()
                .create(getContext());

        return new Item(title,
                MenuModel.createCollectionMenu(
                dirInfo, getDisplayParams().getViewMode(), listCallbacks.getCount(), sortModel.getState().isAvailable(),
                canCreateFiles()), getItemsView().isSelectMode());
    }

    /**
     * The title puts the number of selected items into the contextual format string. The action
     * menu gets the selection and the total item count.
     */
    private Item buildSelectionState() {
        String title = String.format(getContext().getResources().getString(R.string.app_contextual_title),
                getItemsView().getSelectedItems().size());

        ScreenDependencies menu = fileActionController.createActionMenu((List) getItemsView().getSelectedItems(),
                getItemsView().getItems().size());

        return new Item(title, menu,  getItemsView().isSelectMode());
    }

    /**
     * A tap opens file details. A long press only clears the selection in the selection manager.
     * Sort changes are sent as browse commands.
     */
    private void setupItemListeners() {
        setItemViewPreparedListener(new ItemViewPreparedListener() {
            @Override
            public void onItemViewPrepared(BaseEntityItemView itemView) {
                if (itemView instanceof EntityItemViewListenerHost) {
                    ((EntityItemViewListenerHost) itemView).setEvmeLixEntityItemViewListener(entityItemListener);
                }
            }
        });
        setItemClickListener(entity -> openItem((FileInfo2)entity));
        setSwipeToRefreshListener(swipeRefreshHandler);
        setSelectModeChangeListener(selectionManager);
        setItemLongClickListener(entity -> onItemLongPressed((FileInfo2)entity));
        setSortTypeChangedListener(selectionManager::sendBrowseCommand);
    }

    private boolean isUploadOrNewFolder(ActionType action) {
        return action == ActionType.UPLOAD || action == ActionType.NEW_FOLDER;
    }

    /**
     * A file is restricted when the path policy rejects its path or when it is encrypted.
     */
    private boolean isRestricted(FileInfo2 file) {
        return !pathPolicy.test(file.getPath()) || file.isEncrypted();
    }

    private boolean canCreateFiles() {
        return cameraEnabled.isAvailable() && scanEnabled.isAvailable();
    }

    private EventLogger getUploadSource(Uri uri) {
        return fileObserver;
    }

    private void openItem(FileInfo2 item) {
        fileActions.showFileDetails2(item, getDisplayParams());
        selectionManager.openFileDetails(item);
    }

    private void onItemLongPressed(FileInfo2 item) {
        selectionManager.onSelectionCleared();
    }

    private static void openItemAt(RemoteFileView fileActions, final String path, final FileInfo2 item) {
        fileActions.showRenameDialog(item, path);
    }

    private static void refreshView(RemoteFolderScreen2 remoteFileFragment) {
        remoteFileFragment.notifyContentChanged();
    }

    @Override
    public void resetItems() {
        super.resetItems();
    }

    @Override
    public Result getDirInfo() {
        return dirInfo;
    }

    /**
     * While busy, upload and new-folder requests get a loading message and still return true.
     * Otherwise the selection manager sees every action first. The listed types are handled here
     * and return true, and any other type goes to the action controller and then to the parent.
     */
    @Override
    public boolean accepts(BackupEvent action) {
        if (!canPerformAction(action.getType())) {
            showMessage(getContext().getString(R.string.loading_in_process_message));
            return true;
        }

        selectionManager.onMenuItemSelected(action);

        switch (action.getType()) {
            case NEW_FOLDER:
                postCreatePrompt();
                break;

            case CAMERA:
                fileActions.openCamera();
                break;

            case UPLOAD:
                fileActions.onFinished();
                break;

            case SCAN_TO_FILE:
                fileActions.onRefresh();
                break;

            // The search source is the current user folder path from searchConfig, not this
            // folder's path.
            case SEARCH:
                RemoteFileView remoteView = (RemoteFileView) getContainerAs(RemoteFileView.class);
                remoteView.showError(new Source(Source.Type.FILES, searchConfig.getCurrentUserFolderPath()));
                break;

            default:
                return fileActionController.performActionFromMenu(action) ||
                        super.accepts(action);
        }

        return true;
    }

    /**
     * The title binds to a supplier of the transformed path rather than a fixed string. The
     * binding is cancelled in onDestroy.
     */
    @Override
    public CharSequence getDisplayTitle() {
        return titleProvider.bind(RemoteFolderScreen2.this::getTransformPath);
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

    @Override
    public UploadTarget getUploadTarget() {
        return new UploadTarget.FileTarget(getPath());
    }

    /**
     * Recomputed on every call rather than cached. getPath, the upload target and the list
     * callbacks all go through it.
     */
    protected final String getTransformPath() {
        return (String) pathTransformer.transform(rawPath);
    }

    @Override
    protected RecyclerView.RecycledViewPool getViewPool() {
        return PoolOwner.PoolLookup.INSTANCE.getDefaultPool(getContext());
    }

    /**
     * UploadController receives the URIs. Accepted uploads continue in handleUploadList, and its
     * messages appear as loading-styled snackbars.
     */
    @Override
    public void onItemsReady(List uris) {
        new UploadController(
                getContext(),
                dialogFactory,
                uploads -> handleUploadList((List)uploads),
                message -> showColoredMessage((String) message)).upload(uris);
    }

    /**
     * Directory info is resolved on the io scheduler and delivered on the main thread. The
     * subscription is kept in onCreateDisposables, and errors are only logged.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        onCreateDisposables.add(uploadEvents.resolve()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> updateDirInfo(i), t -> logError(t)));
    }

    private void updateDirInfo(FileInfo2 info) {
        dirInfo = Result.of(info);
        notifyContentChanged();
    }

    private void logError(Throwable t) {
        Log2.errorWithException(getClass().getSimpleName(), t);
    }

    @Override
    public void onDestroy() {
        titleProvider.cancel();

        super.onDestroy();
    }

    /**
     * A single URI follows the same steps as a list: record it, start the upload, then request a
     * review.
     */
    @Override
    public void onUri(Uri uri) {
        selectionManager.uploadFromUri(uri);

        launchUpload(Collections.singletonList(uri));
        runShareAction();
    }

    @Override
    public void onFileEvent(session.Result event) {
        resetItems();
    }

    private void handleUploadList(List uploads) {
        selectionManager.uploadFiles(uploads);

        launchUpload(uploads);

        runShareAction();
    }

    /**
     * Always returns true. When the parent reports inactive, the container is first told to show
     * its empty state.
     */
    @Override
    public boolean isActive() {
        if (!super.isActive()) {
            RemoteFileView remoteFileView = (RemoteFileView) getContainerAs(RemoteFileView.class);
            remoteFileView.showEmptyState2();
        }

        return true;
    }

    /**
     * Called from unregisterTransferService; it removes transferController as the service's
     * listener, undoing registerTransferService.
     */
    private void bindTransferService(ProgressDisplayViewService transferService) {
        transferService.removeListener(transferController);
    }

    /**
     * The default item, with an empty menu, is sent while busy or when dirInfo is present and not
     * restricted. Otherwise the selection or full collection menu is sent. For example, an empty
     * dirInfo while idle, or a present encrypted folder, both get the full menu.
     */
    @Override
    protected void onLoadCompleted() {
        if (loadingState.getBusy() || (dirInfo.isPresent() && !isRestricted((FileInfo2) dirInfo.get()))) {
            fileActions.showContextMenu(dirInfo, buildDefaultViewState());
        } else {
            fileActions.showContextMenu(dirInfo, getItemsView().isSelectMode() ? buildSelectionState() : buildDisplayState());
        }
    }

    private void showCountMessage(int count) {
        String message = String.format(container5.getString(R.string.incoming_files_snackbar_message), count);
        showMessage(message);
    }

    /**
     * The prompt goes through the Throttle instead of running directly.
     */
    private void postCreatePrompt() {
        uiRunner.run(() -> promptCreateFolder());
    }

    /**
     * If createAllowed is unavailable, only a message is shown. Dialog errors go to
     * showErrorAndReset, and failures are logged and then reset the same way.
     */
    private void promptCreateFolder() {
        if (createAllowed.isAvailable()) {
            new NewItemDialogPresenter(selectionManager.createRequestContext(getContext()),
                    getTransformPath(), dirInfo, container5, R.string.new_folder, R.string.new_folder_title,
                    message -> showErrorAndReset((String)message),
                    exception -> onLoadFailed((Throwable)exception)
                    ).observe();
        } else {
            showMessage(getContext().getString(R.string.fragment_disabled_message));
        }
    }

    /**
     * Load callbacks are added and the loader started before the parent starts; onViewStop removes
     * them after stopping the loader. The transfer service and file observer are hooked up last.
     */
    @Override
    protected void onViewStart() {
        addLoadCallback(loadingState);
        addLoadCallback(itemOpenListener);
        itemsLoader.start();

        super.onViewStart();

        fileActionController.resumeLifecycle();
        fileActionController.attachPresenter();
        fileActionController.subscribeActions();
        fileActionController.setCabListener(listCallbacks);

        sortModel.addStatusListener(selectionListener);
        serviceProvider.withService(new ValueConsumer() {
            @Override
            public void accept(Object service) {
                attach((ProgressDisplayViewService)service);
            }

            public void attach(ProgressDisplayViewService service) {
                service.addErrorListener(refreshDebouncer);
            }
        });

        registerTransferService();

        selectionManager.cancelPending();

        setFileObserverServiceListener(fileObserver);
        fileObserver.addFilesView(this);
    }

    /**
     * Mirrors onViewStart: the file observer is detached first and the parent stopped last.
     */
    @Override
    protected void onViewStop() {
        fileObserver.removeFilesView(this);

        fileActionController.pauseLifecycle();
        fileActionController.detachPresenter();
        fileActionController.cancelUpdates();
        fileActionController.setCabListener(null);

        sortModel.removeStatusListener(selectionListener);

        itemsLoader.stop();

        removeLoadCallback(itemOpenListener);
        removeLoadCallback(loadingState);

        serviceProvider.withService(new ValueConsumer() {
            @Override
            public void accept(Object service) {
                detach((ProgressDisplayViewService)service);
            }

            public void detach(ProgressDisplayViewService service) {
                service.removeErrorListener(refreshDebouncer);
            }
        });

        unregisterTransferService();
        setFileObserverServiceListener(null);

        super.onViewStop();
    }

    /**
     * After the formatted error, the list reloads and hideLoading leaves select mode.
     */
    private void showErrorAndReset(String message) {
        showMessage(String.format(getContext().getString(R.string.new_folder_error_format), message));
        resetItems();
        listCallbacks.hideLoading();
    }

    private void onLoadFailed(Throwable t) {
        logError(t);
        resetItems();
        listCallbacks.hideLoading();
    }

    private void showMessage(String message) {
        snackbarFactory
                .getBuilder()
                .make()
                .message(message)
                .activity(container5)
                .show();
    }

    private void showColoredMessage(String message) {
        snackbarFactory
                .getBuilder()
                .make()
                .message(message)
                .style(UiState.loading)
                .activity(container5)
                .show();
    }

    /**
     * The Lazy must yield a UserReview, or the cast throws.
     */
    private void runShareAction() {
        ((UserReview)(shareActionProvider.get())).requestReview(container5);
    }

    private void registerTransferService() {
        transferController.attachActivity(container5);
        transferController.setCompleteListener(navigationCallback);
        serviceProvider.withService(new ValueConsumer() {
            @Override
            public void accept(Object service) {
                attach((ProgressDisplayViewService)service);
            }

            public void attach(ProgressDisplayViewService service) {
                service.addListener(transferController);
            }
        });
    }

    private void unregisterTransferService() {
        transferController.detachActivity();
        transferController.clearCompleteListener();
        serviceProvider.withService(service -> bindTransferService((ProgressDisplayViewService)service));
    }

    /**
     * When getInstance returns null, nothing is set, so both attaching and clearing the listener
     * are skipped.
     */
    private void setFileObserverServiceListener(EventLogger listener) {
        FileObserverService service = FileObserverService.getInstance();
        if (service != null) {
            service.setListener(listener);
        }
    }
}
