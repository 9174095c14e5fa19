/*
 * Routes a request to open a remote file to the right handler: the built-in media player, an
 * external streaming app, the pictures viewer, the PDF viewer, or an external app that opens a
 * cached copy. Each public entry point pushes an action into one debounced subject, so a burst of
 * requests runs only the last one, on the main thread. Permission listeners continue into
 * onOpenFileAllowed or onOpenWithFileAllowed, which choose a branch by processing status and
 * content type. Most branches download into the cache and re-enter openFileActivitiesDialog, which
 * opens the cached copy only while the activity is resumed.
 */
package com.belnonex.evmelix.bll;

import app.model.BrowseSection;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.sellalin.zuzik.multipleplayer.player_source_release_strategy.DoNotReleaseIfExistsSourceInfoReleaseStrategy;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.PlayerActivity;
import com.belnonex.evmelix.api.bll.encrypting.DefaultOrEncryptedGetFileGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.bll.cached_file_provider.FileInfoCachedFileProvider;
import com.belnonex.evmelix.bll.files_loader.CachedFilesLoader;
import com.belnonex.evmelix.bll.files_loader.FullDirectoryFilesLoader;
import com.belnonex.evmelix.core.api.bll.file.get_file_url.GetFileUrlByPathOrPidGateway;
import com.belnonex.evmelix.core.api.bll.meta.file.GetFileMetadataGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.base.BaseUtils;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.dexter.MultiPermissionsListener;
import com.belnonex.evmelix.core.dexter.PermissionsController;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.intent.IntentBuilder;
import com.belnonex.evmelix.core.intent.OpenSettingsAction;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.file_view_display_params.GalleryInfoSorter;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.db.dal.RemoteFileDBInfo;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.database.FavoritesDatabase;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dialogs.wrappers.ChooseDownloadOrStreamDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.UnsupportedFileMessageDialogWrapper;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;
import com.belnonex.evmelix.loading.upload.UploadFileResult;
import com.belnonex.evmelix.manager.download.DownloadFileManager;
import com.belnonex.evmelix.manager.download.DownloadManager;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.pdfviewer.PdfViewer;
import com.belnonex.evmelix.picture_viewer.presentation.PicturesViewerActivity;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.search.SearchRepository;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.utils.AndroidHelper;
import com.belnonex.evmelix.utils.PathUtils;
import com.belnonex.evmelix.views.file.OpenFileBottomSheetWrapper;
import com.belnonex.evmelix.views.web_page.OpenWebPageBottomSheetWrapper;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * One instance is bound to one activity, which every dialog, message, intent and permission
 * request uses as its context.
 */
public class FileInfoOpenController {

    private final BaseSpyableActivity activity;
    /**
     * Built from the injected cache manager and shared with downloadFileManager, so downloads and
     * PDF checks look up the same cached copies.
     */
    private final FileInfoCachedFileProvider cachedFileProvider;
    private final DownloadFileManager downloadFileManager;
    @Default
    @Inject
    ApiClientWrapper apiClientWrapper;
    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;
    @Inject
    FileProcessing fileProcessing;
    @Inject
    FileCacheManager fileCacheManager;
    @Inject
    CacheManager cacheManager;
    @SnackBarMessage
    @Inject
    MessageBuilderFactory messageBuilderFactory;
    @Inject
    EventTracker<TrackingPage, TrackingEvent> tracker;
    @FavoritesDatabase
    @Inject
    Scheduler favoritesScheduler;
    @Inject
    IFavoritesController favoritesController;
    @Inject
    SearchRepository searchRepository;
    @Inject
    PathUtils pathUtils;
    @Inject
    @Network
    Availability networkAvailability;
    @Inject
    PidRepository pidRepository;
    @Inject
    ICachedRemoteFileMgr cachedRemoteFileMgr;
    @Inject
    IFileInfoDecorator fileInfoDecorator;
    @Inject
    ICustomFonts customFonts;
    @Inject
    PdfViewer pdfViewer;
    @Inject
    @com.belnonex.evmelix.pdfviewer.predicate.PdfViewer
    Predicate<FileInfo> pdfViewerSupportedFileFormatPredicate;
    @Inject
    FolderPermissionLoader folderPermissionLoader;
    @Inject
    TaltaFenFilePredicate taltaFenFilePredicate;
    @Inject
    Logger logger;
    @Inject
    UploadEditedPdfFileModel uploadEditedFileModel;
    @Inject
    DefaultOrEncryptedGetFileGatewayFactory getFileGatewayFactory;
    @Inject
    MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel;

    /**
     * Applied to the permission-denied messages so the settings action stays visible for five
     * seconds.
     */
    private final Duration importantMessageDuration = new Duration.Seconds(5);

    /**
     * Every request to open something is funnelled through this subject, including the re-entries
     * made after a download finishes.
     */
    private final PublishSubject<Action> openFileWithDebounceSubject = PublishSubject.create();

    public FileInfoOpenController(BaseSpyableActivity activity) {
        // Injection must run before the next lines, because cachedFileProvider and
        // downloadFileManager are built from the injected cacheManager, apiClientWrapper and
        // getFileGatewayFactory, which are null until then.
        ApplicationComponent.from(activity).inject(this);
        this.activity = activity;
        cachedFileProvider = new FileInfoCachedFileProvider(cacheManager);
        downloadFileManager = new DownloadFileManager(
                activity,
                new DownloadManager(apiClientWrapper, getFileGatewayFactory),
                cacheManager,
                cachedFileProvider
        );
        // Only an action followed by 300 ms of quiet runs. Two taps 100 ms apart therefore open
        // one file, the second; errors are only logged.
        openFileWithDebounceSubject.debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action::execute, e -> logger.printStackTrace(e));
    }

    /**
     * Asks for storage permission, then OpenFilePermissionListener continues into
     * onOpenFileAllowed with the sort order and source mode that the playlist and pictures viewer
     * need.
     */
    public void openFile(final FileInfo fileInfo, final SortType sortType, FileSourceMode mode) {
        openFileWithDebounceSubject.onNext(() -> PermissionsController.checkPermissionsWithListener(
                activity,
                new OpenFilePermissionListener(fileInfo, sortType, mode),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ));
    }

    /**
     * Asks for storage permission like openFile, but continues into onOpenWithFileAllowed, which
     * always hands the file to an external app.
     */
    public void openFileWith(final FileInfo fileInfo) {
        openFileWithDebounceSubject.onNext(() -> PermissionsController.checkPermissionsWithListener(
                activity,
                new OpenWithFilePermissionListener(fileInfo),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ));
    }

    /**
     * Download callbacks call this too, so a finished download is debounced like a tap before the
     * cached copy opens.
     */
    public void openFileActivitiesDialog(final FileInfo file, BaseUtils.FileOperation operation) {
        openFileWithDebounceSubject.onNext(() -> openFileActivities(file, operation));
    }

    private void openFileActivities(final FileInfo file, BaseUtils.FileOperation operation) {
        // A request that arrives while the activity is not resumed is dropped without a message;
        // for example, a download that finishes while the app is paused opens nothing.
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            if (file.isDirectory()) {
                Log.w(getClass().getSimpleName(), "Can't create intent for directory");
            } else if (operation == BaseUtils.FileOperation.VIEW_PDF) {
                openInPdfViewer(file);
            } else if (canOpenFile(file)) {
                // The answer arrives through a callback, so the cache lookup and opening happen
                // only after the favorites check.
                favoritesController.isFileDownloading(file, isFavoriteFileDownloading -> {
                    if (isFavoriteFileDownloading) {
                        showFavoriteFileIsProcessingError();
                    } else {
                        File localFile = fileCacheManager.getCachedFile(file);
                        if (null != localFile) {
                            // VIEW_LINK treats the cached file's text as the page to open, instead
                            // of handing the file itself to an app.
                            if (operation == BaseUtils.FileOperation.VIEW_LINK) {
                                openWebPage(localFile);
                            } else {
                                showFile(file, localFile);
                            }
                        } else if (isEnoughSpaceAvailable(file)) {
                            // After the download the same method runs again with the same
                            // operation; the second pass finds the cached copy and opens it. If
                            // space is short, isEnoughSpaceAvailable has already shown its message
                            // and nothing is downloaded.
                            downloadFileManager.downloadContent(file, downloadedFile -> openFileActivitiesDialog(file, operation));
                        }
                    }
                });
            } else {
                showOpeningFileErrorDialog();
            }
        }
    }

    private void openInPdfViewer(FileInfo file) {
        // The camera permission gates the PDF viewer; the follow-up runs in
        // OpenPdfFilePermissionListener.
        PermissionsController.checkPermissionsWithListener(
                activity,
                new OpenPdfFilePermissionListener(file, folderPermissionLoader),
                Manifest.permission.CAMERA
        );
    }

    private boolean isEnoughSpaceAvailable(final FileInfo file) {
        // A cached copy always passes. Otherwise the remote size is compared with free external
        // storage; a 50 MB uncached file with 20 MB free shows the no-space message and returns
        // false.
        if (fileCacheManager.getCachedFile(file) == null && file.getContentLength() > FileUtils.getAvailableExternalStorageSizeInBytes()) {
            messageBuilderFactory.create()
                    .setText(activity.getString(R.string.no_free_space_message))
                    .build(activity).show();
            return false;
        }
        return true;
    }

    private void startBuiltInMediaPlayer(FileInfo fileInfo, SortType sortType, FileSourceMode mode) {
        // The player is fed only after the neighbour list is resolved asynchronously, so nothing
        // starts if that resolution fails or the mode is not handled.
        createPlayList(fileInfo, sortType, mode, new ParamAction<List<FileInfo>>() {
            @Override
            public void execute(List<FileInfo> param) {
                playerModel.setSourceInfos(param, new DoNotReleaseIfExistsSourceInfoReleaseStrategy<>());
                // The tapped file becomes the current item, so playback starts there rather than
                // at the head of the sorted list.
                playerModel.switchToSourceInfo(fileInfo);
                playerModel.play();
                // BrowseSection.valueOf(mode.name()) needs a BrowseSection constant named like
                // each FileSourceMode constant; otherwise it throws IllegalArgumentException.
                activity.startActivity(
                        FileProcessingManager.isAudioStreamedContent(fileInfo)
                                ? PlayerActivity.createAudioIntentWithSource(activity, BrowseSection.valueOf(mode.name()))
                                : PlayerActivity.createVideoIntentWithSource(activity, BrowseSection.valueOf(mode.name()))
                );
                // Passing zero for both animations makes the player appear without a transition.
                activity.overridePendingTransition(0, 0);
            }

        });
    }

    private void createPlayList(
            FileInfo fileInfo,
            SortType sortType,
            FileSourceMode mode,
            final ParamAction<List<FileInfo>> onPlayListCreated
    ) {
        resolveNeighborFiles(fileInfo, mode, sortType, files -> {
            // The loop walks backwards so that removing an element does not shift the indices
            // still to be visited. && binds tighter than ||, so a file is dropped when its
            // streamed type differs from the tapped file's. With an audio file tapped, [a.mp3,
            // b.mp4, c.mp3] becomes [a.mp3, c.mp3].
            for (int index = files.size() - 1; index >= 0; --index) {
                if (FileProcessingManager.isAudioStreamedContent(fileInfo) &&
                        !FileProcessingManager.isAudioStreamedContent(files.get(index)) ||
                        FileProcessingManager.isVideoStreamedContent(fileInfo) &&
                                !FileProcessingManager.isVideoStreamedContent(files.get(index))) {
                    files.remove(index);
                }
            }
            // Sorting happens after filtering, on the same list the player later receives.
            new GalleryInfoSorter<FileInfo>().sort(files, sortType);
            onPlayListCreated.execute(addInitialFileIfCannotResolvePlaylist(fileInfo, files));
        });
    }

    /**
     * An empty list after filtering or loading becomes a one-item list holding just the tapped
     * file, so the player always gets something to play.
     */
    private List<FileInfo> addInitialFileIfCannotResolvePlaylist(FileInfo fileInfo, List<FileInfo> files) {
        if (files.isEmpty()) {
            // Collections.singletonList is immutable, unlike the lists returned on the other path.
            return Collections.singletonList(fileInfo);
        }
        return files;
    }

    private void resolveNeighborFiles(
            FileInfo fileInfo,
            FileSourceMode mode,
            SortType sortType,
            final ParamAction<List<FileInfo>> resolvedAction
    ) {
        // Used only by SHARES and SEARCH; FOLDER and FAVORITES pass on the list their loaders
        // produce.
        ArrayList<FileInfo> files = new ArrayList<>();
        switch (mode) {
            case FOLDER:
                CachedFilesLoader filesLoader = new CachedFilesLoader(
                        new FullDirectoryFilesLoader(apiClientWrapper, pidRepository),
                        networkAvailability,
                        cachedRemoteFileMgr,
                        fileInfoDecorator
                );
                // The neighbours of a folder file are the entries of its parent directory, loaded
                // in full through the cached loader.
                final String parentPath = pathUtils.extractPath(fileInfo.getFullPath());
                filesLoader.load(parentPath)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resolvedAction::execute, e -> {
                            logger.printStackTrace(e);
                            showError(R.string.unknown_exception);
                        });
                break;
            case FAVORITES:
                // Loads on the favorites scheduler, then delivers the list on the main thread,
                // where the player and startActivity calls happen.
                favoritesController.getAllAsFiles(sortType)
                        .subscribeOn(favoritesScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resolvedAction::execute, Throwable::printStackTrace);
                break;
            case SHARES:
                // A shared file has no browsable siblings, so the playlist is the file alone.
                files.add(fileInfo);
                resolvedAction.execute(files);
                break;
            case SEARCH:
                // Copying into a new list means the removals in createPlayList do not change the
                // search repository's own collection.
                files.addAll(searchRepository.getAll());
                resolvedAction.execute(files);
                break;
            default:
                // An unhandled mode never calls resolvedAction, so nothing plays and only a
                // warning is logged.
                Log.w(getClass().getSimpleName(), "Unhandled case: " + mode);
        }
    }

    private boolean canOpenFile(final FileInfo fileInfo) {
        // A file passes if it can be shown in the internal web view or if some installed app can
        // open it.
        return FileProcessingManager.canBeOpenedInWebViewInternally(fileInfo) ||
                FileProcessingManager.isFileCanBeOpened(activity, fileInfo);
    }

    private void requestMediaLink(final FileInfo file) {
        // The progress bar is hidden again on both the result path and the error path, so it never
        // stays on after the request ends.
        activity.setProgressBarVisibility(true);
        new GetFileUrlByPathOrPidGateway(file, apiClientWrapper).execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    activity.setProgressBarVisibility(false);
                    // A result whose error is set counts as a failure even though the stream
                    // itself did not fail.
                    if (result.getError() == null) {
                        tryStreamFile(file, result.getResult());
                    } else {
                        showError(R.string.streaming_server_error);
                    }
                }, e -> {
                    activity.setProgressBarVisibility(false);
                    showError(R.string.streaming_server_error);
                });
    }

    private void tryStreamFile(final FileInfo fileInfo, final String link) {
        boolean isAudio = FileProcessingManager.isAudioStreamedContent(fileInfo);
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The MIME type only decides which players are offered; the URL is passed to them
        // unchanged.
        intent.setDataAndType(uri, isAudio ? "audio/*" : "video/*");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // This is reached when no installed app handles ACTION_VIEW for the stream's type.
            showError(R.string.streaming_error);
        }
    }

    /**
     * The file, sort type and source mode are converted to the viewer's own model types by
     * constant name, so matching names must exist in app.sort.SortType and BrowseSection.
     */
    private void showPicturesViewer(final FileInfo fileInfo, FileSourceMode mode, final SortType sortType) {
        // 12 is the request code of the pictures viewer
        activity.startActivityForResult(
                PicturesViewerActivity.newIntent(activity, new app.model.OpenFileConfig(
                        new app.model.FileInfo2(fileInfo.getFullPath(), fileInfo.getLastModified(), fileInfo.getContentLength(), fileInfo.isDirectory()),
                        app.sort.SortType.valueOf(sortType.name()), BrowseSection.valueOf(mode.name())), false, false),
                12
        );
    }

    /**
     * Shows an already-built text, such as the can't-open message with the file name appended.
     */
    private void showError(String message) {
        messageBuilderFactory.create()
                .setText(message)
                .build(activity).show();
    }

    /**
     * Resolves a string resource first, then shows it the same way as the String overload.
     */
    private void showError(int message) {
        messageBuilderFactory.create()
                .setText(activity.getString(message))
                .build(activity).show();
    }

    private void showFile(FileInfo fileInfo, File localFile) {
        try {
            // The list holds installed apps that can view the file through a content URI, not a
            // raw file path.
            List<ResolveInfo> values = FileProcessingManager.getExternalApplicationsForViewing(
                    activity, fileInfo, AndroidHelper.getUriForFile(localFile, activity)
            );
            // One app opens the file directly, several bring up a chooser sheet, and none does
            // nothing.
            if (values.size() == 1) {
                Uri fileUri = AndroidHelper.getUriForFile(localFile, activity);
                Intent intent = IntentBuilder.createOpenFileIntent(values.get(0), fileInfo, fileUri);
                activity.startActivity(intent);
            } else if (values.size() > 1) {
                showOpenFileBottomSheet(fileInfo, localFile);
            }
        } catch (Exception e) {
            showError(activity.getString(R.string.cant_open_file) + " " +
                    fileInfoDecorator.getDisplayName(fileInfo));
        }
    }

    private void showOpenFileBottomSheet(FileInfo fileInfo, File localFile) {
        // The sheet receives the local file so the chosen app can be given the cached copy.
        OpenFileBottomSheetWrapper bottomSheetDialogFragment =
                new OpenFileBottomSheetWrapper(activity, fileInfo, localFile);
        bottomSheetDialogFragment.setTitle(activity.getString(R.string.open_file_sheet_title));
        bottomSheetDialogFragment.show(activity.getSupportFragmentManager(), "bottomSheetDialogFragment");
    }

    private void showOpenWebPageBottomSheet(String webPageContent) {
        // The sheet receives the page text read from the cached file, not a file reference.
        OpenWebPageBottomSheetWrapper bottomSheetDialogFragment =
                new OpenWebPageBottomSheetWrapper(activity, webPageContent);
        bottomSheetDialogFragment.setTitle(activity.getString(R.string.open_file_sheet_title));
        bottomSheetDialogFragment.show(activity.getSupportFragmentManager(), "bottomSheetDialogFragment");
    }


    private void onOpenFileAllowed(
            final FileInfo file,
            final SortType sortType,
            final FileSourceMode mode
    ) {
        // The status check decides whether opening may start: downloading or either migration
        // status blocks it with the favorites message, and uploading shows its own error.
        fileProcessing.getFileProcessingStatus(file)
                .subscribe(fileProcessingStatus -> {
                    if (fileProcessingStatus != FileProcessing.FileProcessingStatus.FILE_IS_DOWNLOADING &&
                            fileProcessingStatus != FileProcessing.FileProcessingStatus.MIGRATION_IN_PROGRESS &&
                            fileProcessingStatus != FileProcessing.FileProcessingStatus.MIGRATION_TO_DATABASE_IN_PROGRESS) {
                        if (fileProcessingStatus == FileProcessing.FileProcessingStatus.FILE_IS_UPLOADING) {
                            showFileIsUploadingError();
                        } else {
                            // The checks below run in order and the first match wins. A streamed
                            // audio or video file goes to the built-in player even if it would
                            // also pass a later test.
                            if (FileProcessingManager.isAudioStreamedContent(file) ||
                                    FileProcessingManager.isVideoStreamedContent(file)) {
                                startBuiltInMediaPlayer(file, sortType, mode);
                            } else if (FileProcessingManager.isPossiblyCanStreamContent(file) &&
                                    fileCacheManager.getCachedFile(file) == null) {
                                showChooseDownloadOrStreamDialog(file);
                            } else if (pdfViewerSupportedFileFormatPredicate.satisfied(file)) {
                                handlePdf(file);
                            } else if (FileProcessingManager.isImageContent(file)) {
                                showPicturesViewer(file, mode, sortType);
                            } else if (FileProcessingManager.isWebPageContent(file)) {
                                // Web-page files are downloaded and then reopened as VIEW_LINK, so
                                // their content is read as text.
                                downloadFileManager.downloadContent(file,
                                        downloadedFile -> openFileActivitiesDialog(file,
                                                BaseUtils.FileOperation.VIEW_LINK));
                            } else if (!canOpenFile(file) || !isEnoughSpaceAvailable(file)) {
                                showOpeningFileErrorDialog();
                            } else {
                                // An ordinary file is downloaded into the cache and reopened as
                                // VIEW, which hands it to an external app.
                                downloadFileManager.downloadContent(file,
                                        cachedFileUri -> openFileActivitiesDialog(
                                                file, BaseUtils.FileOperation.VIEW));
                            }
                        }
                    } else {
                        showFavoriteFileIsProcessingError();
                    }
                });
    }

    private void handlePdf(final FileInfo file) {
        File cache = cachedFileProvider.provide(file);
        // Without a cached copy or a network, the remote and local versions cannot be compared, so
        // the file is just opened.
        if (cache == null || !networkAvailability.available()) {
            openPdfFile(file);
        } else {
            updateFileInfo(file)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            fileInfo -> {
                                // The later of modification and creation time serves as the remote
                                // version time.
                                long modificationTime = Math.max(fileInfo.getLastModified(),
                                        fileInfo.getCreationTime());
                                // A cache no newer than the remote version is opened. One that is
                                // newer, such as cache 2000 against remote 1500, holds a local
                                // edit, which is uploaded first.
                                if (cache.lastModified() <= modificationTime) {
                                    openPdfFile(fileInfo);
                                } else {
                                    // The absent etag means the upload carries no version tag.
                                    updateRemotePdfFile(cache, Optional.absent());
                                }
                            },
                            e -> {
                                logger.printStackTrace(new IllegalStateException("Can't load metadata", e));
                                showError(R.string.unknown_exception);
                            }
                    );
        }
    }

    private Single<FileInfo> updateFileInfo(final FileInfo file) {
        // Only the first emission of the metadata gateway is used, and a result without a value
        // becomes an error carrying its error object.
        return new GetFileMetadataGatewayFactoryImpl(apiClientWrapper, pidRepository).create(file)
                .execute()
                .firstOrError()
                .flatMap(result -> (result.getResult() != null)
                        ? Single.just(result.getResult())
                        : Single.error(result.getError()))
                .map(fileInfo -> {
                    // New metadata is copied into the caller's object, so the returned FileInfo is
                    // the same instance. Types other than the two subclasses come back unchanged.
                    if (file instanceof RemoteFileInfo) {
                        ((RemoteFileInfo) file).copyInfoFrom(fileInfo, false);
                    } else if (file instanceof RemoteFileDBInfo) {
                        ((RemoteFileDBInfo) file).copyInfoFrom(fileInfo);
                    }
                    return file;
                });
    }

    /**
     * Subscribes before calling upload so that the result emission is not missed. Each call takes
     * only the next result, so the PDF opens at most once per call. Failed uploads and upload
     * errors are ignored.
     */
    private void updateRemotePdfFile(File file, Optional<String> etag) {
        uploadEditedFileModel.getFileUploaded()
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadFileResult>() {
                    @Override
                    public void accept(UploadFileResult uploadFileResult) {
                        // The PDF opens with the FileInfo carried by the upload result, not the
                        // object handleMedia compared before the upload.
                        if (uploadFileResult instanceof UploadFileResult.Success) {
                            openPdfFile(((UploadFileResult.Success) uploadFileResult).fileInfo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        //do nothing
                    }
                });
        uploadEditedFileModel.upload(Uri.fromFile(file), etag);
    }

    private void openPdfFile(FileInfo file) {
        // After the download it re-enters openFileActivitiesDialog with VIEW_PDF, which leads to
        // the camera permission check and then the PDF viewer.
        downloadFileManager.downloadContent(file,
                downloadedFile -> openFileActivitiesDialog(file,
                        BaseUtils.FileOperation.VIEW_PDF));
    }

    /**
     * Unlike onOpenFileAllowed, this skips the player, pictures viewer and PDF branches. A file
     * that need not be streamed always goes to an external app.
     */
    private void onOpenWithFileAllowed(final FileInfo file) {
        favoritesController.isFileDownloading(file, (isFavoriteFileDownloading) -> {
            if (isFavoriteFileDownloading) {
                showFavoriteFileIsProcessingError();
            } else {
                // As in onOpenFileAllowed, streaming is offered only while no cached copy exists.
                if (FileProcessingManager.isPossiblyCanStreamContent(file) &&
                        fileCacheManager.getCachedFile(file) == null) {
                    showChooseDownloadOrStreamDialog(file);
                } else if (!canOpenFile(file) || !isEnoughSpaceAvailable(file)) {
                    showOpeningFileErrorDialog();
                } else {
                    downloadFileManager.downloadContent(file,
                            downloadedFile -> openFileActivitiesDialog(file,
                                    BaseUtils.FileOperation.VIEW));
                }
            }
        });
    }

    /**
     * Shown for both a downloading favorite and the processing statuses that block opening.
     */
    private void showFavoriteFileIsProcessingError() {
        messageBuilderFactory.create()
                .setText(activity.getString(R.string.favorites_hint_file_is_not_synchronized))
                .build(activity)
                .show();
    }

    private void showFileIsUploadingError() {
        messageBuilderFactory.create()
                .setText(activity.getString(R.string.file_is_uploading_error))
                .build(activity)
                .show();
    }

    private void showChooseDownloadOrStreamDialog(final FileInfo file) {
        // The check stops a dialog from being shown on an activity that is finishing or already
        // destroyed.
        if (!activity.isFinishing() && !activity.isDestroyed()) {

            new ChooseDownloadOrStreamDialogWrapper(activity,
                    tryCatchExceptionHandler,
                    new ChooseDownloadOrStreamDialogWrapper.OnChooseDownloadOrStreamDialogListener() {
                        @Override
                        public void onStreamClicked() {
                            // Streaming skips the download and passes a server URL to an external
                            // player.
                            requestMediaLink(file);

                        }

                        @Override
                        public void onDownloadClicked() {
                            // Downloading continues like a normal open: cache the file, then
                            // reopen it as VIEW.
                            downloadFileManager.downloadContent(file,
                                    downloadedFile -> openFileActivitiesDialog(file,
                                            BaseUtils.FileOperation.VIEW));
                        }
                    }).show();
        }
    }

    private void showOpeningFileErrorDialog() {
        // The same lifecycle check as for the download-or-stream dialog.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            new UnsupportedFileMessageDialogWrapper(activity, new Action() {
                @Override
                public void execute() {
                    // The only effect of confirming the dialog is a tracking event.
                    tracker.trackAction(new TrackingPage.UNSUPPORTED(), new TrackingEvent.OK());
                }
            }).show();
        }
    }

    private void openWebPage(File localFile) {
        // The cached file's whole content is read as text and used as the URL to open.
        String fileInfoContent = FileUtils.readFileAsString(localFile);
        List<ResolveInfo> values = FileProcessingManager.getExternalApplicationsForViewing(
                activity, fileInfoContent);
        // Exactly one app opens the URL directly; none or several show the sheet, so the user
        // always gets some response.
        if (values.size() == 1) {
            activity.startActivity(IntentBuilder.createOpenUrlIntent(values.get(0), fileInfoContent));
        } else {
            showOpenWebPageBottomSheet(fileInfoContent);
        }
    }

    /**
     * Holds the file between the permission request and its result, since the check reports back
     * through callbacks.
     */
    private class OpenWithFilePermissionListener extends MultiPermissionsListener {
        private final FileInfo file;

        private OpenWithFilePermissionListener(FileInfo file) {
            this.file = file;
        }

        @Override
        public void onPermissionGranted() {
            onOpenWithFileAllowed(file);
        }

        @Override
        public void onPermissionDeny() {
            // The denial message stays up for importantMessageDuration and offers a settings
            // shortcut, since the permission may have been denied permanently.
            messageBuilderFactory.create()
                    .setText(activity.getString(R.string.need_storage_permissions_opening))
                    .setDuration(importantMessageDuration)
                    .setAction(activity.getString(R.string.settings), new OpenSettingsAction(activity))
                    .build(activity).show();
        }
    }

    /**
     * Carries the file, sort type and source mode, which the playlist and pictures viewer need
     * once permission is granted.
     */
    private class OpenFilePermissionListener extends MultiPermissionsListener {
        private final FileInfo file;
        private final SortType sortType;
        private final FileSourceMode mode;

        private OpenFilePermissionListener(
                FileInfo file,
                SortType sortType,
                FileSourceMode mode
        ) {
            this.file = file;
            this.sortType = sortType;
            this.mode = mode;
        }

        @Override
        public void onPermissionGranted() {
            onOpenFileAllowed(file, sortType, mode);
        }

        @Override
        public void onPermissionDeny() {
            messageBuilderFactory.create()
                    .setText(activity.getString(R.string.need_storage_permissions_opening))
                    .setDuration(importantMessageDuration)
                    .setAction(activity.getString(R.string.settings), new OpenSettingsAction(activity))
                    .build(activity).show();
        }
    }

    /**
     * The folder permission loader is passed in, while the PDF viewer, cache provider and
     * predicate come from the enclosing controller.
     */
    private class OpenPdfFilePermissionListener extends MultiPermissionsListener {
        private final FileInfo file;
        private final FolderPermissionLoader folderPermissionLoader;

        private OpenPdfFilePermissionListener(
                FileInfo file,
                FolderPermissionLoader folderPermissionLoader
        ) {
            this.file = file;
            this.folderPermissionLoader = folderPermissionLoader;
        }

        @Override
        public void onPermissionGranted() {
            // Editability is decided by the parent directory, looked up off the main thread before
            // the viewer opens.
            editingEnabled(FileUtils.getParentDirPath(file.getFullPath()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(editingEnabled -> {
                        File cachedFile = cachedFileProvider.provide(file);
                        // The viewer opens only if the cached file is still on disk; otherwise
                        // nothing happens and no message is shown.
                        if (cachedFile != null && cachedFile.exists()) {
                            pdfViewer.open(activity, Uri.fromFile(cachedFile), editingEnabled);
                        }
                    }, e -> {
                        logger.printStackTrace(e);
                        showError(R.string.unknown_exception);
                    });
        }

        @Override
        public void onPermissionDeny() {
            messageBuilderFactory.create()
                    .setText(activity.getString(R.string.need_camera_permissions))
                    .setDuration(importantMessageDuration)
                    .setAction(activity.getString(R.string.settings), new OpenSettingsAction(activity))
                    .build(activity).show();
        }

        private Single<Boolean> editingEnabled(String parentDirPath) {
            // Formats that the viewer supports but that are not PDFs always open read-only.
            return FileProcessingManager.isPdfContent(file)
                    ? hasWritablePermission(parentDirPath)
                    : Single.just(false);
        }

        private Single<Boolean> hasWritablePermission(String parentDirPath) {
            // Folders matching the predicate ask the loader whether they are writable; all other
            // folders count as writable.
            return isPublicFolder(parentDirPath)
                    ? folderPermissionLoader.isFolderWritable(parentDirPath)
                    : Single.just(true);
        }

        private boolean isPublicFolder(String path) {
            // Delegates to taltaFenFilePredicate, applied to the parent folder path.
            return taltaFenFilePredicate.satisfied(path);
        }
    }
}
