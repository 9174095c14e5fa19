/*
 * Carries out the actions offered for items selected in an attached FileListView: download, move,
 * copy, rename, delete, favorite, share, info, open and send. Menu events reach
 * performActionWithGuard, which lets FileOperationGuard confirm first and then branches in
 * performAction. Many actions open another screen and finish in ActivityCallbacks, which uses the
 * package static accessors; the clipboard entry, pending download list, intentToStart and pending
 * share info carry data across those round trips. attachPresenter must run before task-manager
 * actions, and resumeLifecycle and pauseLifecycle bracket the visible period. showCabState shows a
 * progress dialog that resetCab dismisses.
 */
package app.files.ui2;

import com.belnonex.evmelix.R;
import android.app.Notification;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import androidx.core.util.Pair;
import androidx.documentfile.provider.DocumentFile;

import ui.callback.SelectionCallback;
import app.analytics4.ScreenState;
import app.auth.OAuthTokenStorage;
import app.navigation.state.NavigationStateHolder;
import app.builder.ErrorMessage;
import app.builder.RequestBuilder;
import app.builder.UiState;
import app.cache.files.CachedFileResolver;
import app.cache2.BitmapPool;
import app.cache2.FileStore;
import app.callback2.NoOpStateListener;
import app.callback2.StateListener;
import app.crypto.EncryptionManager;
import app.crypto.FileProcessingManager;
import app.common.FilePathHelper;
import app.common.FileSizeFormatter;
import app.common.MediaScanRequest;
import app.clipboard.delete.PresenterContract;
import app.di2.AppComponent;
import app.upload.config.DialogBuilder;
import app.dialog2.ActionSheetDialog;
import app.dialog2.ConsentDialogPresenter;
import app.dialog2.RenameItemPresenter;
import app.download3.DownloadFilesController;
import app.download4.DownloadMethod;
import app.download2.TransferFactory;
import app.encrypt.filter.EncryptedHiddenCacheFilter;
import com.belnonex.evmelix.core.predicate.ConnectionProblemPredicate;
import app.errors4.ThrowableFormatter;
import app.access.BackgroundJob;
import app.favorites3.ListProcessor;
import app.fileops.FileAction;
import app.fileprocessing.FileViewerPresenter;
import app.files.FileDownloadController;
import app.files.FileWriteTask;
import app.functional.impl.EmptyListener;
import task.runner.SafeTaskRunner;
import app.info.FileInfoHost;
import com.belnonex.evmelix.core.utils.FileUtils;
import app.download5.FileOperationFactory;
import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;
import app.log.Log2;
import app.screen.deps.ScreenDependencies;
import app.messages.BuilderProvider;
import app.model.FileEvent;
import app.model.FileInfo2;
import app.model.RemoteFileItem;
import settings.keys.PathProvider;
import availability.NetworkAvailability;
import app.widget.PendingIntentFactory;
import app.notify.manager.NotificationHost;
import app.notify.manager.IdGenerator;
import ui.callbacks.ExtendedListener;
import com.belnonex.evmelix.core.base.BaseUtils.FileOperation;
import app.operation.labels.OperationTypeResolver;
import app.operations.FileOperationGuard;
import app.download.PathMapper;
import app.paths.match.ItemMatcher;
import app.permissions.AppSettingsOpener;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import app.crash.reporter.ErrorReportListener;
import app.viewpager.DialogController;
import files.sharing.LibraryQuery;
import files.sharing.LibrarySnapshotSource;
import app.remote.api.PeekableWriter;
import app.remote.api.RemoteFileService;
import app.remote.api.ServiceLocator;
import app.remote.operation.RemoteTargetOperationsParams;
import app.remote.operation.SourceType;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.result.Result;
import app.rx.transformers.FlowableIoMainTransformer;
import app.service2.ServiceRequester;
import app.camera.upload2.CameraUploadActivationController;
import share.sheet.ShareDialogHelper;
import app.share3.ShareLinkEditListener;
import app.share7.ShareSheet;
import app.storage3.FileStorage;
import app.storage3.RemoteStorage;
import app.sync.filter.InMemoryRenmeBexFilter;
import app.task2.ActionListener;
import app.task2.Task;
import app.task2.TaskListener;
import app.tasks.CompositeListener;
import app.tasks.ContainsItemFilter;
import app.tasks.TaskManager;
import app.throttle.Throttle;
import app.events3.EventActionDispatcher;
import app.events3.EventActions;
import app.clipboard.command.ItemLoader;
import app.clipboard.command.ItemsFetcher;
import files.FileItemFormatter;
import app.files.ui.FileStatusProvider;
import app.request.UploadSessionFactory;
import com.annimon.stream.Stream;
import com.annimon.stream.Optional;
import app.activitycallbacks.EditShareLinkDialog;

import com.belnonex.evmelix.activity.clipboard.RemoteChooserActivity;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import factory.Permission;
import factory.PermissionsCheckResult;
import factory.PermissionsController;
import factory.ResultCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import localization.ActivityLifecycleListener;
import localization.BaseSpyableActivity;

import menu.MenuModel;

import toolbar.items.ActionType;
import toolbar.items.BackupEvent;

public class FileActionController implements ActionListener {
    @Inject ApiClientWrapper remoteSession;
    @Inject ServiceLocator remoteSettings;
    @Inject OAuthTokenStorage authTokenStorage;
    @Inject LibrarySnapshotSource shareInfoRepository;
    @Inject SafeTaskRunner renameGate;
    @Inject ContainsItemFilter restrictionPolicy;
    @Inject PeekableWriter clipboard;
    @Inject ThrowableFormatter errorFormat;
    @Inject EncryptionManager accountCapabilities;
    @Inject FileOperationFactory fileOperations;
    @Inject NavigationStateHolder navigationState;
    @Inject PathProvider currentFolderProvider;
    @Inject SafeTaskRunner dialogGate;
    @Inject TransferFactory downloadSettings;
    @Inject RemoteFileService remoteFileService;
    @Inject PreferenceSettingsManager preferenceFacade;
    @Inject Provider<MultiplePlayer.Model> playerProvider;
    @Inject Provider<PathMapper> pathMapperProvider;
    @Inject PermissionsController permissionsController;
    @Inject FileStatusProvider uploadStatusChecker;
    @Inject DownloadFilesController downloadFilesController;
    @Inject InMemoryRenmeBexFilter renmeBexFilter;
    @Inject RemoteStorage remoteStorage;
    @Inject ListProcessor favoritesToggler;
    @Inject PresenterContract deleteOperationFactory;
    @Inject ItemLoader copyOperationFactory;
    @Inject ItemsFetcher moveOperationFactory;
    @Inject LibraryQuery remoteDeleter;
    @Inject protected SelectionCallback analytics;
    @Inject FileProcessingManager fileTypeChecker;
    /**
     * Shared task manager; null until attachPresenter runs, and needed by delete, rename, both
     * paste methods and the move and copy results in ActivityCallbacks.
     */
    protected TaskManager fileTransfer;
    /**
     * Intent returned with DOWNLOAD_TYPE removed; openDownloadedFile shares the downloaded file
     * through it.
     */
    protected Intent intentToStart;
    /**
     * Written only by ActivityCallbacks lifecycle events; gates showShareDialog and the download
     * bottom sheet.
     */
    private boolean isVisible;
    /**
     * Open download-method sheet, dismissed and cleared by ActivityCallbacks.onStop.
     */
    private ShareSheet bottomSheet;
    @Inject BuilderProvider builderProvider;
    @Inject NotificationHost progressNotificationService;
    @Inject ServiceRequester taskRunner;
    @Inject BitmapPool fileCachingManager;
    @Inject FileStore localFileCache;
    @Inject FileStorage localStorage2;
    @Inject PathProvider storagePaths;
    @Inject ExtendedListener offlineAvailability;
    @Inject CameraUploadActivationController sessionController;
    @Inject FileItemFormatter uploadManager;
    @Inject NetworkAvailability networkChecker;

    private final int defaultStorageId;
    private final UiState dialogStyle;
    /**
     * Empty until setCabListener gets a view; list access goes through runIfCabPresent or
     * getSelectedFiles, which log and skip when it is empty.
     */
    protected Result<FileListView> cabListener;
    /**
     * Receives action start and stop notices; a no-op listener until setOperationListener replaces
     * it.
     */
    protected StateListener operationListener;
    private final DialogController progressDialog;
    /**
     * Holds only the latest upload-status check, so an older check's callback cannot run its
     * action.
     */
    private Disposable uploadDisposable;
    private Disposable favoriteEventsDisposable;
    private final Throttle uiNetworkExecutor;
    private final Throttle uiMessageExecutor;
    /**
     * Share info loaded but not yet shown; ActivityCallbacks.onStart shows it and showShareDialog
     * clears it.
     */
    private Result<RemoteFileItem> pendingFileDownloadResult;
    /**
     * Items waiting for the document-tree pick under code 42; set by openListItems, read and
     * emptied in ActivityCallbacks.
     */
    private List<FileInfo2> localFileHandlersForDummies;
    /**
     * Called by the download bottom sheet with its result intent and the items it was built with.
     */
    private final ValueConsumer<Pair<Intent, List<FileInfo2>>> selectionChecker;
    private final ActivityLifecycleListener activityCallbacks;
    /**
     * Both resolvers report the outcome of copying cached files into a picked tree: success
     * notifies, failure shows a save error.
     */
    private final ValueConsumer<List<FileInfo2>> fileUriResolver;
    private final ValueConsumer<List<FileInfo2>> fileUriResolver2;
    protected BaseSpyableActivity appActivity;
    private final ScreenState deviceInfoService;
    private final FileViewerPresenter fileViewerPresenter;
    protected FileDownloadController file;
    private final ErrorReportListener progressController;
    private final ShareDialogHelper retryExecutor;
    private final EditShareLinkDialog operation;
    private final FileOperationGuard operationValidator;
    private final EventActionDispatcher eventActions;

    public FileActionController(BaseSpyableActivity activity, ScreenState deviceInfoService) {
        defaultStorageId = 42;
        dialogStyle = new UiState.Progress(5);
        cabListener = Result.empty();
        operationListener = new NoOpStateListener();
        progressDialog = new DialogController();
        uploadDisposable = Disposable.empty();
        favoriteEventsDisposable = Disposable.empty();
        uiNetworkExecutor = new Throttle();
        uiMessageExecutor = new Throttle();
        pendingFileDownloadResult = Result.empty();
        localFileHandlersForDummies = new ArrayList<>();
        // An empty list stops here; otherwise DOWNLOAD_TYPE is read and stripped from the intent
        // before the intent is kept for a later share.
        selectionChecker = given -> {
            Intent data = given.first;
            List<FileInfo2> localFiles = given.second;
            if (localFiles.isEmpty()) {
                return;
            }
            DownloadMethod downloadMethod = (DownloadMethod) data.getSerializableExtra("DOWNLOAD_TYPE");
            data.removeExtra("DOWNLOAD_TYPE");
            intentToStart = data;
            handleDownloadType(downloadMethod, localFiles);
        };
        activityCallbacks = new ActivityCallbacks(this);
        fileUriResolver = given -> notifyFilesSaved(given);
        fileUriResolver2 = given -> showSaveFailed(given);
        // Must come before the lines below, which read injected fields such as remoteSession,
        // downloadSettings, localStorage2, builderProvider and analytics.
        AppComponent.from(activity).inject(this);
        appActivity = activity;
        this.deviceInfoService = deviceInfoService;
        fileViewerPresenter = new FileViewerPresenter(activity);
        file = new FileDownloadController(activity, new FileWriteTask(remoteSession, downloadSettings), localStorage2, new CachedFileResolver(localStorage2));
        progressController = createProgressController();
        retryExecutor = new ShareDialogHelper();
        operation = new EditShareLinkDialog(appActivity);
        operationValidator = new FileOperationGuard(activity);
        eventActions = new EventActionDispatcher(analytics, deviceInfoService);
    }

    /**
     * Drops each deleted item from fileCachingManager.
     */
    private void removeItems(List<FileInfo2> items) {
        for (FileInfo2 item : items) {
            fileCachingManager.remove(item);
        }
    }

    /**
     * Error path of the cached-copy chain in dispatchSaveAction; the throwable is ignored and the
     * save-failed message covers the whole list.
     */
    private void notifyDeleteFailed(List<FileInfo2> items, Throwable e) {
        fileUriResolver2.accept(items);
    }

    /**
     * Releases the player model as soon as the item matches any source of its state, even if other
     * sources remain; removeFromUploadQueue differs here.
     */
    private void releaseProgressIfDone(FileInfo2 fileItem) {
        if (hasPendingItem(fileItem)) {
            playerProvider.get().release();
        }
    }

    /**
     * False when the player has no state; each source entry is compared through ItemMatcher with a
     * PathMapper from its provider.
     */
    private boolean hasPendingItem(FileInfo2 fileItem) {
        return playerProvider.get().getState().isPresent() && Stream.of(((MultiplePlaybackState) playerProvider.get().getState().get()).originalSourceInfos)
                .anyMatch(entry -> matchesItem(fileItem, entry));
    }

    /**
     * Enqueues the per-file jobs built by dispatchSaveAction, all reporting to progressController.
     */
    private void startDeleteTask(List<BackgroundJob> jobs, ProgressDisplayViewService service) {
        service.enqueueAllWithCallback(jobs, progressController);
    }

    private void removeFromProgress(List<FileInfo2> items) {
        Stream.of(items).forEach(item -> releaseProgressIfDone(item));
    }

    /**
     * One batch task for a selection that holds a folder; its source folder is the list's
     * getSortOrder result, empty without a list.
     */
    private void startCopyTask(List<FileInfo2> items, String targetPath, DocumentFile targetUri,
            ProgressDisplayViewService service) {
        service.enqueueWithCallback(fileOperations.newBatchTask(items, getCurrentFolder(), targetPath, targetUri, appActivity,
                new UploadSessionFactory(remoteSession, remoteSettings)), progressController);
    }

    /**
     * Releases the player only when removing the items empties its source list. Example: sources a
     * and b, deleting a leaves b, so no release; deleting a and b leaves nothing and releases it.
     */
    private void removeFromUploadQueue(List<FileInfo2> items) {
        Optional<MultiplePlaybackState> state = playerProvider.get().getState();
        if (state.isPresent()) {
            List<Object> remaining = new ArrayList<>(state.get().originalSourceInfos);
            if (remaining.removeIf(entry -> Stream.of(items).anyMatch(item -> matchesItem(item, entry))) && remaining.isEmpty()) {
                playerProvider.get().release();
            }
        }
    }

    /**
     * Disposes the previous check first, then runs the action once the status shows the item is
     * not uploading.
     */
    private void checkNotUploading(FileInfo2 fileItem, Releasable action) {
        uploadDisposable.dispose();
        uploadDisposable = uploadStatusChecker.getFileStatus(fileItem)
                .subscribe(status -> onUploadStatus(action, status),
                        error -> onUploadCheckFailed(error));
    }

    /**
     * Single-file download; dispatchSaveAction calls this only for a one-item list.
     */
    private void startSingleTask(List<FileInfo2> items, String targetPath, DocumentFile targetUri,
            ProgressDisplayViewService service) {
        service.enqueueUpload(items.get(0), targetPath, targetUri, progressController, remoteSession);
    }

    /**
     * The separator stops false prefixes. Example: item path /a/b matches target /a/b and /a/b/c
     * but not /a/bc.
     */
    private boolean isInFolder(String targetPath, FileInfo2 item) {
        return targetPath.equals(item.getPath()) || targetPath.startsWith(item.getPath() + File.separator);
    }

    private Optional<FileInfo2> filterInFolder(String targetPath, List<FileInfo2> items) {
        return Stream.of(items)
                .filter(item -> matchesFolder(targetPath, item))
                .findFirst();
    }

    private boolean isOffline() {
        return !networkChecker.isAvailable();
    }

    /**
     * Dismisses the progress dialog and puts the list into its loading state; every ActionListener
     * callback except onAttach ends here.
     */
    private void refreshCab() {
        resetCab();
        runIfCabPresent(FileListView::showLoading);
    }

    /**
     * Works on the first selected item only; the loaded info is not used, and the editor opens
     * with ClearSelectionTask as listener.
     */
    private void onAdaptShareSettings() {
        List<FileInfo2> selected = getSelectedFiles();
        if (selected.isEmpty()) {
            showNoItemsError();
            return;
        }
        FileInfo2 fileItem = selected.get(0);
        loadShareInfo(fileItem, info -> openShareEditor(fileItem, info), error -> showError(error));
    }

    /**
     * The list's getSortOrder result, or empty when no list is attached.
     */
    private Result<FileInfo2> getCurrentFolder() {
        return cabListener.map(FileListView::getSortOrder).orElseGet(Result::empty);
    }

    /**
     * Stores a COPY clipboard entry for the items, then opens the chooser under code 107;
     * ActivityCallbacks continues through pasteCopy.
     */
    private void onCopy(List<FileInfo2> items) {
        if (items.isEmpty()) {
            showNoItemsError();
        } else if (isOffline()) {
            showNoAccessError();
        } else {
            clipboard.write(new RemoteTargetOperationsParams(app.remote.operation.FileAction.COPY, SourceType.NOT_DEFINED, "/", items));
            Intent intent = RemoteChooserActivity.createCopyIntent(appActivity, items);
            appActivity.startActivityForResult(intent, 107);
        }
    }

    /**
     * Shows the progress dialog, runs createFolder on an io thread, then looks up the item's share
     * info; both callbacks run on the main thread, and offline it only shows the access error.
     */
    private void loadShareInfo(FileInfo2 fileItem, ValueConsumer<RemoteFileItem> onLoaded, ValueConsumer<Throwable> onFailed) {
        if (isOffline()) {
            showNoAccessError();
        } else {
            showCabState(FileAction.DEFAULT);
            ((Single<Long>) remoteStorage.createFolder(fileItem)).flatMap(id -> loadShareInfoFor(fileItem, id))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(info -> onShareInfoLoaded(onLoaded, info),
                            error -> onShareInfoFailed(onFailed, error));
        }
    }

    /**
     * Returns null, not an empty list, when the clipboard is empty or holds the other action type,
     * and the paste methods stop on null. Example: after onCopy, asking for MOVE gives null.
     */
    private List<FileInfo2> getClipboardItems(app.remote.operation.FileAction type) {
        RemoteTargetOperationsParams params = (RemoteTargetOperationsParams) clipboard.peek();
        if (params != null && params.getType().equals(type)) {
            return params.getFileInfos();
        }
        return null;
    }

    /**
     * A null method returns silently. DOWNLOAD_BY_EVMELIX opens the tree picker under code 42, and
     * DOWNLOAD_BY_EXTERNAL_APP downloads only the first item and shares it through intentToStart.
     */
    private void handleDownloadType(DownloadMethod downloadMethod, List<FileInfo2> items) {
        if (downloadMethod == null) {
            return;
        }
        if (items.size() == 0) {
            showNoItemsError();
            return;
        }
        switch (downloadMethod) {
            case DOWNLOAD_BY_EVMELIX:
                openDocumentTree(42);
                break;
            case DOWNLOAD_BY_EXTERNAL_APP: {
                FileInfo2 fileItem = items.get(0);
                file.download(fileItem, downloaded -> openDownloadedFile(downloaded));
                break;
            }
            default:
                Log2.info(FileActionController.class.getSimpleName(), "Unhandled case: " + downloadMethod);
                break;
        }
    }

    /**
     * Routed through uiNetworkExecutor, its own Throttle, apart from the one used for sharing.
     */
    private void onDownload(List<FileInfo2> items) {
        uiNetworkExecutor.run(() -> requestSavePermission(items));
    }

    /**
     * Each check is separate, so one event passes through every branch whose type it matches.
     */
    private void onFavoriteEvent(FileEvent event) {
        if (event instanceof FileEvent.ChangedFilesEvent) {
            refreshCabIfSelected();
            operationListener.onStopped(ActionType.FAVORITE);
        }
        if (event instanceof FileEvent.ProgressEvent) {
            int count = ((FileEvent.ProgressEvent) event).getCount();
            RequestBuilder builder = builderProvider.getMessageFactory().getBuilder();
            String format = appActivity.getResources().getString(R.string.files_made_offline_available);
            builder.text(String.format(format, count)).context(appActivity).show();
        }
        if (event instanceof FileEvent.ErrorEvent) {
            resetCab();
        }
    }

    private void clearIfInFolder(List<FileInfo2> items) {
        // When the folder being shown lies inside one of the items, the navigation state, which
        // keeps the last folder across a restart, is reset, so the app does not return to a path
        // that is going away.
        if (filterInFolder(currentFolderProvider.getCurrentPath(), items).isPresent()) {
            navigationState.reset();
        }
    }

    /**
     * Asks for SAVE_FILES; a passing result leads through refreshCurrentList and refreshList to
     * the tree picker under code 105.
     */
    private void onDownloadFolder() {
        permissionsController.requestPermission(Permission.SAVE_FILES, new PermissionRequestListener());
    }

    /**
     * Returns true for each action handled here and false for any other type; INFO also notifies
     * operationListener that it started.
     */
    private boolean performAction(ActionType actionType, List<FileInfo2> items) {
        switch (actionType) {
            case DOWNLOAD:
                onDownload(items);
                return true;
            case DOWNLOAD_FOLDER:
                onDownloadFolder();
                return true;
            case FAVORITE:
            case REMOVE_FROM_FAVORITE:
                onToggleFavorite(items);
                return true;
            case SOCIAL_SHARE:
            case REMOVE_SOCIAL_SHARE:
                onShare(items);
                return true;
            case DELETE:
                onDelete(items);
                return true;
            case MOVE:
                onMove(items);
                return true;
            case COPY_FILE:
            case COPY:
                onCopy(items);
                return true;
            case RENAME:
                onRename(items);
                return true;
            case OPEN_WITH:
                openWith(items);
                return true;
            case SEND_FILE_TO:
                sendTo();
                return true;
            case INFO:
                showInfo(items);
                operationListener.onStarted(ActionType.INFO);
                return true;
            case ADAPT_SHARE_SETTINGS:
                onAdaptShareSettings();
                return true;
            case SIMULATE_TOKEN_EXPIRED:
                simulateTokenExpired();
                return true;
            default:
                return false;
        }
    }

    private void pickDownloadFolder() {
        openDocumentTree(105);
    }

    private boolean containsFolder(List<FileInfo2> items) {
        return Stream.of(items).anyMatch(FileInfo2::isFolder);
    }

    private void closeShareEditor() {
        operation.dismissDialog();
    }

    /**
     * Nothing happens for an empty list. Otherwise the progress dialog is shown, and when
     * favoritesToggler accepts the items the toggle waits for the consent dialog.
     */
    private void onToggleFavorite(List<FileInfo2> items) {
        if (!items.isEmpty()) {
            showCabState(FileAction.DEFAULT);
            if (favoritesToggler.accepts(items)) {
                showFavoriteConsent(() -> toggleFavorites(items));
            } else {
                favoritesToggler.process(items);
            }
        }
    }

    /**
     * The items RenmeBexRemover passes on go to startMove.
     */
    private void onMove(List<FileInfo2> items) {
        // R.string.move is passed through as the dialog's title.
        new RenmeBexRemover(appActivity, dialogGate, renmeBexFilter, given -> startMove(given), R.string.move).confirmAndRemove(items);
    }

    /**
     * Only an activity implementing FileInfoHost can show info, and only the first item is shown.
     */
    private void showInfo(List<FileInfo2> items) {
        if (appActivity instanceof FileInfoHost && !items.isEmpty()) {
            ((FileInfoHost) appActivity).showFileInfo(items.get(0));
        }
    }

    private void onRename(List<FileInfo2> items) {
        new RenmeBexRemover(appActivity, dialogGate, renmeBexFilter, given -> startRename(given), R.string.rename).confirmAndRemove(items);
    }

    /**
     * Stores a MOVE clipboard entry, then opens the move chooser under code 106 for the first item
     * after the upload check. operationListener hears MOVE started even when the list is empty or
     * the device is offline.
     */
    private void startMove(List<FileInfo2> items) {
        if (items.isEmpty()) {
            showNoItemsError();
        } else if (isOffline()) {
            showNoAccessError();
        } else {
            clipboard.write(new RemoteTargetOperationsParams(app.remote.operation.FileAction.MOVE, SourceType.NOT_DEFINED, "/", items));
            FileInfo2 fileItem = items.get(0);
            checkNotUploading(fileItem, () -> openMoveChooser(fileItem));
        }
        operationListener.onStarted(ActionType.MOVE);
    }

    private boolean isConnectionError(Throwable error) {
        return new ConnectionProblemPredicate().satisfied(error);
    }

    /**
     * Opens only when exactly one item is given; any other count is logged.
     */
    private void openWith(List<FileInfo2> items) {
        if (items.size() == 1) {
            fileViewerPresenter.queueFileOpen(items.get(0));
        } else {
            Log2.info(getClass().getSimpleName(), "onOpenWithBtnClicked method must be called when selected only 1 file");
        }
    }

    /**
     * Folders never count as offline files, even when offlineAvailability accepts them.
     */
    private boolean isOfflineFile(FileInfo2 fileItem) {
        return offlineAvailability.accepts(fileItem) && !fileItem.isFolder();
    }

    /**
     * clearIfInFolder runs before the empty check; an empty list matches no folder and leaves
     * navigation alone.
     */
    private void startRename(List<FileInfo2> items) {
        if (isOffline()) {
            showNoAccessError();
            return;
        }
        clearIfInFolder(items);
        if (items.isEmpty()) {
            showNoItemsError();
            return;
        }
        FileInfo2 fileItem = items.get(0);
        checkNotUploading(fileItem, () -> showRenameDialog(fileItem));
    }

    /**
     * A null file or a missing file on disk both count as not cached.
     */
    private boolean isNotCached(FileInfo2 fileItem) {
        File cached = localFileCache.getOrCreateFile(fileItem, false);
        return cached == null || !cached.exists();
    }

    /**
     * Reads the current selection rather than an argument; exactly one item is required.
     */
    private void sendTo() {
        List<FileInfo2> selected = getSelectedFiles();
        if (selected.size() == 1) {
            fileViewerPresenter.dispatchFileOpen(selected.get(0), FileOperation.SEND_TO);
        } else {
            Log2.info(getClass().getSimpleName(), "onSendToBtnClicked method must be called when selected only 1 file");
        }
    }

    /**
     * Package static accessors through which ActivityCallbacks reads and changes private state and
     * calls private steps.
     */
    static ErrorReportListener progressControllerOf(FileActionController controller) {
        return controller.progressController;
    }

    static ShareSheet bottomSheetOf(FileActionController controller) {
        return controller.bottomSheet;
    }

    static List<FileInfo2> filesToDownloadOf(FileActionController controller) {
        return controller.localFileHandlersForDummies;
    }

    static Result<RemoteFileItem> pendingShareInfoOf(FileActionController controller) {
        return controller.pendingFileDownloadResult;
    }

    static void setBottomSheet(FileActionController controller, ShareSheet bottomSheet) {
        controller.bottomSheet = bottomSheet;
    }

    static void setFilesToDownload(FileActionController controller, List<FileInfo2> items) {
        controller.localFileHandlersForDummies = items;
    }

    static void setVisible(FileActionController controller, boolean visible) {
        controller.isVisible = visible;
    }

    static TaskListener taskListenerOf(FileActionController controller) {
        return controller.createTaskListener();
    }

    static void deleteDocumentsOf(FileActionController controller, List<DocumentFile> documents) {
        controller.deleteDocuments(documents);
    }

    static void clearIfInFolderOf(FileActionController controller, List<FileInfo2> items) {
        controller.clearIfInFolder(items);
    }

    static void closeShareEditorOf(FileActionController controller) {
        controller.closeShareEditor();
    }

    static void handleDownloadTypeOf(FileActionController controller, DownloadMethod downloadMethod, List<FileInfo2> items) {
        controller.handleDownloadType(downloadMethod, items);
    }

    static void pasteCopyOf(FileActionController controller, SourceType sourceType) {
        controller.pasteCopy(sourceType);
    }

    static void pasteMoveOf(FileActionController controller, SourceType sourceType) {
        controller.pasteMove(sourceType);
    }

    static void dispatchSaveActionOf(FileActionController controller, List<FileInfo2> items, String path, DocumentFile target) {
        controller.dispatchSaveAction(items, path, target);
    }

    static void removeFromProgressOf(FileActionController controller, List<FileInfo2> items) {
        controller.removeFromProgress(items);
    }

    static void removeFromUploadQueueOf(FileActionController controller, List<FileInfo2> items) {
        controller.removeFromUploadQueue(items);
    }

    /**
     * Shares only the first item.
     */
    private void onShare(List<FileInfo2> items) {
        if (items.isEmpty()) {
            showNoItemsError();
            return;
        }
        shareFile(items.get(0));
    }

    /**
     * Clears player state, cache entries and task state for the deleted items, refreshes, and
     * gives the list the deleted items. deleteItems calls this after the remote delete, whether it
     * completed or failed.
     */
    private void onItemsDeleted(List<FileInfo2> items) {
        removeFromProgress(items);
        removeFromUploadQueue(items);
        removeItems(items);
        fileTransfer.deleteFiles(deleteOperationFactory, items, createTaskListener());
        refreshCabIfSelected();
        runIfCabPresent(listView -> listView.setItems(items));
        operationListener.onStopped(ActionType.DELETE);
    }

    private boolean matchesItem(FileInfo2 fileItem, Object entry) {
        return ItemMatcher.matches(entry, pathMapperProvider.get(), fileItem);
    }

    /**
     * The request code tells which flow picked the tree: 42 for DOWNLOAD_BY_EVMELIX, 105 for a
     * folder download. Without an activity for the intent, a warning is logged and nothing else
     * happens.
     */
    private void openDocumentTree(int requestCode) {
        try {
            appActivity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), requestCode);
        } catch (ActivityNotFoundException e) {
            Log2.warnWithException(getClass().getSimpleName(), e);
        }
    }

    /**
     * An uploading file shows a message and drops the action; any other status runs it.
     */
    private void onUploadStatus(Releasable action, FileStatusProvider.FileStatus status) {
        if (status == FileStatusProvider.FileStatus.FILE_IS_UPLOADING) {
            showMessage(appActivity.getString(R.string.file_is_uploading_error));
        } else {
            action.release();
        }
    }

    /**
     * Copies the cached file into a new document in the tree, opened in "wa" mode. A null created
     * file throws; a byte count different from the cache file's length throws IOException before
     * the media scan.
     */
    private void copyToDocument(FileInfo2 fileItem, DocumentFile target, ContentResolver resolver) throws IOException {
        File source = localFileCache.getCacheFile(fileItem);
        String name = fileItem.getDisplayName();
        DocumentFile created = target.createFile(FilePathHelper.getMimeType(name), name);
        if (created == null) {
            throw new NullPointerException("Failed to create destination file");
        }
        try (OutputStream output = resolver.openOutputStream(created.getUri(), "wa");
             InputStream input = resolver.openInputStream(Uri.fromFile(source))) {
            if (FileUtils.copyBetweenStreams(input, output) != source.length()) {
                throw new IOException("Failed to copy file");
            }
            scanIfMedia(fileItem, new File(created.getUri().toString()));
        }
    }

    private void onUploadCheckFailed(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
        showError(error);
    }

    /**
     * Scans only images and videos whose target path is outside the app directory.
     */
    private void scanIfMedia(FileInfo2 fileItem, File target) {
        if (!target.getAbsolutePath().startsWith(storagePaths.getAppDirectory())
                && (fileTypeChecker.isImage(fileItem) || fileTypeChecker.isVideo(fileItem))) {
            new MediaScanRequest(appActivity.getApplicationContext(), target);
        }
    }

    private boolean matchesFolder(String targetPath, FileInfo2 item) {
        return isInFolder(targetPath, item);
    }

    /**
     * Does nothing when no intent was kept or the download gave no file.
     */
    private void openDownloadedFile(File downloaded) {
        Intent intent = intentToStart;
        if (intent != null && downloaded != null) {
            FilePathHelper.shareFile(appActivity, intent, downloaded);
            runIfCabPresent(FileListView::hideLoading);
        }
    }

    /**
     * Runs the shared UI refresh before the caller's error handler.
     */
    private void onShareInfoFailed(ValueConsumer<Throwable> onFailed, Throwable error) {
        refreshCabIfSelected();
        onFailed.accept(error);
    }

    /**
     * The id from createFolder is not used; it only makes the lookup wait for that call to
     * succeed.
     */
    private SingleSource<RemoteFileItem> loadShareInfoFor(FileInfo2 fileItem, Long id) {
        return shareInfoRepository.loadByItem(fileItem);
    }

    /**
     * Dismisses the progress dialog and keeps the info as pending before the caller's handler
     * runs, so a dialog not shown while hidden can appear in ActivityCallbacks.onStart.
     */
    private void onShareInfoLoaded(ValueConsumer<RemoteFileItem> onLoaded, RemoteFileItem info) {
        resetCab();
        pendingFileDownloadResult = Result.of(info);
        onLoaded.accept(info);
    }

    /**
     * One item uses its name as title; more use a count template. Example: three items of 1, 2 and
     * 3 MB give a count of 3 and a formatted 6 MB total. The notification is skipped for a
     * finishing or destroyed activity.
     */
    private void notifyFilesSaved(List<FileInfo2> items) {
        String message = items.size() == 1 ? appActivity.getString(R.string.file_copied_from_cache) : appActivity.getString(R.string.files_copied_from_cache, items.size());
        String title = items.size() == 1 ? items.get(0).getName() : appActivity.getString(R.string.success_multiple_copy_template, items.size());
        String text = FileSizeFormatter.format(Stream.of(items).mapToLong(FileInfo2::getSize).sum(), appActivity);
        if (!appActivity.isFinishing() && !appActivity.isDestroyed()) {
            Notification notification = progressNotificationService.getCompatSession()
                    .setContentIntent(new PendingIntentFactory(appActivity).openApp())
                    .setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .build();
            progressNotificationService.notify(notification, IdGenerator.nextId());
        }
        showMessage(message);
    }

    private void showSaveFailed(List<FileInfo2> items) {
        showMessage(items.size() == 1 ? appActivity.getString(R.string.cant_download_file_to_selected_location) : appActivity.getString(R.string.cant_download_files_to_selected_location));
    }

    /**
     * The loaded info is not passed on; only the item reaches the editor.
     */
    private void openShareEditor(FileInfo2 fileItem, RemoteFileItem info) {
        editShareLink(fileItem, new ClearSelectionTask(this));
    }

    private boolean shouldDownloadAsJobs(List<FileInfo2> items) {
        // File jobs are used only when there are two or more items, none is a folder, and they
        // are either none offline-file or all offline-available.
        if (Stream.of(items).noneMatch(FileInfo2::isFolder) && items.size() > 1) {
            // Example: two files both accepted by offlineAvailability make hasNoOfflineFiles false
            // but allMatch true, so jobs are used; two files none accepts also use jobs.
            return hasNoOfflineFiles(items) || Stream.of(items).allMatch(offlineAvailability::accepts);
        }
        return false;
    }

    /**
     * A passing permission result continues in openSelection through FileListPermissionListener.
     */
    private void requestSavePermission(List<FileInfo2> items) {
        permissionsController.requestPermission(Permission.SAVE_FILES, new FileListPermissionListener(items));
    }

    /**
     * Positive dismisses the dialog and runs the action; negative dismisses it and closes the
     * progress dialog onToggleFavorite opened. Checking the box stores the favorite hint as
     * disabled.
     */
    private void showFavoriteConsent(Releasable action) {
        new ConsentDialogPresenter(appActivity, new ConsentDialogPresenter.ConsentCallbacks() {
            @Override
            public void onPositive(DialogBuilder dialog) {
                dialog.dismiss();
                eventActions.start();
                action.release();
            }

            @Override
            public void onCheckChanged(boolean checked) {
                if (checked) {
                    eventActions.stop();
                }
                preferenceFacade.setFavoriteHintEnabled(!checked);
            }

            @Override
            public void onNegative(DialogBuilder dialog) {
                dialog.dismiss();
                eventActions.cancel();
                resetCab();
            }
        }).show();
    }

    /**
     * The list argument is unused; this only opens the tree picker for code 105.
     */
    private void refreshList(FileListView fileListView) {
        pickDownloadFolder();
    }

    /**
     * Needs the COPY entry stored by onCopy; it is rewritten with the chosen SourceType before the
     * target screen opens under code 11.
     */
    private void pasteCopy(SourceType sourceType) {
        app.remote.operation.FileAction type = app.remote.operation.FileAction.COPY;
        List<FileInfo2> items = getClipboardItems(type);
        if (items == null) {
            return;
        }
        fileTransfer.loadItems(copyOperationFactory, items);
        clipboard.write(new RemoteTargetOperationsParams(type, sourceType, "/", items));
        Intent intent = RemoteTargetOperationsActivity.createIntent(appActivity);
        appActivity.startActivityForResult(intent, 11);
    }

    private void toggleFavorites(List<FileInfo2> items) {
        favoritesToggler.process(items);
    }

    private void openMoveChooser(FileInfo2 fileItem) {
        BaseSpyableActivity activity = appActivity;
        activity.startActivityForResult(RemoteChooserActivity.createMoveIntent(activity, Collections.singletonList(fileItem)), 106);
    }

    /**
     * The sheet reports its choice through selectionChecker; ActivityCallbacks.onStop dismisses
     * it.
     */
    private void showDownloadOptions(List<FileInfo2> items) {
        String title = appActivity.getString(R.string.download_dialog_title);
        bottomSheet = new ShareSheet(appActivity, fileTypeChecker, title, items, selectionChecker);
        bottomSheet.show(appActivity.getSupportFragmentManager(), "bottomSheetDialogFragment");
    }

    /**
     * An unchanged name does nothing. The task manager is both the rename target and the delegate
     * of the rename listener.
     */
    private void rename(FileInfo2 fileItem, String newName) {
        if (!fileItem.getName().equals(newName)) {
            releaseProgressIfDone(fileItem);
            TaskManager taskManager = fileTransfer;
            taskManager.copyFile(appActivity, fileItem, newName, createRenameListener(fileItem, taskManager));
        }
    }

    /**
     * Zero or one item that is not a folder goes to the method sheet, shown only while visible;
     * several items or one folder go straight to the tree picker under code 42. Example: two files
     * skip the sheet.
     */
    private void openListItems(List<FileInfo2> items) {
        this.localFileHandlersForDummies = items;
        if (items.size() <= 1 && !isSingleFolder(items)) {
            if (isVisible) {
                showDownloadOptions(items);
            }
        } else {
            handleDownloadType(DownloadMethod.DOWNLOAD_BY_EVMELIX, items);
        }
    }

    /**
     * The rename runs through renameGate.
     */
    private void onNameEntered(FileInfo2 fileItem, String newName) {
        renameGate.run(() -> rename(fileItem, newName));
    }

    private void editShareLink(FileInfo2 fileItem, ShareLinkEditListener listener) {
        operation.showEditShareLink(fileItem, listener);
    }

    private void showRenameDialog(FileInfo2 fileItem) {
        new RenameItemPresenter(appActivity, deviceInfoService, fileItem, newName -> onNameEntered(fileItem, (String) newName)).show();
    }

    /**
     * True when no non-folder item is accepted by offlineAvailability.
     */
    private boolean hasNoOfflineFiles(List<FileInfo2> items) {
        return Stream.of(items).noneMatch(this::isOfflineFile);
    }

    /**
     * Resets navigation because the guard's confirmation may come later.
     */
    private void performConfirmedAction(ActionType actionType, List<FileInfo2> items) {
        navigationState.reset();
        performAction(actionType, items);
    }

    /**
     * Formats the error through errorFormat and passes the message and error to the navigator.
     */
    private void showError(Throwable error) {
        ErrorMessage message = builderProvider.getMessageFactory().getBuilder()
                .text(errorFormat.format(error))
                .style(UiState.IDLE)
                .context(appActivity);
        builderProvider.getNavigator().navigate(message, error);
    }

    /**
     * True when every item has a cached file, including for an empty list. openSelection lets an
     * offline device go on only then, and dispatchSaveAction copies straight from the cache only
     * then.
     */
    private boolean hasRestrictedItems(List<FileInfo2> items) {
        return !Stream.of(items).anyMatch(this::isNotCached);
    }

    private void logError(Throwable error) {
        Log2.errorWithException(getClass().getSimpleName(), error);
    }

    private boolean isSingleFolder(List<FileInfo2> items) {
        return items.size() == 1 && items.get(0) != null && items.get(0).isFolder();
    }

    private void confirmDelete(List<FileInfo2> items) {
        deleteItems(items);
    }

    /**
     * Shows an alert when any item is restricted; the menu is still built.
     */
    private void checkRestrictedAndShow(List<FileInfo2> items) {
        if (Stream.of(items).anyMatch(this::isRestricted)) {
            showMessageIfActive(R.string.clipboard_files_are_processing_alert_message);
        }
    }

    private ErrorReportListener createProgressController() {
        return new ErrorReportListener(builderProvider.getMessageFactory());
    }

    private boolean isRestricted(FileInfo2 fileItem) {
        return restrictionPolicy.test(fileItem);
    }

    /**
     * Needs the MOVE entry stored by startMove; it is rewritten with the chosen SourceType before
     * the target screen opens under code 10.
     */
    private void pasteMove(SourceType sourceType) {
        app.remote.operation.FileAction type = app.remote.operation.FileAction.MOVE;
        List<FileInfo2> items = getClipboardItems(type);
        if (items == null) {
            return;
        }
        fileTransfer.fetchItems(moveOperationFactory, items);
        clipboard.write(new RemoteTargetOperationsParams(type, sourceType, "/", items));
        Intent intent = RemoteTargetOperationsActivity.createIntent(appActivity);
        appActivity.startActivityForResult(intent, 10);
    }

    /**
     * Dismisses the progress dialog before forwarding, and replaces the message for connection
     * errors with connectionErrorMessage.
     */
    private TaskListener createRenameListener(FileInfo2 fileItem, TaskListener delegate) {
        return new CompositeListener(delegate) {
            @Override
            public void onTaskFailed(Task task, String message, Throwable error) {
                resetCab();
                super.onTaskFailed(task, isConnectionError(error) ? connectionErrorMessage() : message, error);
            }

            @Override
            public void onTaskMessage(Task task, String message) {
                resetCab();
                super.onTaskMessage(task, message);
            }
        };
    }

    private void hideCabLoading() {
        runIfCabPresent(FileListView::hideLoading);
    }

    private void showNoAccessError() {
        builderProvider.getMessageFactory().getBuilder()
                .text(appActivity.getString(R.string.offline_mode_msg_online_operation_offline))
                .context(appActivity)
                .show();
    }

    /**
     * Same wrapping as the rename listener, but delegating to the task manager's internal
     * listener; needs fileTransfer set.
     */
    private TaskListener createTaskListener() {
        return new CompositeListener(fileTransfer.getInternalListener()) {
            @Override
            public void onTaskFailed(Task task, String message, Throwable error) {
                resetCab();
                super.onTaskFailed(task, isConnectionError(error) ? connectionErrorMessage() : message, error);
            }

            @Override
            public void onTaskMessage(Task task, String message) {
                resetCab();
                super.onTaskMessage(task, message);
            }
        };
    }

    private void fetchInfoAndShow(FileInfo2 fileItem) {
        loadShareInfo(fileItem, info -> showShareDialog(info), error -> showError(error));
    }

    /**
     * Joins the access-denied and write-permission strings with one space.
     */
    private String connectionErrorMessage() {
        return String.format("%s %s", appActivity.getString(R.string.access_denied), appActivity.getString(R.string.write_permission_msg));
    }

    private FileInfo2 copyAndReturn(DocumentFile target, FileInfo2 fileItem) throws IOException {
        copyToDocument(fileItem, target, appActivity.getContentResolver());
        return fileItem;
    }

    private void deleteDocuments(List<DocumentFile> documents) {
        for (DocumentFile document : documents) {
            document.delete();
        }
    }

    /**
     * Skipped once the activity is finishing or destroyed.
     */
    void showMessage(String message) {
        if (!appActivity.isFinishing() && !appActivity.isDestroyed()) {
            builderProvider.getMessageFactory().getBuilder()
                    .text(message)
                    .context(appActivity)
                    .show();
        }
    }

    /**
     * Navigation is reset before the remote delete when the shown folder is inside the items;
     * onItemsDeleted runs on completion and on error.
     */
    private void deleteItems(List<FileInfo2> items) {
        Releasable onDeleted = () -> onItemsDeleted(items);
        clearIfInFolder(items);
        deleteRemote(items, onDeleted, error -> onDeleted.release());
    }

    /**
     * Stores an invalid access token and tells the user.
     */
    private void simulateTokenExpired() {
        authTokenStorage.setAccessToken("InvalidToken");
        builderProvider.getMessageFactory().getBuilder()
                .textRes(R.string.access_token_invalidated)
                .context(appActivity)
                .show();
    }

    private void onFilesCopied(List<FileInfo2> items) {
        fileUriResolver.accept(items);
    }

    private void dispatchSaveAction(List<FileInfo2> items, String targetPath, DocumentFile targetUri) {
        // Order matters. All-cached items are copied straight from the cache into the document
        // tree. Batches of files then become jobs, any selection with a folder becomes one batch
        // task, and a single file becomes a single upload.
        if (hasRestrictedItems(items)) {
            // Copies run one by one on an io thread and are collected into one list. Any failure
            // ends the chain with the save-failed message, and files copied before it stay in the
            // tree.
            Observable.fromIterable(items).map(item -> copyAndReturn(targetUri, item))
                    .collect(ArrayList<FileInfo2>::new, ArrayList::add)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(copied -> onFilesCopied(copied),
                            error -> notifyDeleteFailed(items, error));
        } else if (shouldDownloadAsJobs(items)) {
            List<BackgroundJob> jobs = Stream.of(fileOperations.newTasks(items, targetUri, remoteSession)).toList();
            // The service arrives asynchronously from taskRunner, so the jobs are enqueued when it
            // is supplied.
            taskRunner.withService(service -> startDeleteTask(jobs, (ProgressDisplayViewService) service));
        } else if (containsFolder(items)) {
            taskRunner.withService(service -> startCopyTask(items, targetPath, targetUri, (ProgressDisplayViewService) service));
        } else if (items.size() == 1) {
            taskRunner.withService(service -> startSingleTask(items, targetPath, targetUri, (ProgressDisplayViewService) service));
        }
    }

    /**
     * When no list is attached the action is skipped and only a debug line is logged.
     */
    protected void runIfCabPresent(ValueConsumer<FileListView> action) {
        if (cabListener.isPresent()) {
            action.accept(cabListener.get());
        } else {
            Log2.debug("BaseCABController", "executeActionIfCabControllerIsPresent - cabControllerListener is absent");
        }
    }

    void resetCab() {
        progressDialog.dismiss();
    }

    void showCabState(FileAction action) {
        progressDialog.show(appActivity, action);
    }

    /**
     * Hides the list's loading state only while something is still selected.
     */
    void refreshCabIfSelected() {
        resetCab();
        if (!getSelectedFiles().isEmpty()) {
            runIfCabPresent(FileListView::hideLoading);
        }
    }

    /**
     * One item gets a folder, web-page or file menu; several get a selection menu given the folder
     * count; an empty list gets the default. Restricted items trigger an alert first.
     */
    public ScreenDependencies createActionMenu(List<FileInfo2> list, int itemCount) {
        checkRestrictedAndShow(list);
        if (list.size() == 1) {
            FileInfo2 fileItem = list.get(0);
            if (fileItem.isFolder()) {
                EncryptedHiddenCacheFilter encryptedHiddenCacheFilter = new EncryptedHiddenCacheFilter();
                return MenuModel.createFolderActions(fileItem, itemCount, restrictionPolicy, accountCapabilities, offlineAvailability, encryptedHiddenCacheFilter);
            } else if (fileTypeChecker.isWebPageContent(fileItem)) {
                return MenuModel.createBrowserMenu(fileItem, itemCount, remoteFileService, restrictionPolicy);
            } else {
                return MenuModel.createFileActions(fileItem, itemCount, remoteFileService, restrictionPolicy);
            }
        } else if (list.size() > 1) {

            int folders = 0;
            for (FileInfo2 item : list) {
                if (item.isFolder()) {
                    folders++;
                }
            }
            return MenuModel.createSelectionMenu(list, folders, itemCount, remoteFileService, restrictionPolicy, accountCapabilities, offlineAvailability);

        } else {
            return MenuModel.createDefault();
        }
    }

    /**
     * Runs the stop steps itself before unregistering, so stopping happens even if the activity
     * sends no further onStop.
     */
    public void pauseLifecycle() {
        activityCallbacks.onStop();
        appActivity.removeLifecycleListener(activityCallbacks);
    }

    /**
     * No-op when attachPresenter never ran.
     */
    public void detachPresenter() {
        TaskManager taskManager = fileTransfer;
        if (taskManager != null) {
            taskManager.removeObserver(this);
        }
    }

    /**
     * Checks offline, then empty. A list the guard reports as holding a restricted item is deleted
     * at once without the dialog or a started notice.
     */
    void deleteSelection(List<FileInfo2> list) {
        if (isOffline()) {
            showNoAccessError();
            return;
        }
        if (list.isEmpty()) {
            showNoItemsError();
            return;
        }
        FileOperationGuard guard = this.operationValidator;
        ActionType actionType = ActionType.DELETE;
        if (guard.containsRestrictedItem(actionType, list)) {
            deleteItems(list);
            return;
        }
        showDeleteDialog(list);
        operationListener.onStarted(actionType);
    }

    /**
     * Ends the subscription made by subscribeActions.
     */
    public void cancelUpdates() {
        favoriteEventsDisposable.dispose();
    }

    /**
     * Returns a new empty list when no list view is attached.
     */
    protected List<FileInfo2> getSelectedFiles() {
        List<FileInfo2> items = new ArrayList<>();
        if (cabListener.isPresent()) {
            items = cabListener.get().getItems2();
        } else {
            Log2.debug("BaseCABController", "getSelectedFiles - cabControllerListener is absent");
        }
        return items;
    }

    protected void refreshCurrentList() {
        runIfCabPresent(this::refreshList);
    }

    /**
     * Offline, only items with cached files may go on; an empty list shows an error.
     */
    protected void openSelection(List<FileInfo2> list) {
        if (isOffline() && !hasRestrictedItems(list)) {
            showNoAccessError();
            return;
        }
        if (list.isEmpty()) {
            showNoItemsError();
            return;
        }
        openListItems(list);
    }

    protected final void showPermissionSettingsPrompt() {
        builderProvider.getMessageFactory().getBuilder()
                .text(appActivity.getString(R.string.need_storage_permissions_downloading))
                .style(dialogStyle)
                .button(appActivity.getString(R.string.settings), new AppSettingsOpener(appActivity))
                .context(appActivity)
                .show();
    }

    /**
     * The items RenmeBexRemover passes on go to deleteSelection.
     */
    void onDelete(List<FileInfo2> list) {
        new RenmeBexRemover(
                appActivity,
                dialogGate,
                renmeBexFilter,
                given -> deleteSelection(given),
                R.string.delete_action_title).confirmAndRemove(list);
    }

    /**
     * Uses the current selection from the attached list.
     */
    public boolean performActionFromMenu(BackupEvent backupEvent) {
        return performActionWithGuard(backupEvent.getActionType(), getSelectedFiles());
    }

    public boolean performActionWithGuard(ActionType actionType, List<FileInfo2> list) {
        // When the guard takes over confirmation, it runs performConfirmedAction later and this
        // returns false. Otherwise the action runs now.
        if (!operationValidator.checkAndConfirm(actionType, list, () -> performConfirmedAction(actionType, list))) {
            return performAction(actionType, list);
        }
        return false;
    }

    @Override
    public void onStatus(String status, boolean error) {
        refreshCab();
    }

    /**
     * Shows the progress dialog for the task's resolved operation and stops the list's loading
     * state.
     */
    @Override
    public void onAttach(Task task) {
        showCabState(new OperationTypeResolver().resolveOperation(task));
        runIfCabPresent(FileListView::hideLoading);
    }

    @Override
    public void onStart() {
        refreshCab();
    }

    @Override
    public void onFinish() {
        refreshCab();
    }

    /**
     * Registers the callbacks, then calls onStart directly so visibility, the pending share dialog
     * and the progress listener are set up at once.
     */
    public void resumeLifecycle() {
        appActivity.addLifecycleListener(activityCallbacks);
        activityCallbacks.onStart();
    }

    @Override
    public void onMessage(String message) {
        refreshCab();
    }

    public void attachPresenter() {
        // The task manager is created lazily and this controller registers as its observer. detachPresenter
        // removes it.
        if (fileTransfer == null) {
            fileTransfer = TaskManager.getInstance();
        }
        fileTransfer.addObserver(this);
    }

    @Override
    public void onError(String error) {
        refreshCab();
    }

    /**
     * Disposes any earlier subscription first, so only one stream of favorite events is handled.
     */
    public void subscribeActions() {
        favoriteEventsDisposable.dispose();
        favoriteEventsDisposable = ((Observable<FileEvent>) remoteFileService.getAllItems()).subscribe(
                given -> onFavoriteEvent(given),
                given -> logError(given));
    }

    /**
     * A null view clears the listener.
     */
    public void setCabListener(FileListView fileListView) {
        cabListener = fileListView != null ? Result.of(fileListView) : Result.empty();
    }

    public void setOperationListener(StateListener stateListener) {
        this.operationListener = stateListener;
    }

    /**
     * Confirming deletes the items; the other action does nothing.
     */
    protected void showDeleteDialog(List<FileInfo2> items) {
        new ActionSheetDialog(
                appActivity,
                deviceInfoService,
                items,
                dialogGate,
                () -> confirmDelete(items),
                EmptyListener.INSTANCE).show();
    }

    protected void showNoItemsError() {
        builderProvider.getMessageFactory().getBuilder()
                .text(appActivity.getString(R.string.multiple_selection_empty))
                .style(dialogStyle)
                .context(appActivity)
                .show();
    }

    void showMessageIfActive(int messageResId) {
        if (!appActivity.isFinishing() && !appActivity.isDestroyed()) {
            builderProvider.getMessageFactory().getBuilder()
                    .text(appActivity.getString(messageResId))
                    .style(UiState.IDLE)
                    .context(appActivity)
                    .show();
        }
    }

    /**
     * Routed through uiMessageExecutor, separate from the download throttle.
     */
    public void shareFile(FileInfo2 fileItem) {
        uiMessageExecutor.run(() -> fetchInfoAndShow(fileItem));
    }

    /**
     * While hidden this does nothing and the info stays pending for ActivityCallbacks.onStart;
     * once shown it is cleared.
     */
    public void showShareDialog(RemoteFileItem remoteFileItem) {
        if (isVisible) {
            retryExecutor.share(appActivity, remoteFileItem, () -> hideCabLoading());
            pendingFileDownloadResult = Result.empty();
        }
    }

    /**
     * Runs the remote delete through FlowableIoMainTransformer; completion releases the given
     * action and errors go to the consumer.
     */
    void deleteRemote(List<FileInfo2> list, Releasable componentView, ValueConsumer<Throwable> vtw) {
        Completable completable = remoteDeleter.fetchChanges(list).compose(new FlowableIoMainTransformer());
        completable.subscribe(componentView::release, given -> vtw.accept(given));
    }

    /**
     * Passing result opens the tree picker through refreshCurrentList; otherwise a prompt leads to
     * app settings.
     */
    private class PermissionRequestListener implements ResultCallback {
        @Override
        public void onResult(PermissionsCheckResult permissionsCheckResult) {
            if (permissionsCheckResult.allNotGrantedMatch()) {
                refreshCurrentList();
            } else {
                showPermissionSettingsPrompt();
            }
        }
    }

    /**
     * Passing result continues the download in openSelection with the items captured at request
     * time; otherwise the settings prompt shows.
     */
    private class FileListPermissionListener implements ResultCallback {
        private final List<FileInfo2> items;

        public FileListPermissionListener(List<FileInfo2> list) {
            items = list;
        }

        @Override
        public void onResult(PermissionsCheckResult permissionsCheckResult) {
            if (permissionsCheckResult.allNotGrantedMatch()) {
                openSelection(items);
            } else {
                showPermissionSettingsPrompt();
            }
        }
    }
}
