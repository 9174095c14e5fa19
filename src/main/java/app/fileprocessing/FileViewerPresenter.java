/*
 * Routes a request to open a remote file to one outcome: an error dialog, a choice between
 * streaming and downloading, a built-in viewer, a PDF opening path or a third-party app. The
 * public methods push Releasable actions into a debounced PublishSubject, and its main-thread
 * subscriber runs them. Those actions ask typeResolver for a FileContentType and switch on it.
 * Branches that need the file download it through filePipeline and come back through
 * dispatchFileOpen with a FileOperation, which opens a cached copy or downloads again. Slow steps
 * subscribe on the io scheduler and handle their results on the main thread, and four Disposable
 * fields keep only the latest subscription of each kind.
 */
package app.fileprocessing;

import com.belnonex.evmelix.core.base.BaseUtils.FileOperation;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.builder.UiState;
import app.builder.RequestBuilderProvider;
import app.cache.files.CachedFileResolver;
import app.cache2.FileStore;
import app.chooser.ShareTargetListPresenter;
import app.common.FilePathHelper;
import app.common.PathNormalizer;
import app.contact.link.UrlFileParseResult;
import app.contact.link.UrlFileParser;
import app.contact.link.LinkType;
import app.crypto.FileProcessingManager;
import app.di.providers2.FavoriteChecker;
import app.di2.AppComponent;
import app.dialog2.AlertDialogPresenter;
import app.dialog2.ConfirmDialog;
import app.download5.UploadEditedFileModel;
import app.files.FileDownloadController;
import app.files.FileWriteTask;
import app.files.share.ShareFileUtilsKt;
import app.files.ui.FileStatusProvider;
import app.files.ui.FileUris;
import app.filter4.Predicate;
import app.filter7.NotStartsWithFilter;
import app.items.ItemLoader;
import app.lifecycle2.Releasable;
import app.log.Log2;
import app.model.FileInfo2;
import app.model.OpenFileConfig;
import app.remote.FileContentSource;
import app.remote.api.ServiceLocator;
import app.requests.MetadataFetcher;
import app.share4.ShareAppListPresenter;
import app.storage3.FileStorage;
import app.sync.diff.EntityMerger;
import app.binding.Resolver;
import app.evrimex.move.SourceFactoryRouter;
import app.util3.PathUtils;
import factory.Permission;
import factory.PermissionsCheckResult;
import factory.PermissionsController;
import factory.ResultCallback;
import files.FileItemFormatter;
import intents.IntentFactory;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.intent.IntentBuilder;
import com.belnonex.evmelix.core.utils.FileUtils;
import localization.BaseSpyableActivity;
import availability.NetworkAvailability;
import viewers.ViewerNavigator;
import query.attributes.AndroidEnvironment;
import session.Result;
import app.permissions.AppSettingsOpener;
import uploadstate.ResultState;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;
import androidx.activity.result.ActivityResultLauncher;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Single;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.Lifecycle;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/*
* Prepares files for opening.
* Shows dialogs when a file is not loaded, and starts the viewers that process it.
* */
public class FileViewerPresenter {
    private final BaseSpyableActivity activity;
    private final CachedFileResolver fileCache;
    /**
     * Downloads a file and calls back with the local File; it is built in the constructor from
     * dataSource, settingsStore, storage and fileCache as they stand at that moment.
     */
    private final FileDownloadController filePipeline;
    /**
     * Passed only to the permission-denied dialog in PermissionCallback through setExecutor.
     */
    private final UiState executor = new UiState.Progress(5);
    /**
     * Carries Releasable actions; each public open method emits one, and the subscription made in
     * the constructor runs it by calling release().
     */
    private final PublishSubject mainThreadScheduler = PublishSubject.create();
    /**
     * These package-private fields are assigned through PresenterInjector; the constructor reads
     * dataSource, storage and settingsStore right after the injection call, so they must be set by
     * then.
     */
    ApiClientWrapper dataSource;
    FileStorage storage;
    FavoriteChecker streamer;
    FileItemFormatter nameFormatter;
    FileStore metadataStore;
    FileStatusProvider fileLoader;
    FileProcessingManager intentResolver;
    ItemLoader permissionChecker;
    SourceFactoryRouter settingsStore;
    /**
     * Given a file and a set of allowed types, it emits content types; each emitted value is
     * passed to dispatchContentType or dispatchLocalContentType.
     */
    FileStrategySelector typeResolver;
    Resolver gardaroLauncher;
    RequestBuilderProvider alertBuilder;
    NetworkAvailability connectivity;
    /**
     * Used only for images; it is null when the one-argument constructor is used, and
     * showImageTransition then returns without doing anything.
     */
    private final ActivityResultLauncher primaryHost;
    /**
     * Handed to the media viewer in the MediaFile case; the one-argument constructor also leaves
     * it null.
     */
    private final ActivityResultLauncher secondaryHost;
    PathNormalizer clock;
    ViewerNavigator uriOpener;
    Predicate settings;
    PermissionsController permissionRequester;
    ServiceLocator sourceFactory;
    ViewerFactory viewerFactory;
    NotStartsWithFilter mimeChecker;
    SelectionCallback commandRunner;
    SafeTaskRunner selector;
    UploadEditedFileModel previewer;
    /**
     * Each of the four Disposable fields holds the latest subscription of its kind and is disposed
     * before it is replaced, so a newer request cancels an older one still pending.
     */
    private Disposable metadataSubscription = Disposable.empty();
    private Disposable contentSubscription = Disposable.empty();
    /**
     * Every content type is allowed on the OpenFileConfig path, so dispatchContentType can receive
     * any of them.
     */
    private final Set allContentTypes = new HashSet<>(Arrays.asList(FileContentType.values()));
    /**
     * Content types checked when a file is opened through queueFileOpen.
     */
    private final Set directTypes = new HashSet<>(Arrays.asList(FileContentType.FavoriteFileIsProcessing,
            FileContentType.StreamContent,
            FileContentType.OpenableFile));
    private Disposable openSubscription = Disposable.empty();
    private Disposable previewSubscription = Disposable.empty();

    /**
     * Passes null for both launchers, so presenters built this way skip image opening.
     */
    public FileViewerPresenter(BaseSpyableActivity activity) {
        this(activity, null, null);
    }

    public FileViewerPresenter(BaseSpyableActivity activity, ActivityResultLauncher primaryHost,
                               ActivityResultLauncher secondaryHost) {
        // Injection must run first, because the lines below build fileCache and filePipeline from
        // storage, dataSource and settingsStore, which would otherwise still be null.
        injection.Injector.component(activity).injectFileViewerPresenter(this);
        this.activity = activity;
        this.primaryHost = primaryHost;
        this.secondaryHost = secondaryHost;
        this.fileCache = new CachedFileResolver(storage);
        this.filePipeline = new FileDownloadController(activity, new FileWriteTask(dataSource,
                settingsStore), storage, fileCache);

        // Queued open actions are delivered 300 ms after the last one (a burst of taps opens once, and a
        // download's open that follows within 300 ms waits rather than being dropped) and run on the main
        // thread; an error in a queued action is logged by logLoadError.
        mainThreadScheduler
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> ((Releasable) action).release(), error -> logLoadError((Throwable) error));
    }

    /**
     * Only logs; the user sees no message for errors from the debounced action stream.
     */
    private void logLoadError(Throwable throwable) {
        Log2.errorWithException(getClass().getSimpleName(), throwable);
    }

    /**
     * Shows the progress bar, then fetches a stream link off the calling thread and handles the
     * result on the main thread; onFileLoaded hides the bar again.
     */
    private void requestLoad(FileInfo2 resource) {
        activity.setProgressBarVisibility(true);

        // FileContentSource yields a Result with a link or an error, and onFileLoaded handles
        // both. A failure of the stream itself goes to onLoadFailed. Both failure routes show the
        // same cant_open message.
        new FileContentSource(resource, dataSource)
                .produce()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onFileLoaded(resource, result);
                }, error -> onLoadFailed(error));
    }

    /**
     * The same as openFile, but work through event bus
     *
     * @param fileInfo resource to open
     */
    public void queueFileOpen(FileInfo2 fileInfo) {
        // The action runs startFileObservation, which limits the type lookup to directTypes.
        mainThreadScheduler.onNext((Releasable) () -> startFileObservation(fileInfo));
    }

    /**
     * Main logic for opening file. Decides depending on file type
     * how to open a file: in viewer, in third-party app, etc
     *
     * @param config file to open
     */
    private void openFile(OpenFileConfig config) {
        // The config's file is checked against every content type, unlike the FileInfo2 path.
        observeContentType(config);
    }

    /**
     * The same as openFile, but work through event bus
     *
     * @param config file to open
     */
    public void queueContentType(OpenFileConfig config) {
        // Within one debounce window only the last action emitted runs, so an open queued here can
        // be replaced by a later queueFileOpen or dispatchFileOpen.
        mainThreadScheduler.onNext((Releasable) () -> openFile(config));
    }

    public void dispatchFileOpen(FileInfo2 file, FileOperation mode) {
        // Every finished download comes back through here, so the final open also waits for the
        // scheduler and for the resumed check in openFile(FileInfo2, FileOperation).
        mainThreadScheduler.onNext((Releasable) () -> openFile(file, mode));
    }

    //////////////PRIVATE METHODS//////////////////////////////

    private void observeContentType(OpenFileConfig config) {
        // Cancels a type lookup still running for an earlier config, so only the latest request
        // reaches dispatchContentType.
        metadataSubscription.dispose();
        metadataSubscription = typeResolver
                .selectStrategy(config.getFileInfo(), allContentTypes)
                .subscribe(fileContentType -> {
                    dispatchContentType(config, (FileContentType) fileContentType);
                }, error -> logSubscriptionError((Throwable) error));
    }

    private void startFileObservation(FileInfo2 file) {
        // Same replacement for the FileInfo2 path; an error here also shows unspecified_error,
        // while the config path only logs.
        contentSubscription.dispose();
        contentSubscription = typeResolver
                .selectStrategy(file, directTypes)
                .subscribe(fileContentType -> {
                    dispatchLocalContentType(file, (FileContentType) fileContentType);
                }, error -> onOpenError((Throwable) error));
    }

    private void showFileProcessingError() {
        showError(activity.getString(R.string.file_is_processing));
    }

    private void showUploadingError() {
        showError(activity.getString(R.string.file_is_uploading));
    }

    private void showError(String message) {
        showErrorDialog(message);
    }

    /**
     * Hides the progress bar that requestLoad showed, then reports the failure.
     */
    private void onLoadFailed(Throwable error) {
        activity.setProgressBarVisibility(false);
        showErrorDialog(activity.getString(R.string.cant_open));
    }

    private void onFileLoaded(FileInfo2 fileInfo, Result linkResult) {
        activity.setProgressBarVisibility(false);
        if (linkResult.getError() == null) {
            // The Result value is the stream link, which openMediaUri hands to an external player.
            openMediaUri(fileInfo, (String) linkResult.getValue());
        } else {
            showErrorDialog(activity.getString(R.string.cant_open));
        }
    }

    /**
     * True when the file is natively supported or some app on the device supports it; false makes
     * openFile show the fallback dialog.
     */
    private boolean canOpenInApp(FileInfo2 fileInfo) {
        return intentResolver.isNativelySupported(fileInfo)
                || intentResolver.isSupportedByApp(activity, fileInfo);
    }

    /**
     * The lookup here is limited to directTypes. Every other type, listed or not, ends in the
     * fallback dialog through default.
     */
    private void dispatchLocalContentType(FileInfo2 file, FileContentType type) {
        switch (type) {
            case FavoriteFileIsProcessing:
                showFileProcessingError();
                break;
            case StreamContent:
                showStreamOptions(file);
                break;
            case OpenableFile:
                // The downloaded File is not passed on; viewFile re-dispatches with VIEW and
                // openFile looks the copy up again through metadataStore.
                filePipeline.download(file, localFile -> viewFile(file, localFile));
                break;
            case MediaFile:
            case PdfFile:
            case ImageFile:
            case WebPageContent:
            default:
                showFallbackDialog();
                break;
        }
    }

    /**
     * Handles each FileContentType; NotSupported and any value not matched fall through to the
     * fallback dialog.
     */
    private void dispatchContentType(OpenFileConfig config, FileContentType type) {
        switch (type) {
            case FavoriteFileIsProcessing:
                showFileProcessingError();
                break;
            case StreamContent:
                showStreamOptions(config.getFileInfo());
                break;
            case OpenableFile:
                // After the download the open comes back through dispatchFileOpen as VIEW.
                filePipeline.download(config.getFileInfo(), localFile -> openInViewer(config, localFile));
                break;
            case GardaroFile:
                // Selects a screen state on commandRunner, then resolves the file through the
                // injected Resolver and calls produce() on the result.
                commandRunner
                        .select(new ScreenState
                                .ScreenStateVariant09()
                                .setParamsProvider(new AndroidEnvironment(activity)));
                gardaroLauncher
                        .resolve(config.getFileInfo())
                        .produce();
                break;
            case FileIsUploading:
                showUploadingError();
                break;
            case MediaFile:
                // Drops a viewer opening still tracked from an earlier MediaFile request. The
                // animation resources for both directions are 0, so no custom transition is given.
                openSubscription.dispose();
                openSubscription = viewerFactory
                        .create(config, ActivityOptionsCompat.makeCustomAnimation(activity, 0, 0), secondaryHost)
                        .open()
                        .subscribe(() -> noOp(), error -> logPlayerFactoryError(error));
                break;
            case PdfFile:
                // openPdfFile chooses between a freshness check against the server and a plain
                // download.
                openPdfFile(config.getFileInfo());
                break;
            case ImageFile:
                showImageTransition(config);
                break;
            case WebPageContent:
                // The mode VIEW_LINK makes onAccessChecked read the downloaded content as a link
                // file in handleLinkContent.
                filePipeline.download(config.getFileInfo(), localFile -> openWebPageLink(config, localFile));
                break;
            default:
                showFallbackDialog();
                break;
        }
    }

    private void logSubscriptionError(Throwable throwable) {
        Log2.errorWithException(getClass().getSimpleName(), throwable);
    }

    /**
     * Used for the directTypes lookup; unlike logSubscriptionError it also shows
     * unspecified_error.
     */
    private void onOpenError(Throwable throwable) {
        Log2.errorWithException(getClass().getSimpleName(), throwable);
        showError(activity.getString(R.string.unspecified_error));
    }

    /**
     * Only the file and mode go on; the local File argument is dropped here and in the two helpers
     * below.
     */
    private void viewFile(FileInfo2 file, File local) {
        dispatchFileOpen(file, FileOperation.VIEW);
    }

    private void openInViewer(OpenFileConfig config, File localFile) {
        dispatchFileOpen(config.getFileInfo(), FileOperation.VIEW);
    }

    private void openWebPageLink(OpenFileConfig config, File localFile) {
        dispatchFileOpen(config.getFileInfo(), FileOperation.VIEW_LINK);
    }

    private void showStreamOptions(FileInfo2 file) {
        // A dialog shown on a finishing or destroyed activity would fail, so the request is
        // dropped instead.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        ConfirmDialog.ConfirmDialogCallbacks callbacks = new ConfirmDialog.ConfirmDialogCallbacks() {
            @Override
            public void onConfirm() {
                // Confirming downloads the whole file and opens it as VIEW once the download calls
                // back.
                filePipeline.download(file, localFile
                        -> openForViewing(file, localFile));
            }

            private void openForViewing(FileInfo2 file, File localfile) {
                dispatchFileOpen(file, FileOperation.VIEW);
            }

            @Override
            public void onCancel() {
                // Cancelling streams instead: requestLoad fetches a link and passes it to an
                // external player.
                requestLoad(file);
            }
        };
        new ConfirmDialog(activity, selector, callbacks).show();
    }

    private void showFallbackDialog() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // The Releasable given to the dialog passes a screen state and a use case to
        // commandRunner.update.
        new AlertDialogPresenter(activity, new Releasable() {
            @Override
            public void release() {
                commandRunner.update(
                        new ScreenState
                                .ScreenStateVariant64()
                                .setParamsProvider(new AndroidEnvironment(getActivity())),
                        new UseCase.UseCaseVariant142()
                );
            }
        })
                .show();
    }

    /**
     * Opens file as media file
     *
     * @param fileForPlaying file that is played
     * @param url            address of the media stream
     */
    private void openMediaUri(final FileInfo2 fileForPlaying, final String url) {
        final boolean isAudio = intentResolver.isAudio(fileForPlaying);
        final Uri playingFileUri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(playingFileUri, isAudio ? "audio/*" : "video/*");
        try {
            // With no app for this URI and type, startActivity throws ActivityNotFoundException,
            // which is shown as activity_not_found.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showError(activity.getString(R.string.activity_not_found));
        }
    }

    /**
     * Used when more than one app can open the file; the sheet's title text comes from
     * open_file_failed.
     */
    private void showAppChooser(FileInfo2 fileInfo, File localFile) {
        ShareAppListPresenter instance =
                new ShareAppListPresenter(activity, intentResolver, fileInfo, localFile);
        instance.setFilter(activity.getString(R.string.open_file_failed));
        instance.show(activity.getSupportFragmentManager(), "bottomSheetDialogFragment");
    }

    /**
     * Used by handleLinkContent when several apps can handle the link.
     */
    private void showShareSheet(final String linkMessage) {
        ShareTargetListPresenter instance =
                new ShareTargetListPresenter(activity, intentResolver, linkMessage);
        instance.setQuery(activity.getString(R.string.open_file_failed));
        instance.show(activity.getSupportFragmentManager(), "bottomSheetDialogFragment");
    }

    /**
     * Each re-dispatched open ends here. If the activity is below RESUMED when the queued action
     * runs, nothing happens and the open is not retried.
     */
    private void openFile(FileInfo2 fileInfo, FileOperation mode) {
        if (activity.getLifecycle().getCurrentState()
                .isAtLeast(Lifecycle.State.RESUMED)) {
            // A directory is only logged; the user sees no dialog.
            if (fileInfo.isDirectory()) {
                Log2
                        .error(getClass().getSimpleName(), "Can't create intent for directory");
                return;
            }

            // VIEW_PDF goes through the access and permission checks in openFileIfAllowed and
            // skips canOpenInApp.
            if (mode == FileOperation.VIEW_PDF) {
                openFileIfAllowed(fileInfo);
                return;
            }

            if (canOpenInApp(fileInfo)) {
                // checkFavorite yields a Boolean; true makes onAccessChecked show the processing
                // error instead of opening.
                streamer.checkFavorite(fileInfo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(isRemoteFile -> {
                            onAccessChecked(fileInfo, mode, isRemoteFile);

                        }, error -> onFileOpenError(error));
                return;
            }

            showFallbackDialog();
        }
    }

    private void onFileOpenError(Throwable throwable) {
        Log2.errorWithException(getClass().getSimpleName(), throwable);
        showError(activity.getString(R.string.unspecified_error));
    }

    /**
     * Example: with false and a cached copy, VIEW_LINK parses the cached text as a link and other
     * modes offer it to apps. With no cached copy, the file is downloaded after the space check
     * and the same mode is dispatched again.
     */
    private void onAccessChecked(FileInfo2 fileInfo, FileOperation mode, Boolean isRemoteFile) {
        if (isRemoteFile) {
            showFileProcessingError();
        } else {
            File file = metadataStore.getCacheFile(fileInfo);
            if (file != null) {
                if (mode == FileOperation.VIEW_LINK) {
                    handleLinkContent(file);
                } else {
                    openWithResolvedApp(fileInfo, file);
                }
            } else {
                // Stops before downloading when the file would not fit in free space.
                if (!checkFileSizeLimit(fileInfo)) {
                    return;
                }

                filePipeline.download(fileInfo,
                        localFile -> openWithMode(fileInfo, mode, localFile));
            }
        }
    }

    private void openWithMode(FileInfo2 file, FileOperation mode, File localFile) {
        dispatchFileOpen(file, mode);
    }

    /**
     * No resolver shows nothing, exactly one is started directly with a share URI, and more than
     * one opens the app chooser.
     */
    private void openWithResolvedApp(FileInfo2 fileInfo, File localFile) {
        try {
            List<ResolveInfo> info = intentResolver
                    .queryResolvers(activity, fileInfo,
                            FileUris.getUriForFile(activity,
                                    localFile));
            if (info.size() == 1) {
                Uri uri = ShareFileUtilsKt.fileToShareUri(localFile, activity);
                Intent intent = IntentFactory.createOpenIntent(info.get(0), fileInfo, uri);
                activity.startActivityCompat(intent, true);
            } else if (info.size() > 1) {
                showAppChooser(fileInfo, localFile);
            }
        } catch (Exception e) {
            // Any exception from resolving or starting shows share_with_different_app_failed
            // followed by the formatted file name.
            showErrorDialog(
                    activity.getString(R.string.share_with_different_app_failed) + " " + nameFormatter.formatName(fileInfo));
        }
    }

    /**
     * Example: with getContentLength() 500 and getFreeSpace() 200 and no cached copy, it shows
     * loadingError and returns false; a cached copy skips the check and returns true.
     */
    private boolean checkFileSizeLimit(FileInfo2 fileInfo) {
        boolean result = true;
        if (metadataStore.getCacheFile(fileInfo) == null) {
            if (fileInfo.getContentLength() > FilePathHelper.getFreeSpace()) {
                showErrorDialog(activity.getString(R.string.loadingError));
                result = false;
            }
        }
        return result;
    }

    private void openFileIfAllowed(FileInfo2 fileInfo) {
        // The check runs on the io scheduler and the result is handled on the main thread.
        checkRemoteAllowed(fileInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isRemoteFile -> {
                    onCameraAccessResult(fileInfo, (Boolean) isRemoteFile);
                }, error -> onFileOpenError((Throwable) error));
    }

    /**
     * True requests Permission.ACCESS_CAMERA and continues in PermissionCallback. False opens the
     * cached copy only if it still exists on disk; otherwise nothing happens.
     */
    private void onCameraAccessResult(FileInfo2 fileInfo, Boolean isRemoteFile) {
        if (isRemoteFile) {
            permissionRequester.requestPermission(Permission.ACCESS_CAMERA,
                    new PermissionCallback(fileInfo, permissionChecker));
        } else {
            File file = fileCache.getExistingFile(fileInfo);
            if (file != null && file.exists()) {
                openWithUriOpener(isRemoteFile, file);
            }
        }
    }

    private Single checkRemoteAllowed(FileInfo2 fileInfo) {
        // Files that need no PDF preview skip the lookup and resolve to FALSE, which opens the
        // cached copy directly.
        return intentResolver.isPdfPreviewRequired(fileInfo)
                ? checkMimeAccess(PathUtils.normalizePath(fileInfo.getPath()))
                : Single.just(Boolean.FALSE);
    }

    private Single checkMimeAccess(String remotePath) {
        // A path that starts at the root folder resolves to TRUE without a lookup; any other path
        // asks permissionChecker.loadItemByPath.
        return mimeChecker.notStartsWithRootFolder(remotePath)
                ? permissionChecker.loadItemByPath(remotePath)
                : Single.just(Boolean.TRUE);
    }

    private void openWithUriOpener(Boolean isRemoteFile, File file) {
        // Uri.fromFile gives a file: URI; the Boolean from the access check is passed to uriOpener
        // unchanged.
        uriOpener.open(activity, Uri.fromFile(file), isRemoteFile);
    }

    private void openPdfFile(FileInfo2 fileInfo) {
        final File existingFile = fileCache.getExistingFile(fileInfo);
        // The freshness check needs both a cached copy and a network; otherwise the file is
        // downloaded and opened as PDF.
        if (existingFile != null && connectivity.isAvailable()) {
            loadPdfPreview(fileInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loadedFile
                            -> openIfUpToDate(existingFile, (FileInfo2) loadedFile),
                            error -> onMetadataLoadError((Throwable) error));
        } else {
            openFileAsPdf(fileInfo);
        }
    }

    private Single loadPdfPreview(FileInfo2 fileInfo) {
        // firstOrError takes the first Result emitted, or fails if the stream completes empty. A
        // Result with no value fails with its error, and a success is merged with the cached
        // FileInfo2.
        return new MetadataFetcher(dataSource, sourceFactory)
                .fetch(fileInfo)
                .produce()
                .firstOrError()
                .flatMap(result -> resolveFileResult(result))
                .map(resultFile -> mergeLocations(fileInfo, (FileInfo2) resultFile));
    }

    private static SingleSource resolveFileResult(Result result) {
        return result.getValue() != null
                ? Single.just((FileInfo2) result.getValue())
                : Single.error(result.getError());
    }

    private static FileInfo2 mergeLocations(FileInfo2 cachedFile, FileInfo2 loadedFile) {
        return EntityMerger.mergeInfo(cachedFile, loadedFile);
    }

    /**
     * Example: cached lastModified 1000, server modified 1200, created 900. The max is 1200 and
     * 1000 <= 1200, so openFileAsPdf runs. With lastModified 1500 the local copy is newer and goes
     * to showFileInViewer instead.
     */
    private void openIfUpToDate(File cachedFile, FileInfo2 loadedFile) {
        long actualModifiedTime = Math.max(loadedFile.getModifiedTime(),
                loadedFile.getCreationTime());
        if (cachedFile.lastModified() <= actualModifiedTime) {
            // Local file has no modifications, we can safely open local file
            openFileAsPdf(loadedFile);
        } else {
            showFileInViewer(cachedFile, app.result.Result.empty());
        }
    }

    private void showFileInViewer(File cachedFile, app.result.Result uploadParams) {
        // The subscription is made before uploadEdited starts, so states emitted from then on
        // reach handleUriAction; errors are ignored.
        previewSubscription.dispose();
        previewSubscription = previewer.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> handleUriAction((ResultState) state), error -> ignoreError((Throwable) error));
        previewer.uploadEdited(Uri.fromFile(cachedFile), uploadParams, false);
    }

    private static void ignoreError(Throwable throwable) {
    }

    private void openFileAsPdf(FileInfo2 loadedFile) {
        // The open comes back through dispatchFileOpen as VIEW_PDF, which runs the access checks
        // in openFileIfAllowed.
        filePipeline.download(loadedFile, localFile -> openPdfViewer(loadedFile, localFile));
    }

    private void openPdfViewer(FileInfo2 loadedFile, File localFile) {
        dispatchFileOpen(loadedFile, FileOperation.VIEW_PDF);
    }

    private static void logPreviewError(Exception e) {
        Log2.errorWithException(PathUtils.class.getSimpleName(), e);
    }

    private void handleUriAction(ResultState state) {
        // Only Success continues; the FileInfo2 returned by the upload is then downloaded and
        // opened as PDF.
        if (state instanceof ResultState.Success) {
            ResultState.Success resolvedState = (ResultState.Success) state;
            openFileAsPdf((FileInfo2) resolvedState.getValue());
        }
    }

    private void onMetadataLoadError(Throwable error) {
        Log2
                .errorWithException(getClass().getSimpleName(), new IllegalStateException("Can't load " +
                        "metadata", error));
        showError(activity.getString(R.string.unspecified_error));
    }

    private void handleLinkContent(File cachedFile) {
        // Reads the cached file as text and parses it as a link. EMAIL, PHONE and WEB_PAGE look
        // for apps that handle the URL: none shows no_app_can_perform, one is started directly,
        // and several open the share sheet. INVALID shows invalid_link_type, and any other type
        // does nothing.
        String linkMessage = FileUtils.readFileAsString(cachedFile);

        UrlFileParseResult linkInfo = new UrlFileParser().parse(linkMessage);
        LinkType linkType = linkInfo.getType();
        String underlyingText = linkInfo.getUrl();

        if (linkType != LinkType.EMAIL && linkType != LinkType.PHONE && linkType != LinkType.WEB_PAGE) {
            if (linkType == LinkType.INVALID) {
                showError(activity.getString(R.string.invalid_link_type));
            }
        } else {
            List<ResolveInfo> availableApps
                    = intentResolver.findTargets(activity, underlyingText);

            int size = availableApps.size();
            if (size == 0) {
                showError(activity.getString(R.string.no_app_can_perform));
            } else if (size == 1) {
                activity
                        .startActivity(
                                IntentBuilder
                                        .createOpenUrlIntent(availableApps.get(0), underlyingText));
            } else {
                showShareSheet(underlyingText);
            }
        }
    }

    private static void noOp() {
    }

    private static void logPlayerFactoryError(Throwable throwable) {
        Log2.errorWithException("Failed to startBuiltInMediaPlayerFactory", throwable);
    }

    /**
     * Gives the inner callbacks a named way to reach the outer activity.
     */
    private BaseSpyableActivity getActivity() {
        return activity;
    }

    /**
     * Each error dialog is built fresh from alertBuilder and given only a message and the activity
     * as context.
     */
    private void showErrorDialog(String message) {
        alertBuilder.builder()
                .setMessage(message)
                .setContext(activity)
                .show();
    }

    private void showImageTransition(OpenFileConfig config) {
        // Opens with a slide-in from the right, and only when the three-argument constructor
        // supplied primaryHost.
        if (primaryHost == null) {
            return;
        }
        primaryHost
                .launch(config, ActivityOptionsCompat
                        .makeCustomAnimation(activity,
                                R.anim.fragment_slide_in_right,
                                R.anim.fragment_slide_out_right));
    }

    /**
     * Callback which listens for the result of the camera permission request.
     */
    private class PermissionCallback implements ResultCallback {
        /**
         * File whose open is resumed; its cached copy is looked up again once the access check
         * answers.
         */
        private final FileInfo2 file;
        /**
         * Loader used for the repeated path lookup; onCameraAccessResult passes the outer
         * permissionChecker here.
         */
        private final ItemLoader cameraPermission;

        private PermissionCallback(FileInfo2 file, ItemLoader cameraPermission) {
            this.file = file;
            this.cameraPermission = cameraPermission;
        }

        @Override
        public void onResult(PermissionsCheckResult result) {
            // When allNotGrantedMatch() holds, the access check is run again and the cached file
            // opened; otherwise a dialog offers a button that opens the app settings.
            if (result.allNotGrantedMatch()) {
                checkRemoteAccess(PathUtils.normalizePath(file.getPath()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(remote -> applyPreference((Boolean) remote),
                                error -> onFileOpenError((Throwable) error));
            } else {
                alertBuilder.builder()
                        .setMessage(getActivity().getString(R.string.permission_storage))
                        .setExecutor(executor)
                        .setPositive(getActivity().getString(R.string.grant_permissions),
                                new AppSettingsOpener(getActivity()))
                        .setContext(getActivity())
                        .show();
            }

        }

        private void applyPreference(Boolean remote) {
            // Opens only when a cached copy still exists on disk; the access result goes to
            // uriOpener as is.
            File cachedFile = fileCache.getExistingFile(file);
            if (cachedFile != null && cachedFile.exists()) {
                openWithUriOpener(remote, cachedFile);
            }
        }

        private Single checkRemoteAccess(String remotePath) {
            // Same rule as the outer checkRemoteAllowed: files that need no PDF preview resolve to
            // FALSE.
            return intentResolver.isPdfPreviewRequired(file)
                    ? checkMimeAccess(remotePath)
                    : Single.just(Boolean.FALSE);
        }

        private Single checkMimeAccess(String remotePath) {
            // Root-folder paths resolve to TRUE; others ask the loader given to this callback.
            return isSupported(remotePath)
                    ? cameraPermission.loadItemByPath(remotePath)
                    : Single.just(Boolean.TRUE);
        }

        private boolean isSupported(String mime) {
            return mimeChecker.notStartsWithRootFolder(mime);
        }
    }
}
