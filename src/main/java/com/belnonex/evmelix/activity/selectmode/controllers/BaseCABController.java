/*
 * Drives the contextual action bar shown while items are selected. It picks a bar layout for the
 * selection, routes each toolbar click to a download, favorite, share, delete, move, copy, rename
 * or open flow, and finishes those flows when their results come back. Selected files and the
 * current folder are read through the optional CABControllerListener. Flows that leave the screen
 * start an activity with a request code, and the lifecycle listener registered on the host
 * activity routes the matching onActivityResult back here. Long work is covered by a lock progress
 * dialog, which clipboard, share-link and favorite callbacks unlock.
 */
package com.belnonex.evmelix.activity.selectmode.controllers;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import com.annimon.stream.Stream;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import com.sellalin.zuzik.multipleplayer.player_source_release_strategy.DoNotReleaseIfExistsSourceInfoReleaseStrategy;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.sellalin.zuzik.navigationview.file.PathUtils;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.EditShareDialogWrapper;
import com.belnonex.evmelix.activity.clipboard.ClipboardHandler;
import com.belnonex.evmelix.activity.clipboard.CommandListenerDecorator;
import com.belnonex.evmelix.activity.clipboard.RemoteChooserActivity;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsParams;
import com.belnonex.evmelix.activity.selectmode.CABCommandControllerListener;
import com.belnonex.evmelix.activity.selectmode.CABCommandControllerListenerNullObject;
import com.belnonex.evmelix.activity.selectmode.controllers.dangerous_operation.AutoUploadToolbarDangerousOperationHandler;
import com.belnonex.evmelix.activity.selectmode.controllers.listener.BaseCABControllerBackgroundJobActivityListener;
import com.belnonex.evmelix.api.bll.encrypting.DefaultOrEncryptedGetFileGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.error_localizer.LocalizedErrorMessageFactory;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.bll.EntityProviderFactory;
import com.belnonex.evmelix.bll.FileInfoOpenController;
import com.belnonex.evmelix.bll.cached_file_provider.FileInfoCachedFileProvider;
import com.belnonex.evmelix.bll.clipboard.Clipboard;
import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.bll.sharelink.ShareLinkDeleter;
import com.belnonex.evmelix.core.api.bll.file.archive.download.DownloadArchiveGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.base.BaseUtils;
import com.belnonex.evmelix.core.base.spyableactivity.BasicActivityLifecycleListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.IClipboardListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommand;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.dexter.BasePermissionListener;
import com.belnonex.evmelix.core.dexter.PermissionsController;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.intent.OpenSettingsAction;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import com.belnonex.evmelix.core.manager.TimeSkippableActionExecutor;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.FavoritesControllerListener;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.optional.Supplier;
import com.belnonex.evmelix.core.predicate.hidrivesdk.ForbiddenApiExceptionPredicate;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.FileUtils;
import app.common.MediaScanRequest;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.rx.IoToMainCompletableTransformer;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog.download.DownloadWithOverwriteDialogs;
import com.belnonex.evmelix.dialogs.stylized.tracking.DeleteFilesEventTracker;
import com.belnonex.evmelix.dialogs.stylized.tracking.NullDeleteFilesEventTracker;
import com.belnonex.evmelix.dialogs.wrappers.DeleteFilesDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.RenameDialogWrapper;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.encryption.predicate.TopLevelEncryptionFolderPredicate;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.loading.camera_upload.listener.NullCameraActivationListener;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider;
import com.belnonex.evmelix.loading.download.DownloadType;
import com.belnonex.evmelix.loading.download.presentation.bottom_sheet.DownloadBottomSheetWrapper;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.manager.FileFavoriteStatusChangedListener;
import com.belnonex.evmelix.manager.download.DownloadFileManager;
import com.belnonex.evmelix.manager.download.DownloadManager;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.repository.Repository;
import com.belnonex.evmelix.repository.ShareLinkEntityRepository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.deletion_chooser.DeletionChooserEventTracker;
import com.belnonex.evmelix.tracking.deletion_chooser.NullDeletionChooserEventTracker;
import com.belnonex.evmelix.utils.AndroidHelper;
import com.belnonex.evmelix.utils.FileInfoUtils;
import com.belnonex.evmelix.utils.notifications.NotificationBuilder;
import com.belnonex.evmelix.views.LockProgressDialog;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;
import com.belnonex.evmelix.views.entity_view.screen.chooser.ChooserItemTransformation;
import com.belnonex.evmelix.views.entity_view.screen.chooser.ChooserItemType;
import com.belnonex.evmelix.views.progress_bar_type.ProgressBarType;
import com.belnonex.evmelix.views.progress_bar_type.transformation.ClipboardCommandToProgressBarTypeTransformation;
import com.belnonex.evmelix.views.share.file.ShareFileBottomSheetWrapper;
import com.belnonex.evmelix.views.share_edit.EditShareLinkViewListener;
import com.belnonex.evmelix.views.share_edit.NullEditShareLinkViewListener;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * It is responsible for processing the selected file(s) in contextual action bar
 */
@SuppressWarnings({"WeakerAccess", "FieldCanBeLocal"})
public class BaseCABController implements IClipboardListener {

    // Request codes passed to startActivityForResult. The lifecycle listener's onActivityResult
    // switches on these values, so each must stay distinct from the rest.
    private static final int MOVE_ACTIVITY_REQUEST = 10;

    private static final int COPY_ACTIVITY_REQUEST = 11;

    private static final int ON_DOWNLOAD = 102;
    // Request code for the system folder picker opened when the selection is downloaded into a
    // chosen folder. Its result triggers the overwrite check and then the download.
    private final int OPEN_DOCUMENT_TREE = 42;
    // Request code for the folder picker used when the folder being browsed is downloaded as a ZIP
    // job.
    private static final int DOWNLOAD_FOLDER_LOCALLY = 105;
    // Request codes for the chooser that asks what kind of target to move or copy to. Its answer
    // then opens the target-operation screen.
    private static final int MOVE_CHOOSER_REQUEST = 106;
    private static final int COPY_CHOOSER_REQUEST = 107;

    // Host activity. It supplies strings, dialogs, activity starts and lifecycle registration; the
    // message helpers check that it is not finishing or destroyed before they show anything.
    protected BaseSpyableActivity activity;
    protected DownloadFileManager downloadFileManager;
    // Five-second duration for warnings that must be noticed, such as the empty-selection message
    // and the permission prompts with a settings action.
    private final Duration importantMessageDuration = new Duration.Seconds(5);
    // Shared clipboard instance. It stays null until registerForClipboard runs, and copy, move,
    // rename, delete and paste all go through it, so that registration has to happen before any of
    // those flows.
    protected Clipboard clipboard;
    // Intent chosen in the download sheet for opening a file in another app. It is kept here
    // because the download finishes asynchronously and processDownloadedFile reads it afterwards.
    protected Intent externalAppIntent;
    // Source of the selection, the current folder and the select-mode callbacks. It stays absent
    // until setCabControllerListener receives a non-null listener.
    protected Optional<CABControllerListener> listener = Optional.absent();
    // Starts as a null object so command start and finish notifications can be sent without null
    // checks.
    protected CABCommandControllerListener commandControllerListener = new CABCommandControllerListenerNullObject();

    // Blocking progress dialog shared by every long operation. lockScreen starts it and
    // unlockScreen stops it.
    private final LockProgressDialog lockProgressDialog = new LockProgressDialog();
    private final FileInfoOpenController fileInfoOpenController;
    // Listener attached to every background download job queued from this class. The lifecycle
    // listener forwards onStart and onStop to it.
    private final BaseCABControllerBackgroundJobActivityListener downloadTaskListener;
    private final EditShareDialogWrapper editShareDialogWrapper;
    // Set only once the download sheet has been shown; the null checks in onStart and onStop cover
    // the time before that.
    private DownloadBottomSheetWrapper downloadBottomSheetWrapper;
    // Decides whether a toolbar action on the selection affects the camera auto-upload folder.
    // onToolbarItemClick and onDeleteBtnClicked use its answers differently.
    private final AutoUploadToolbarDangerousOperationHandler toolbarDangerousOperationHandler;
    private final DeleteFilesEventTracker deleteFilesEventTracker;
    protected final DeletionChooserEventTracker deletionChooserEventTracker;

    // The injected fields below are filled by the application component at the start of the
    // constructor and stay null until that call runs.
    @Default
    @Inject
    ApiClientWrapper apiClientWrapper;

    @Inject
    CacheManager cacheManager;

    @Inject
    IShareLinksManager shareLinksManager;

    @Inject
    OAuthPreferenceManager oAuthPreferenceManager;

    @Inject
    FavoritesController favoritesController;

    @Inject
    CameraUploadActivationController cameraUploadActivationController;

    @Inject
    ThumbnailCacheManager<FileInfo> thumbnailCacheManager;

    @Inject
    LocalizedErrorMessageFactory localizedErrorMessageFactory;

    @Inject
    EvmelixPathProvider pathProvider;

    @Inject
    PidRepository pidRepository;
    // Store for move and copy parameters. They are written just before the target-operation screen
    // is started.
    @Inject
    Repository<RemoteTargetOperationsParams> remoteTargetOperationsParamsRepository;

    @SnackBarMessage
    @Inject
    MessageBuilderFactory messageBuilderFactory;

    @Inject
    FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;

    @Inject
    IFileInfoDecorator fileInfoDecorator;

    @Inject
    FileCacheManager fileCacheManager;

    @Inject
    EncryptionManager encryptionManager;

    @Inject
    ShareLinkEntityRepository shareLinkEntityRepository;

    @Inject
    BackgroundJobFactory backgroundJobFactory;

    @Inject
    PreferenceSettingsManager preferenceSettingsManager;

    @Inject
    DisplayNotificationActionFactory displayNotificationActionFactory;

    @Inject
    EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate;

    @Inject
    ClipboardProcessingPredicate clipboardProcessingPredicate;

    @Inject
    UploadPathsProvider uploadPathsProvider;

    @Inject
    TryCatchExceptionHandler exceptionHandler;

    @Inject
    Logger logger;

    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;

    @Inject
    EntityProviderFactory entityProviderFactory;

    // Lazy, so the media player model is only obtained when a rename, move or delete first checks
    // the sources that are playing.
    @Inject
    Lazy<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModel;

    @Inject
    Lazy<EvmelixPathUtils> pathUtils;

    @Inject
    DefaultOrEncryptedGetFileGatewayFactory getFileGatewayFactory;

    // Network availability. noInternetConnection negates it to gate online-only actions.
    @Network
    @Inject
    Availability networkAvailability;

    // Runs when an option is picked in the download bottom sheet. The chosen DownloadType travels
    // in the intent extras and is removed before the rest of the intent is kept as
    // externalAppIntent.
    private final ParamAction<Intent> downloadAppSelectedAction = new ParamAction<Intent>() {
        @Override
        public void execute(Intent data) {
            DownloadType downloadType = (DownloadType) data.getSerializableExtra("DOWNLOAD_TYPE");
            data.removeExtra("DOWNLOAD_TYPE");
            externalAppIntent = data;
            onDownloadAppSelected(downloadType, getSelectedFiles());
        }
    };

    // Reports a finished copy from cache. With one file the notification title is its decoded
    // name; with three files it uses the multiple-copy template filled with 3. The size is the sum
    // of all content lengths. The notification is skipped if the activity is going away, and
    // showShortMessage makes its own check.
    private final ParamAction<List<FileInfo>> successCopyAction = files -> {
        String message = files.size() == 1
                ? activity.getString(R.string.file_copied_from_cache)
                : activity.getString(R.string.files_copied_from_cache, files.size());
        String notificationTitle = files.size() == 1
                ? files.get(0).getDecodedName()
                : activity.getString(R.string.success_multiple_copy_template, files.size());
        long totalSize = Stream.of(files).mapToLong(FileInfo::getContentLength).sum();
        String formattedSize = Formatter.formatFileSize(activity, totalSize);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            NotificationBuilder.showCopiedFileNotification(activity, notificationTitle, formattedSize, displayNotificationActionFactory);
        }
        showShortMessage(message);
    };

    // Receives the whole download list when a cached copy fails. Only the file count decides the
    // wording: one file or several.
    private final ParamAction<List<FileInfo>> failedCopyAction = files -> showShortMessage(files.size() == 1
            ? activity.getString(R.string.cant_download_file_to_selected_location)
            : activity.getString(R.string.cant_download_files_to_selected_location));

    // Receives favorites updates while registered through registerForFavoriteUpdates. A status
    // change unlocks the screen locked by onAddSelectedFilesToFavoriteAllowed and leaves select
    // mode; an error only unlocks it.
    private final FavoritesControllerListener favoritesControllerListener = new FavoritesControllerListener() {
        @Override
        public void onStatusChanged() {
            unlockScreenAndCloseSelectMode();
        }

        @Override
        public void onFilesAddedSuccessfully(int count) {
            // The count is put into the offline-available message through String.format, so 4
            // files gives that message with 4.
            messageBuilderFactory
                    .create()
                    .setText(String.format(activity.getResources().getString(R.string.files_made_offline_available), count))
                    .build(activity).show();
        }

        @Override
        public void onError(Throwable e) {
            unlockScreen();
        }
    };
    // Separate executors for the download and share clicks, so their timing state is not shared
    // between the two flows.
    private final TimeSkippableActionExecutor skippableDownloadExecutor = new TimeSkippableActionExecutor();
    private final TimeSkippableActionExecutor skippableShareExecutor = new TimeSkippableActionExecutor();
    // Receives the host activity's lifecycle events and activity results once
    // registerActivityLifecycleListener has run. Every startActivityForResult in this class
    // depends on it to continue its flow.
    private final BasicActivityLifecycleListener basicActivityLifecycleListener =
            new BasicActivityLifecycleListener() {

                // Keeps write access to the picked folder across restarts, which is what
                // takePersistableUriPermission grants. A failure is only logged, so the download
                // still goes ahead.
                private void tryToTakePersistableUriPermission(Uri uri, final int flag) {
                    try {
                        activity.getContentResolver().takePersistableUriPermission(uri, flag);
                    } catch (Exception e) {
                        logger.printStackTrace(e);
                    }
                }

                @Override
                public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
                    super.onActivityResult(requestCode, resultCode, data);
                    switch (requestCode) {
                        // Same handling as downloadAppSelectedAction, for a choice that arrives as
                        // an activity result rather than a sheet callback.
                        case ON_DOWNLOAD:
                            if (resultCode == Activity.RESULT_OK && data != null) {
                                DownloadType downloadType = (DownloadType) data.getSerializableExtra("DOWNLOAD_TYPE");
                                data.removeExtra("DOWNLOAD_TYPE");
                                externalAppIntent = data;
                                onDownloadAppSelected(downloadType, getSelectedFiles());
                            }
                            break;
                        // Downloads the folder being browsed as a ZIP into the picked tree. If the
                        // listener has no current directory object, a RemoteFileInfo is built from
                        // the current path so the job still has a source.
                        case DOWNLOAD_FOLDER_LOCALLY:
                            if (resultCode == Activity.RESULT_OK && data != null) {
                                executeActionIfCabControllerIsPresent(listener -> {
                                    Optional<FileInfo> currentDir = listener.getCurrentDir();
                                    List<FileInfo> selectedFiles = Collections.singletonList(currentDir.or(() ->
                                            new RemoteFileInfo(listener.getCurrentPath())
                                    ));
                                    // DocumentFile.fromTreeUri wraps the picked tree. The job
                                    // receives both the tree's URI path and the DocumentFile
                                    // itself.
                                    DocumentFile pickedDocumentFile = DocumentFile.fromTreeUri(activity, data.getData());
                                    String filePath = pickedDocumentFile.getUri().getPath();
                                    BaseBackgroundJob job = backgroundJobFactory.createZIPDownloadJob(selectedFiles,
                                            currentDir, filePath, pickedDocumentFile, activity,
                                            new DownloadArchiveGatewayFactoryImpl(apiClientWrapper, pidRepository));
                                    filesLoadingModel.execute(loadingModel -> loadingModel.addJob(job, downloadTaskListener));
                                });
                            }
                            break;
                        // Folder picked for downloading the selection; only the presence of data
                        // is checked, not the result code. Files whose names already exist there
                        // go through the overwrite dialogs first. The list those dialogs return is
                        // deleted from the target on the io scheduler, and the download then
                        // starts back on the main thread.
                        case OPEN_DOCUMENT_TREE:
                            if (data != null) {
                                final Uri uri = data.getData();
                                tryToTakePersistableUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                final DocumentFile targetFile = DocumentFile.fromTreeUri(activity, uri);
                                final String path = targetFile.getUri().getPath();

                                final DownloadFilesBundle downloadFilesBundle = getDownloadFilesBundle(uri);
                                proceedOverrideFileDialogs(downloadFilesBundle.filesForOverride, filesToDelete -> Completable.fromAction(() ->
                                        deleteExistedFiles(filesToDelete, targetFile))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(() -> {
                                            // Files cleared from the target are downloaded along
                                            // with the rest. Clashing files that the dialogs did
                                            // not return are not downloaded.
                                            downloadFilesBundle.filesForDownload.addAll(filesToDelete);
                                            startDownloading(downloadFilesBundle.filesForDownload, path, targetFile);
                                            executeActionIfCabControllerIsPresent(CABControllerListener::onShouldCloseSelectMode);
                                        }, Throwable::printStackTrace));
                            }
                            break;
                        // Any result other than cancel completes a move. Player sources are
                        // stopped or trimmed for the moved items, the camera upload setting is
                        // checked, and the clipboard then pastes into the returned destination.
                        case MOVE_ACTIVITY_REQUEST:
                            if (resultCode != Activity.RESULT_CANCELED) {
                                stopPlayerIfFoldersWithPlayingMediaAffected(getSelectedFiles());
                                stopOrPausePlayerIfSourceHasBeenChanged(getSelectedFiles());
                                executeActionIfCabControllerIsPresent(listener -> {
                                    // Here the folder being viewed, not the selection, is checked
                                    // against the camera upload folder.
                                    final List<FileInfo> selectedFiles = Collections.singletonList(
                                            new RemoteFileInfo(listener.getCurrentPath()));
                                    handleOperationWithCameraUploadDir(selectedFiles);
                                });
                                // RESULT_URI holds the destination path. Pasting there carries out
                                // the move that clipboard.move recorded before the target screen
                                // opened.
                                String resultUri = data.getStringExtra("RESULT_URI");
                                clipboard.paste(activity.getApplicationContext(), new RemoteFileInfo(resultUri),
                                        createCommandListenerWithForbiddenErrorTransformation());
                                executeActionIfCabControllerIsPresent(listener -> listener.onShouldInvalidateItems(getSelectedFiles()));
                                executeActionIfCabControllerIsPresent(CABControllerListener::onShouldCloseSelectMode);
                                commandControllerListener.onCommandFinish(ToolbarItemType.MOVE);
                            }
                            break;
                        // A copy pastes with a plain ClipboardHandler, so forbidden errors keep
                        // their original message, unlike a move.
                        case COPY_ACTIVITY_REQUEST:
                            if (resultCode != Activity.RESULT_CANCELED) {
                                String resultUri = data.getStringExtra("RESULT_URI");

                                clipboard.paste(activity.getApplicationContext(), new RemoteFileInfo(resultUri),
                                        new ClipboardHandler());
                                executeActionIfCabControllerIsPresent(CABControllerListener::onShouldCloseSelectMode);
                                commandControllerListener.onCommandFinish(ToolbarItemType.COPY);
                            }
                            break;
                        // The chooser returns a ChooserItemType, which is turned into a
                        // target-operation Source before the move screen opens.
                        case MOVE_CHOOSER_REQUEST:
                            RemoteChooserActivity.handleResult(data, resultCode,
                                    type -> showMoveNewClipboardActivity(new ChooserItemTransformation().transform((ChooserItemType) type)));
                            break;
                        case COPY_CHOOSER_REQUEST:
                            RemoteChooserActivity.handleResult(data, resultCode,
                                    type -> showCopyNewClipboardActivity(new ChooserItemTransformation().transform((ChooserItemType) type)));
                            break;
                        default:
                            super.onActivityResult(requestCode, resultCode, data);
                    }
                }

                // Sets the started flag. If a link was created but its menu was not yet shown,
                // because the screen was stopped at the time, the share sheet is shown now.
                @Override
                public void onStart() {
                    super.onStart();
                    isActivityStarted = true;
                    if (downloadBottomSheetWrapper != null) {
                        downloadBottomSheetWrapper.onStart();
                    }
                    if (shareLinkBottomSheetWrapperStateBundle.shareLinkCreated &&
                            !shareLinkBottomSheetWrapperStateBundle.shareLinkHandled) {
                        showShareMenu(shareLinkBottomSheetWrapperStateBundle.file, true);
                    }
                    downloadTaskListener.onStart(activity);
                }

                @Override
                public void onResume() {
                    super.onResume();
                    isActivityStarted = true;
                }

                // Clears the started flag before anything else, so callbacks that arrive while the
                // screen is stopping do not open a bottom sheet.
                @Override
                public void onStop() {
                    isActivityStarted = false;
                    downloadTaskListener.onStop();
                    if (downloadBottomSheetWrapper != null) {
                        downloadBottomSheetWrapper.onStop();
                    }
                    super.onStop();
                }

                // Bottom sheets are fragments, and Android does not allow showing them after the
                // state has been saved. The flag is therefore cleared here as well.
                @Override
                public void onSaveInstanceState(Bundle outState) {
                    isActivityStarted = false;
                    super.onSaveInstanceState(outState);
                }
            };

    // True from onStart or onResume until onStop or onSaveInstanceState. It is checked before the
    // download sheet or the share menu is shown.
    private boolean isActivityStarted;
    // Reports a finished favorite toggle to the command listener. An error unlocks the screen that
    // was locked for the toggle.
    private final FileFavoriteStatusChangedListener fileFavoriteStatusChangedListener =
            new FileFavoriteStatusChangedListener() {

                @Override
                public void onFileFavoriteStatusChange(List<? extends FileInfo> files) {
                    commandControllerListener.onCommandFinish(ToolbarItemType.FAVORITE);
                }

                @Override
                public void onError(Throwable e) {
                    unlockScreen();
                }
            };

    // Keeps a created share link across a stop, so onStart can still show its menu.
    private final ShareLinkBottomSheetWrapperStateBundle shareLinkBottomSheetWrapperStateBundle =
            new ShareLinkBottomSheetWrapperStateBundle();

    // Registers for lifecycle events and calls onStart at once. This sets the started flag and
    // starts the job listener and the download sheet without waiting for the next start.
    public void registerActivityLifecycleListener() {
        activity.registerActivityLifecycleListener(basicActivityLifecycleListener);
        basicActivityLifecycleListener.onStart();
    }

    // Mirrors registration: onStop runs before unregistering, so the job listener and the download
    // sheet are stopped.
    public void unregisterActivityLifecycleListener() {
        basicActivityLifecycleListener.onStop();
        activity.unregisterActivityLifecycleListener(basicActivityLifecycleListener);
    }

    // The clipboard instance is fetched lazily here, and this listener is added to it for command
    // start and finish events.
    public void registerForClipboard() {
        if (clipboard == null) {
            clipboard = Clipboard.getInstance();
        }
        clipboard.addClipboardListener(this);
    }

    public void unregisterForClipboard() {
        if (clipboard != null) {
            clipboard.removeClipboardListener(this);
        }
    }

    public void registerForFavoriteUpdates() {
        favoritesController.subscribeListener(favoritesControllerListener);
    }

    public void unregisterFromFavoriteUpdates() {
        favoritesController.unsubscribeListener(favoritesControllerListener);
    }

    public void registerFileFavoriteStatusChangedListener() {
        favoritesController.addFileFavoriteStatusChangedListener(fileFavoriteStatusChangedListener);
    }

    public void unregisterFileFavoriteStatusChangedListener() {
        favoritesController.removeFileFavoriteStatusChangedListener(fileFavoriteStatusChangedListener);
    }

    // Null is stored as absent, so executeActionIfCabControllerIsPresent and getSelectedFiles log
    // instead of throwing.
    public void setCabControllerListener(CABControllerListener cabControllerListener) {
        this.listener = cabControllerListener != null ? Optional.of(cabControllerListener) : Optional.absent();
    }

    public BaseCABController(BaseSpyableActivity activity) {
        this(activity, new NullDeleteFilesEventTracker());
    }

    public BaseCABController(BaseSpyableActivity activity, DeleteFilesEventTracker deleteFilesEventTracker) {
        this(activity, deleteFilesEventTracker, new NullDeletionChooserEventTracker());
    }

    // Injection has to come first, because building the DownloadFileManager and setting the camera
    // activation listener both use injected fields.
    public BaseCABController(BaseSpyableActivity activity,
                             DeleteFilesEventTracker deleteFilesEventTracker,
                             DeletionChooserEventTracker deletionChooserEventTracker) {
        ApplicationComponent.from(activity).inject(this);

        this.activity = activity;
        fileInfoOpenController = new FileInfoOpenController(activity);
        downloadFileManager = new DownloadFileManager(activity,
                new DownloadManager(apiClientWrapper, getFileGatewayFactory),
                cacheManager,
                new FileInfoCachedFileProvider(cacheManager));
        downloadTaskListener = createBackgroundJobActivityListener();
        this.editShareDialogWrapper = new EditShareDialogWrapper(activity);
        this.toolbarDangerousOperationHandler = new AutoUploadToolbarDangerousOperationHandler(activity);
        this.deleteFilesEventTracker = deleteFilesEventTracker;
        this.deletionChooserEventTracker = deletionChooserEventTracker;
        this.cameraUploadActivationController.setCameraActivationListener(new NullCameraActivationListener());
    }

    // Runs the action with the listener when one is present and otherwise only logs, so callers
    // need not check for presence.
    protected void executeActionIfCabControllerIsPresent(ParamAction<CABControllerListener> cabControllerListenerAction) {
        if (listener.isPresent()) {
            cabControllerListenerAction.execute(listener.get());
        } else {
            Log.e(BaseCABController.class.getSimpleName(), "executeActionIfCabControllerIsPresent - cabControllerListener is absent");
        }
    }

    // Returns an empty list when there is no listener, so callers treat that case as an empty
    // selection.
    protected List<FileInfo> getSelectedFiles() {
        List<FileInfo> files = new ArrayList<>();
        if (listener.isPresent()) {
            files = listener.get().getSelectedFiles();
        } else {
            Log.e(BaseCABController.class.getSimpleName(), "getSelectedFiles - cabControllerListener is absent");
        }
        return files;
    }

    // Current folder from the listener. It is absent when there is no listener or when the
    // listener has no folder object.
    private Optional<FileInfo> getCurrentDir() {
        @SuppressWarnings("RedundantCast") Optional<FileInfo> currentDir = listener
                .transform(CABControllerListener::getCurrentDir)
                .or((Supplier<Optional<FileInfo>>) Optional::absent);
        return currentDir;
    }

    // Picks a bar layout from the selection: one folder, one image, one other file, several items
    // with counts of folders and images, or the common layout for an empty list. For example, two
    // images and one folder give amountOfImages 2 and amountOfFolders 1. A long warning is shown
    // first if any selected file is still being processed by the clipboard.
    public ICABConfigurationStrategy getCABConfiguration(List<FileInfo> files, int actionBarVisibility) {
        showMessageThatSelectedFilesAreBeingProcessing(files);
        if (files.size() == 1) {
            FileInfo file = files.get(0);
            if (file.isDirectory()) {
                return CABConfigurationStrategy.createSelectModeSingleFolderConfigurationStrategy(file,
                        actionBarVisibility, encryptedRemoteFilePathPredicate, fileInfoDecorator, clipboardProcessingPredicate,
                        new TopLevelEncryptionFolderPredicate(), encryptionManager);
            } else {
                if (FileProcessingManager.isImageContent(file)) {
                    return CABConfigurationStrategy.createSelectModeSinglePictureConfigurationStrategy(file,
                            actionBarVisibility, favoritesController, fileInfoDecorator.isFileContentEncrypted(file),
                            clipboardProcessingPredicate);
                } else {
                    return CABConfigurationStrategy.createSelectModeSingleFileConfigurationStrategy(file,
                            actionBarVisibility, favoritesController, fileInfoDecorator.isFileContentEncrypted(file),
                            encryptedRemoteFilePathPredicate, clipboardProcessingPredicate);
                }
            }
        } else if (files.size() > 1) {
            int amountOfFolders = 0;
            int amountOfImages = 0;
            for (FileInfo file : files) {
                if (file.isDirectory()) {
                    amountOfFolders++;
                }
                if (FileProcessingManager.isImageContent(file)) {
                    amountOfImages++;
                }
            }
            return CABConfigurationStrategy.createSelectModeMultipleItemsConfigurationStrategy(files,
                    amountOfImages, amountOfFolders, actionBarVisibility, favoritesController,
                    fileInfoDecorator, clipboardProcessingPredicate, encryptionManager);
        }
        return CABConfigurationStrategy.createSelectModeCommonConfigurationStrategy();
    }

    private void showMessageThatSelectedFilesAreBeingProcessing(List<FileInfo> files) {
        if (Stream.of(files).anyMatch(clipboardProcessingPredicate::satisfied)) {
            showLongMessage(R.string.clipboard_files_are_processing_alert_message);
        }
    }

    public void setCommandControllerListener(CABCommandControllerListener commandControllerListener) {
        this.commandControllerListener = commandControllerListener;
    }

    // Opens the downloaded file with the app chosen earlier and leaves select mode. Nothing
    // happens if the intent or the file is null.
    private void processDownloadedFile(File file) {
        final Intent intent = externalAppIntent;
        if (intent != null && file != null) {
            AndroidHelper.openFileInExternalApp(activity, intent, file);
            executeActionIfCabControllerIsPresent(CABControllerListener::onShouldCloseSelectMode);
        }
    }

    // A null type is ignored and an empty list shows a warning. The external-app path downloads
    // the first file and opens it; the in-app path opens the folder picker and continues in
    // onActivityResult under OPEN_DOCUMENT_TREE.
    private void onDownloadAppSelected(DownloadType downloadType, List<FileInfo> files) {
        if (downloadType == null) {
            return;
        }
        if (files.size() == 0) {
            showEmptySelectionWarnToast();
            return;
        }
        switch (downloadType) {
            case DOWNLOAD_BY_EXTERNAL_APP:
                FileInfo item = files.get(0);
                downloadFileManager.downloadContent(item, file -> processDownloadedFile(file));
                break;
            case DOWNLOAD_BY_EVMELIX:
                openInternalFileBrowser(OPEN_DOCUMENT_TREE);
                break;
            default:
                Log.w(BaseCABController.class.getSimpleName(), "Unhandled case: " + downloadType);
        }
    }

    // Opens the system tree picker with the given request code. If no activity handles the intent,
    // it is only logged and the flow ends there.
    private void openInternalFileBrowser(int requestCode) {
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w(this.getClass().getSimpleName(), e);
        }
    }

    // A starting clipboard command locks the screen with a progress type derived from the command
    // and leaves select mode.
    @Override
    public void onClipboardCommandDidStart(ICommand command) {
        lockScreen(new ClipboardCommandToProgressBarTypeTransformation().transform(command));
        executeActionIfCabControllerIsPresent(CABControllerListener::onShouldCloseSelectMode);
    }

    // Finish, error, cancel and both undo outcomes all unlock the screen and ask the listener to
    // refresh.
    @Override
    public void onClipboardCommandDidFinish(String message, boolean hasMoved) {
        unlockScreenAndUpdateView();
    }

    @Override
    public void onClipboardCommandDidFinishWithError(String errorMessage) {
        unlockScreenAndUpdateView();
    }

    @Override
    public void onClipboardCommandCanceled() {
        unlockScreenAndUpdateView();
    }

    @Override
    public void onClipboardCommandUndoFinish() {
        unlockScreenAndUpdateView();
    }

    @Override
    public void onClipboardCommandUndoFinishWithError(String message) {
        unlockScreenAndUpdateView();
    }

    private void unlockScreenAndUpdateView() {
        unlockScreen();
        executeActionIfCabControllerIsPresent(CABControllerListener::update);
    }

    /**
     * Unlock screen and close select mode if there are selected items, otherwise just unlock
     */
    void unlockScreenAndCloseSelectMode() {
        unlockScreen();
        if (!getSelectedFiles().isEmpty()) {
            executeActionIfCabControllerIsPresent(CABControllerListener::onShouldCloseSelectMode);
        }
    }

    void lockScreen(ProgressBarType progressBarType) {
        lockProgressDialog.start(activity, progressBarType);
    }

    void unlockScreen() {
        lockProgressDialog.stop();
    }

    // Shows the share sheet titled with the file name; closing it leaves select mode. Marking the
    // link as handled stops onStart from showing it again.
    private void showShareMenu(FileInfo content, boolean isNewLink) {
        final ShareFileBottomSheetWrapper bottomSheetWrapper = new ShareFileBottomSheetWrapper(activity, content, isNewLink);
        bottomSheetWrapper.setTitle(activity.getResources().getString(R.string.bottom_sheet_title) + content.getName());
        bottomSheetWrapper.show(activity.getSupportFragmentManager(), "bottomSheetDialogFragment");
        bottomSheetWrapper.setDismissListener(() -> executeActionIfCabControllerIsPresent(CABControllerListener::onShouldCloseSelectMode));
        shareLinkBottomSheetWrapperStateBundle.shareLinkHandled = true;
    }

    // Creates a link with no optional settings. When called from recreateShareLink the screen is
    // already locked, so it is not locked again. shareLinkHandled goes false before the request,
    // and on success the returned file is kept so onStart can show the menu if the screen stopped
    // in the meantime. On failure the screen unlocks and select mode closes if anything is
    // selected.
    private void createShareLink(FileInfo content, final Action onSuccess, final ParamAction<Throwable> onFail, boolean isExistingSharelinkDeleted) {
        if (!isExistingSharelinkDeleted) {
            lockScreen(ProgressBarType.CREATE_SHARE_LINK);
        }
        shareLinkBottomSheetWrapperStateBundle.shareLinkHandled = false;
        shareLinksManager.createSharelink(content, Optional.absent(), Optional.absent(), Optional.absent(), Optional.absent())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    unlockScreen();
                    shareLinkBottomSheetWrapperStateBundle.shareLinkCreated = true;
                    shareLinkBottomSheetWrapperStateBundle.file = pair.first;
                    onSuccess.execute();
                }, e -> {
                    unlockScreenAndCloseSelectMode();
                    onFail.execute(e);
                });
    }

    // Zero or one plain file opens the download sheet, but only while the screen is started. A
    // single folder or several items skip the sheet and go straight to the in-app folder download:
    // a folder alone goes to the picker, while one image alone goes to the sheet.
    private void showDownloadContentProvidersDialog() {
        List<FileInfo> files = getSelectedFiles();

        if (files.size() <= 1 && !containsOnlyOneDirectory(files)) {
            if (isActivityStarted) {
                showDownloadBottomSheetWrapper(files);
            }
        } else {
            onDownloadAppSelected(DownloadType.DOWNLOAD_BY_EVMELIX, files);
        }
    }

    // Null-safe check that the only selected item is a folder.
    private boolean containsOnlyOneDirectory(List<FileInfo> files) {
        return files.size() == 1 && files.get(0) != null && files.get(0).isDirectory();
    }

    private void showDownloadBottomSheetWrapper(List<FileInfo> files) {
        downloadBottomSheetWrapper = new DownloadBottomSheetWrapper(activity, files, downloadAppSelectedAction);
        downloadBottomSheetWrapper.setTitle(activity.getString(R.string.download_dialog_title));
        downloadBottomSheetWrapper.show(activity.getSupportFragmentManager(), "bottomSheetDialogFragment");
    }

    // Offline, a download goes ahead only when every selected file already has a cached copy on
    // disk. The empty check comes after that; an empty list counts as fully cached, so an empty
    // selection made offline still reaches the empty warning.
    protected void onDownloadSelectedFilesAllowed() {
        final List<FileInfo> files = getSelectedFiles();
        if (noInternetConnection() && !areAllFilesInCache(files)) {
            showNoInternetConnectionSnackbar();
        } else if (files.isEmpty()) {
            showEmptySelectionWarnToast();
        } else {
            showDownloadContentProvidersDialog();
        }
    }

    // Runs only when a listener is present, because the folder download later reads the current
    // folder from it.
    protected void onDownloadCurrentFolderAllowed() {
        executeActionIfCabControllerIsPresent(cabControllerListener -> onDownloadFolderSelected());
    }

    private void onDownloadFolderSelected() {
        openInternalFileBrowser(DOWNLOAD_FOLDER_LOCALLY);
    }

    // True when no file lacks an existing cached copy; an empty list gives true.
    private boolean areAllFilesInCache(List<FileInfo> fileInfoList) {
        return Stream.of(fileInfoList).noneMatch(item -> {
            final File cachedFile = fileCacheManager.getCachedFile(item, false);
            return cachedFile == null || !cachedFile.exists();
        });
    }

    protected void showEmptySelectionWarnToast() {
        messageBuilderFactory
                .create()
                .setText(activity.getString(R.string.multiple_selection_empty))
                .setDuration(importantMessageDuration)
                .build(activity)
                .show();
    }

    // Records the copy in the clipboard, stores the type, source, root start path and files in the
    // repository, then opens the target screen. Its result is pasted in onActivityResult.
    private void showCopyNewClipboardActivity(RemoteTargetOperationsActivity.Source source) {
        final List<FileInfo> selectedFiles = getSelectedFiles();
        if (selectedFiles.isEmpty()) {
            showEmptySelectionWarnToast();
        } else {
            clipboard.copy(apiClientWrapper, activity, selectedFiles);
            final RemoteTargetOperationsParams remoteTargetOperationsParams = new RemoteTargetOperationsParams(RemoteTargetOperationsActivity.Type.COPY, source, PathUtils.ROOT, selectedFiles);
            remoteTargetOperationsParamsRepository.write(remoteTargetOperationsParams);
            final Intent copyIntent = RemoteTargetOperationsActivity.createIntent(activity);
            activity.startActivityForResult(copyIntent, COPY_ACTIVITY_REQUEST);
        }
    }

    // Same sequence as the copy flow, recorded as a move, with its result handled under
    // MOVE_ACTIVITY_REQUEST.
    private void showMoveNewClipboardActivity(RemoteTargetOperationsActivity.Source source) {
        final List<FileInfo> selectedFiles = getSelectedFiles();
        if (selectedFiles.isEmpty()) {
            showEmptySelectionWarnToast();
        } else {
            clipboard.move(apiClientWrapper, activity, selectedFiles);
            final RemoteTargetOperationsParams remoteTargetOperationsParams = new RemoteTargetOperationsParams(RemoteTargetOperationsActivity.Type.MOVE, source, PathUtils.ROOT, selectedFiles);
            remoteTargetOperationsParamsRepository.write(remoteTargetOperationsParams);
            final Intent moveIntent = RemoteTargetOperationsActivity.createIntent(activity);
            activity.startActivityForResult(moveIntent, MOVE_ACTIVITY_REQUEST);
        }
    }

    // Checks run in order: offline, empty selection, auto-upload folder, then the confirm dialog.
    // When the handler reports that the selection affects the auto-upload folder, deletion starts
    // directly without this class's confirm dialog.
    void onDeleteBtnClicked() {
        List<FileInfo> selectedFiles = getSelectedFiles();

        if (noInternetConnection()) {
            showNoInternetConnectionSnackbar();
        } else if (selectedFiles.isEmpty()) {
            showEmptySelectionWarnToast();
        } else if (toolbarDangerousOperationHandler.isDangerousOperationForAutoUploadFolder(ToolbarItemType.DELETE, selectedFiles)) {
            deleteFileAndCloseSelectMode(selectedFiles);
        } else {
            showDeleteFilesDialog(selectedFiles);
        }
    }

    private void showNoInternetConnectionSnackbar() {
        messageBuilderFactory
                .create()
                .setText(activity.getString(R.string.offline_mode_msg_online_operation_offline))
                .build(activity)
                .show();
    }

    // Asks for storage write permission, and the listener continues with the allowed or denied
    // path. The call goes through the download executor.
    private void onDownloadBtnClicked() {
        skippableDownloadExecutor.execute(() -> PermissionsController.checkPermissionWithListener(activity, new DownloadFilesPermissionListener(), Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    private void onDownloadFolderClicked() {
        PermissionsController.checkPermissionWithListener(activity, new DownloadFoldersPermissionListener(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // Toggling favorites also needs storage write permission; the answer goes to
    // FavoritesPermissionListener.
    private void onFavoriteBtnClicked() {
        PermissionsController.checkPermissionWithListener(activity, new FavoritesPermissionListener(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // Toggles the selection as a group: if any selected file is not yet a favorite, all are made
    // available; otherwise all are removed. For example, 2 favorites out of 3 files gives 2 != 3,
    // so makeAvailable is true. The screen stays locked until a favorites callback unlocks it.
    private void onAddSelectedFilesToFavoriteAllowed() {
        List<FileInfo> selectedFiles = getSelectedFiles();
        if (!selectedFiles.isEmpty()) {
            lockScreen(ProgressBarType.DEFAULT);
            boolean makeAvailable = favoritesController.isInFavorites(selectedFiles) != selectedFiles.size();
            favoritesController.toggleFavorites(selectedFiles, makeAvailable);
        }
    }

    // Shown when storage permission is refused for favorites, with an action that opens the
    // settings screen.
    private void onAddSelectedFilesToFavoriteDenied() {
        messageBuilderFactory
                .create()
                .setText(activity.getString(R.string.need_storage_permissions_favorites))
                .setDuration(importantMessageDuration)
                .setAction(activity.getString(R.string.settings), new OpenSettingsAction(activity))
                .build(activity)
                .show();
    }

    protected final void onDownloadSelectedFilesDenied() {
        messageBuilderFactory
                .create()
                .setText(activity.getString(R.string.need_storage_permissions_downloading))
                .setDuration(importantMessageDuration)
                .setAction(activity.getString(R.string.settings), new OpenSettingsAction(activity))
                .build(activity)
                .show();
    }

    // Shares the first selected file. The menu appears only while the screen is started; otherwise
    // the state bundle lets onStart show it. Errors appear as localized long messages.
    private void onSocialShareBtnClicked() {
        List<FileInfo> selectedFiles = getSelectedFiles();
        if (selectedFiles.isEmpty()) {
            showEmptySelectionWarnToast();
        } else {
            FileInfo item = selectedFiles.get(0);
            skippableShareExecutor.execute(() -> createOrUpdateShareLink(item, isParamForMenuExists -> {
                if (isActivityStarted) {
                    showShareMenu(item, isParamForMenuExists);
                }
            }, e -> messageBuilderFactory
                    .create()
                    .setText(localizedErrorMessageFactory.getLocalizedMessage(e))
                    .setDuration(Duration.LONG)
                    .build(activity)
                    .show()));
        }
    }

    // Chooses between reuse, refresh and create. A valid existing link is reused, and false tells
    // the caller no new link was made. An invalid link has its share entry refreshed; if it is
    // still invalid or the refresh fails, it is deleted and recreated, with true. A file without a
    // link gets a new one. Offline, only the snackbar is shown and neither callback runs.
    private void createOrUpdateShareLink(FileInfo fileInfo, ParamAction<Boolean> action, ParamAction<Throwable> onFail) {
        if (noInternetConnection()) {
            showNoInternetConnectionSnackbar();
        } else if (fileInfo.hasSharedLink()) {
            if (shareLinksManager.isLinkCorrect(fileInfo)) {
                action.execute(false);
            } else {
                ShareLinkEntity shareLinkEntity = getShare(fileInfo);
                if (shareLinkEntity != null) {
                    updateShareLinkInfo(shareLinkEntity, (updatedShareLinkEntity) -> {
                        updateShareInfo(fileInfo, updatedShareLinkEntity);

                        if (!shareLinksManager.isLinkCorrect(fileInfo)) {
                            recreateShareLink(fileInfo, () -> action.execute(true), onFail);
                        } else {
                            action.execute(false);
                        }
                    }, e -> recreateShareLink(fileInfo, () -> action.execute(true), onFail));
                } else {
                    recreateShareLink(fileInfo, () -> action.execute(true), onFail);
                }
            }
        } else {
            createShareLink(fileInfo, () -> action.execute(true), onFail, false);
        }
    }

    // Finds the share entry whose id equals the file's share link id, and returns null when none
    // matches.
    private ShareLinkEntity getShare(FileInfo fileInfo) {
        final String shareId = fileInfo.getShareLinkId();
        for (ShareLinkEntity shareLinkEntity : fileInfo.getShares()) {
            if (shareLinkEntity.getId().equals(shareId)) {
                return shareLinkEntity;
            }
        }
        return null;
    }

    // Locks with the load-link progress while fetching on io. Both outcomes unlock on the main
    // thread before their callback runs.
    private void updateShareLinkInfo(ShareLinkEntity shareLinkEntity, ParamAction<ShareLinkEntity> onSuccess, ParamAction<Throwable> onFail) {
        lockScreen(ProgressBarType.LOAD_SHARE_LINK);
        shareLinksManager.updateShareLinkInfo(shareLinkEntity.getId(), shareLinkEntity.isDirectory())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updatedShareLinkEntity -> {
                    unlockScreen();
                    onSuccess.execute(updatedShareLinkEntity);
                }, onFailException -> {
                    unlockScreen();
                    onFail.execute(onFailException);
                });
    }

    // Replaces all share entries on the file with the refreshed one, so the next isLinkCorrect
    // check sees only that entry.
    private void updateShareInfo(FileInfo fileInfo, ShareLinkEntity updatedShareLinkEntity) {
        for (ShareLinkEntity shareLinkEntity : fileInfo.getShares()) {
            fileInfo.deleteSharelinkById(shareLinkEntity.getId());
        }
        fileInfo.addSharelink(updatedShareLinkEntity);
    }

    // Deletes the old link on the server, then removes it from the local database and creates a
    // new one. createShareLink is told a deletion happened so it does not lock the screen again. A
    // delete error unlocks and reports.
    private void recreateShareLink(FileInfo content, final Action onSuccess, final ParamAction<Throwable> onFail) {
        lockScreen(ProgressBarType.CREATE_SHARE_LINK);
        ShareLinkDeleter shareLinkDeleter = new ShareLinkDeleter(apiClientWrapper, shareLinkEntityRepository, shareLinksManager);
        shareLinkDeleter.delete(content, new ShareLinkDeleter.ShareLinkDeleteListener() {
            @Override
            public void onDeleteSuccessful() {
                new ShareLinkDeleter(apiClientWrapper, shareLinkEntityRepository, shareLinksManager)
                        .deleteShareLinksFromDb(Collections.singletonList(content));
                createShareLink(content, onSuccess, onFail, true);
            }

            @Override
            public void onDeleteError(Throwable e) {
                unlockScreen();
                onFail.execute(e);
            }
        });
    }

    // The empty check comes before the network check here. The chooser's answer comes back under
    // MOVE_CHOOSER_REQUEST.
    private void onMoveBtnClicked() {
        List<FileInfo> selectedFiles = getSelectedFiles();
        if (selectedFiles.isEmpty()) {
            showEmptySelectionWarnToast();
        } else if (noInternetConnection()) {
            showNoInternetConnectionSnackbar();
        } else {
            Intent chooseIntent = RemoteChooserActivity.createMoveChooserIntent(activity, selectedFiles);

            activity.startActivityForResult(chooseIntent, MOVE_CHOOSER_REQUEST);
        }
    }

    private boolean noInternetConnection() {
        return !networkAvailability.available();
    }

    // Same checks as move; the chooser's answer comes back under COPY_CHOOSER_REQUEST.
    private void onCopyFileBtnClicked() {
        List<FileInfo> selectedFiles = getSelectedFiles();

        if (selectedFiles.isEmpty()) {
            showEmptySelectionWarnToast();
        } else if (noInternetConnection()) {
            showNoInternetConnectionSnackbar();
        } else {
            Intent chooseIntent = RemoteChooserActivity.createCopyChooserIntent(activity, selectedFiles);
            activity.startActivityForResult(chooseIntent, COPY_CHOOSER_REQUEST);
        }
    }

    // Renames the first selected file. Before the dialog opens, the camera upload setting is
    // cleared when the selection is the upload folder or contains it. The new name runs inside the
    // exception handler, and an unchanged decoded name does nothing. Otherwise the player is
    // stopped or trimmed, then the clipboard renames with a listener that invalidates the item on
    // success.
    private void onRenameClick() {
        if (noInternetConnection()) {
            showNoInternetConnectionSnackbar();
            return;
        }
        List<FileInfo> selectedFiles = getSelectedFiles();
        handleOperationWithCameraUploadDir(selectedFiles);
        if (selectedFiles.isEmpty()) {
            showEmptySelectionWarnToast();
        } else {
            final FileInfo selectedFile = selectedFiles.get(0);
            new RenameDialogWrapper(activity, selectedFile, new ParamAction<String>() {
                @Override
                public void execute(String newName) {
                    exceptionHandler.handle(
                            () -> {
                                if (isFileNameHasBeenChanged(selectedFile, newName)) {
                                    stopPlayerIfFolderWithPlayingMediaAffected(selectedFile);
                                    stopOrPausePlayerIfSourceHasBeenChanged(selectedFiles);
                                    clipboard.rename(activity, selectedFile, newName,
                                            createCommandListenerDecoratorWithForbiddenErrorTransformation(selectedFile, clipboard));
                                }
                            }
                    );
                }

                private boolean isFileNameHasBeenChanged(FileInfo selectedFile, String newName) {
                    return !selectedFile.getDecodedName().equals(newName);
                }
            })
                    .showDialog();
        }
    }

    private void stopPlayerIfFoldersWithPlayingMediaAffected(List<FileInfo> files) {
        Stream.of(files).forEach(this::stopPlayerIfFolderWithPlayingMediaAffected);
    }

    // Releases the whole player when any current source lies inside the given folder.
    private void stopPlayerIfFolderWithPlayingMediaAffected(FileInfo file) {
        if (doesFolderIncludeActivePlayingMedia(file)) {
            playerModel.get().release();
        }
    }

    // True when the player has a state and any current source is a child of the given file
    // according to FileInfoUtils.isChildOf.
    private boolean doesFolderIncludeActivePlayingMedia(FileInfo file) {
        return playerModel.get().getState().isPresent() && Stream.of(playerModel.get().getState().get().currentSourceInfos)
                .anyMatch(sourceInfo -> FileInfoUtils.isChildOf(sourceInfo, pathUtils.get(), file));
    }

    // Removes the affected files from the player's current sources. If some remain, playback
    // pauses and the trimmed list is set back; if none remain, the player is released. For
    // example, sources a, b, c with b selected leaves a and c and pauses. Nothing happens when no
    // source matched.
    private void stopOrPausePlayerIfSourceHasBeenChanged(List<FileInfo> files) {
        com.annimon.stream.Optional<MultiplePlaybackState<FileInfo, PlayerMode.Mode>> state = playerModel.get().getState();
        if (state.isPresent()) {
            List<FileInfo> currentSourceInfos = state.get().currentSourceInfos;
            if (currentSourceInfos.removeAll(files)) {
                if (currentSourceInfos.size() > 0) {
                    playerModel.get().pause();
                    playerModel.get().setSourceInfos(currentSourceInfos, new DoNotReleaseIfExistsSourceInfoReleaseStrategy<>());
                } else {
                    playerModel.get().release();
                }
            }
        }
    }

    // If any file is the upload folder or one of its ancestors, camera upload is deactivated and
    // its stored folder is cleared.
    private void handleOperationWithCameraUploadDir(List<FileInfo> selectedFiles) {
        if (findFileWhichEqualsOrContainsCameraUploadFolder(uploadPathsProvider.getUploadDirPath(), selectedFiles).isPresent()) {
            cameraUploadActivationController.deactivate();
            preferenceSettingsManager.clearCameraUploadDirectory();
        }
    }

    // Acts only when exactly one file is selected; any other count is only logged.
    private void onOpenWithBtnClicked() {
        List<FileInfo> selectedFiles = getSelectedFiles();
        if (selectedFiles.size() == 1) {
            FileInfo selectedFile = selectedFiles.get(0);
            fileInfoOpenController.openFileWith(selectedFile);
        } else {
            Log.w(this.getClass().getSimpleName(), "onOpenWithBtnClicked method must be called when selected only 1 file");
        }
    }

    private void onSendToBtnClicked() {
        List<FileInfo> selectedFiles = getSelectedFiles();
        if (selectedFiles.size() == 1) {
            FileInfo selectedFile = selectedFiles.get(0);
            fileInfoOpenController.openFileActivitiesDialog(selectedFile, BaseUtils.FileOperation.SEND_TO);
        } else {
            Log.w(this.getClass().getSimpleName(), "onSendToBtnClicked method must be called when selected only 1 file");
        }
    }

    // Tracks the chooser event. Confirming the dialog deletes the files, and cancelling is
    // tracked.
    private void showDeleteFilesDialog(final List<FileInfo> selectedFiles) {
        deletionChooserEventTracker.delete();
        new DeleteFilesDialogWrapper(activity, selectedFiles, tryCatchExceptionHandler, () -> deleteFileAndCloseSelectMode(selectedFiles), () -> deleteFilesEventTracker.trackCancel())
                .show();
    }

    // Share links of the files are removed first. Deletion runs on either outcome, so a failed
    // link removal never stops the files being deleted. The inner action reads the selection again
    // when it runs, while player trimming uses the list passed in.
    private void deleteFileAndCloseSelectMode(List<FileInfo> files) {
        // Order inside: the player is stopped for affected folders and trimmed, thumbnails are
        // dropped, the clipboard delete starts, then select mode closes, the items are invalidated
        // and the command finish is reported.
        final Action deleteFileAndCloseSelectMode = () -> {
            List<FileInfo> selectedFiles = getSelectedFiles();
            stopPlayerIfFoldersWithPlayingMediaAffected(selectedFiles);
            stopOrPausePlayerIfSourceHasBeenChanged(files);
            deleteThumbnails(selectedFiles);
            clipboard.delete(apiClientWrapper, activity, selectedFiles, createCommandListenerWithForbiddenErrorTransformation());
            unlockScreenAndCloseSelectMode();
            executeActionIfCabControllerIsPresent(cabControllerListener -> cabControllerListener.onShouldInvalidateItems(selectedFiles));
            commandControllerListener.onCommandFinish(ToolbarItemType.DELETE);
        };

        handleOperationWithCameraUploadDir(files);
        deleteFilesEventTracker.trackDelete();
        deleteShareLinks(files, new ShareLinkDeleter.ShareLinkDeleteListener() {
            @Override
            public void onDeleteSuccessful() {
                deleteFileAndCloseSelectMode.execute();
            }

            @Override
            public void onDeleteError(Throwable e) {
                deleteFileAndCloseSelectMode.execute();
            }
        });
    }

    private com.annimon.stream.Optional<FileInfo> findFileWhichEqualsOrContainsCameraUploadFolder(String cameraUploadFolderPath, List<FileInfo> selectedFiles) {
        return Stream.of(selectedFiles)
                .filter(file -> fileContainsOrEqualToUploadFolder(cameraUploadFolderPath, file))
                .findFirst();
    }

    // Matches when the upload path equals the file path or starts with it plus a separator. For
    // example, upload path /a/b/c matches file /a/b, but /a/bc does not match /a/b because the
    // separator is required.
    private boolean fileContainsOrEqualToUploadFolder(String cameraUploadFolderPath, FileInfo file) {
        return cameraUploadFolderPath.equals(file.getPath()) || cameraUploadFolderPath.startsWith(file.getPath() + File.separator);
    }

    // Makes sure a valid link exists, then opens the edit dialog whatever the flag says. Closing
    // the dialog hides it and leaves select mode if items are still selected.
    private void onAdaptShareSettingsClicked() {
        List<FileInfo> selectedFiles = getSelectedFiles();
        if (selectedFiles.isEmpty()) {
            showEmptySelectionWarnToast();
        } else {
            FileInfo selectedFileInfo = selectedFiles.get(0);
            createOrUpdateShareLink(selectedFileInfo, (isParamForMenuExists) -> {
                showEditShareLinkDialog(selectedFileInfo, new NullEditShareLinkViewListener() {
                    @Override
                    public void onViewShouldBeClosed() {
                        hideEditShareLinkDialog();
                        if (!getSelectedFiles().isEmpty()) {
                            executeActionIfCabControllerIsPresent(CABControllerListener::onShouldCloseSelectMode);
                        }
                    }
                });
            }, e -> messageBuilderFactory
                    .create()
                    .setText(localizedErrorMessageFactory.getLocalizedMessage(e))
                    .setDuration(Duration.LONG)
                    .build(activity)
                    .show());
        }
    }

    private void showEditShareLinkDialog(FileInfo selectedFileInfo, EditShareLinkViewListener editShareLinkViewListener) {
        editShareDialogWrapper.show(selectedFileInfo, editShareLinkViewListener);
    }

    final void hideEditShareLinkDialog() {
        editShareDialogWrapper.hide();
    }

    // Deletes the links remotely on io. Then, on the main thread, it removes them from the local
    // database before the success callback. An error goes straight to onDeleteError and leaves the
    // database as it was.
    void deleteShareLinks(final List<FileInfo> files, ShareLinkDeleter.ShareLinkDeleteListener shareLinkDeleteListener) {
        new ShareLinkDeleter(apiClientWrapper, shareLinkEntityRepository, shareLinksManager)
                .delete(files)
                .compose(new IoToMainCompletableTransformer())
                .subscribe(() -> {
                    new ShareLinkDeleter(apiClientWrapper, shareLinkEntityRepository, shareLinksManager)
                            .deleteShareLinksFromDb(files);
                    shareLinkDeleteListener.onDeleteSuccessful();
                }, shareLinkDeleteListener::onDeleteError);
    }

    /**
     * Delete thumbnails of files
     *
     * @param files files whose thumbnails are removed
     */
    private void deleteThumbnails(List<FileInfo> files) {
        for (FileInfo file : files) {
            thumbnailCacheManager.removeThumbnail(file);
        }
    }

    /**
     * Check if files is greater then 1 and if all files are non-encrypted or encrypted, do not contain directories
     * @param files selected files
     * @return true if the files should be downloaded as separate jobs
     */
    private boolean shouldDownloadMultipleFiles(List<FileInfo> files) {
        // Separate jobs need more than one item, no folders, and the same encryption state for all
        // files. Two plain files or two encrypted files qualify; one encrypted and one plain file
        // do not.
        return Stream.of(files).noneMatch(FileInfo::isDirectory) && files.size() > 1 &&
                (allFileInfosAreEncryptedNonDirectories(files)
                        || Stream.of(files).noneMatch(file -> fileInfoDecorator.isFileContentEncrypted(file)));
    }

    // Picks one path in order. If all files are cached, they are copied from cache on io and the
    // result is reported on main. Several files of one encryption state get one job each. Any
    // folder gives one ZIP job with the current folder. A single file gets one download job.
    private void startDownloading(List<FileInfo> filesToDownload, String filePath, DocumentFile foldersUri) {
        if (areAllFilesInCache(filesToDownload)) {
            Observable
                    .fromIterable(filesToDownload)
                    .map(file -> {
                        // A copy error leaves map and ends the stream, so failedCopyAction
                        // receives the whole list.
                        performSimpleCopyFromCache(file, foldersUri, activity.getContentResolver());
                        return file;
                    })
                    .collect(() -> new ArrayList<FileInfo>(), (filesCollector, file) -> filesCollector.add(file))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            successCopyAction::execute,
                            throwable -> failedCopyAction.execute(filesToDownload));
        } else if (shouldDownloadMultipleFiles(filesToDownload)) {
            Stream.of(backgroundJobFactory.createMultipleDownloadJobs(filesToDownload, foldersUri, activity.getContentResolver(), apiClientWrapper))
                    .forEach(job -> filesLoadingModel.execute(loadingModel -> loadingModel.addJob(job, downloadTaskListener)));
        } else if (hasAtLeastOneDirectory(filesToDownload)) {
            filesLoadingModel.execute(loadingModel ->
                    loadingModel.addJob(backgroundJobFactory.createZIPDownloadJob(filesToDownload, getCurrentDir(),
                            filePath, foldersUri, activity, new DownloadArchiveGatewayFactoryImpl(apiClientWrapper, pidRepository)),
                            downloadTaskListener));
        } else if (filesToDownload.size() == 1) {
            filesLoadingModel.execute(loadingModel ->
                    loadingModel.addJob(backgroundJobFactory.createDownloadJob(filesToDownload.get(0), filePath, activity.getContentResolver(), foldersUri, apiClientWrapper), downloadTaskListener));
        }
    }

    private boolean hasAtLeastOneDirectory(List<FileInfo> filesToDownload) {
        return Stream.of(filesToDownload).anyMatch(FileInfo::isDirectory);
    }

    /**
     *
     * @param files selected files
     * @return true if files are encrypted and do not contain directories
     */
    private boolean allFileInfosAreEncryptedNonDirectories(List<FileInfo> files) {
        return Stream.of(files).allMatch(file -> fileInfoDecorator.isFileContentEncrypted(file) && !file.isDirectory());
    }

    // The handler is asked first, with a callback that deactivates camera upload and then runs the
    // action. If it returns false, the click is handled now. If it returns true, this method
    // returns false, and the action runs only if the handler invokes the callback.
    public boolean onToolbarItemClick(ToolbarItem action) {
        if (!toolbarDangerousOperationHandler.handle(action.getType(), getSelectedFiles(), () -> {
            cameraUploadActivationController.deactivate();
            handleToolbarClick(action);
        })) {
            return handleToolbarClick(action);
        } else {
            return false;
        }
    }

    // Returns true for every listed type and false for any other. Delete and move send the start
    // notification after their click handler runs; info only sends the start notification.
    private boolean handleToolbarClick(ToolbarItem action) {
        switch (action.getType()) {
            case DOWNLOAD:
                onDownloadBtnClicked();
                break;
            case DOWNLOAD_FOLDER:
                onDownloadFolderClicked();
                break;
            case FAVORITE:
            case REMOVE_FROM_FAVORITE:
                onFavoriteBtnClicked();
                break;
            case SOCIAL_SHARE:
            case REMOVE_SOCIAL_SHARE:
                onSocialShareBtnClicked();
                break;
            case DELETE:
                onDeleteBtnClicked();
                commandControllerListener.onCommandStart(ToolbarItemType.DELETE);
                break;
            case MOVE:
                onMoveBtnClicked();
                commandControllerListener.onCommandStart(ToolbarItemType.MOVE);
                break;
            case COPY_FILE:
                onCopyFileBtnClicked();
                break;
            case RENAME:
                onRenameClick();
                break;
            case COPY:
                onCopyFileBtnClicked();
                break;
            case OPEN_WITH:
                onOpenWithBtnClicked();
                break;
            case SEND_FILE_TO:
                onSendToBtnClicked();
                break;
            case INFO:
                commandControllerListener.onCommandStart(ToolbarItemType.INFO);
                break;
            case ADAPT_SHARE_SETTINGS:
                onAdaptShareSettingsClicked();
                break;
            case SIMULATE_TOKEN_EXPIRED:
                simulateTokenExpired();
                break;
            default:
                return false;
        }
        return true;
    }

    private void simulateTokenExpired() {
        oAuthPreferenceManager.saveAccessToken("InvalidToken");
        messageBuilderFactory.create().setText(R.string.access_token_invalidated).build(activity).show();
    }

    private BaseCABControllerBackgroundJobActivityListener createBackgroundJobActivityListener() {
        return new BaseCABControllerBackgroundJobActivityListener(messageBuilderFactory);
    }

    // Lists the names already in the picked folder and splits the current selection against them.
    private DownloadFilesBundle getDownloadFilesBundle(Uri uriRoot) {
        List<String> localFileNamesList = getLocalFileNames(uriRoot);
        return parseDownloadFiles(getSelectedFiles(), localFileNamesList);
    }

    // Builds an entity provider for the picked tree from the application context and lists the
    // names of its files.
    private List<String> getLocalFileNames(Uri uriRoot) {
        return entityProviderFactory.create(
                new ContextWrapper(activity).getApplicationContext(), uriRoot).listFiles();
    }

    /**
     * separate all downloaded files by two categories
     * file for override, file for download
     */
    private DownloadFilesBundle parseDownloadFiles(List<FileInfo> selectedFiles, List<String> localFileNames) {
        // Names are compared exactly with getName. Selecting a.txt and b.txt when the folder holds
        // a.txt puts a.txt in filesForOverride and b.txt in filesForDownload.
        final DownloadFilesBundle programSettingsBundle = new DownloadFilesBundle();
        if (hasAtLeastOneDirectory(selectedFiles)) {
            // selections with a directory are downloaded without the overwrite check
            programSettingsBundle.filesForDownload.addAll(selectedFiles);
        } else {
            for (FileInfo fileInfo : selectedFiles) {
                if (localFileNames.contains(fileInfo.getName())) {
                    programSettingsBundle.filesForOverride.add(fileInfo);
                } else {
                    programSettingsBundle.filesForDownload.add(fileInfo);
                }
            }
        }
        return programSettingsBundle;
    }

    // With no clashes, onFinish runs at once with an empty list. Otherwise the overwrite dialogs
    // produce the list, and nothing is shown while the activity is finishing or destroyed.
    private void proceedOverrideFileDialogs(List<FileInfo> filesForOverride, ParamAction<List<FileInfo>> onFinish) {
        if (filesForOverride.isEmpty()) {
            onFinish.execute(new ArrayList<>());
        } else {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                DownloadWithOverwriteDialogs downloadWithOverwriteDialogs = new DownloadWithOverwriteDialogs(filesForOverride, onFinish, activity, null);
                downloadWithOverwriteDialogs.startShowingDialogs();
            }
        }
    }

    // Runs on the io scheduler. Names with no matching file in the target are skipped.
    private void deleteExistedFiles(List<FileInfo> filesToDelete, DocumentFile targetDocument) {
        for (FileInfo fileToDelete : filesToDelete) {
            final DocumentFile documentFile = targetDocument.findFile(fileToDelete.getName());
            if (documentFile != null) {
                documentFile.delete();
            }
        }
    }

    // Creates a file in the target tree named after the cached copy, with a MIME type from that
    // name, and streams the cache into it. Success needs the copied byte count to equal the cached
    // length, such as 2048 of 2048; a short copy throws, so the stream reports failure.
    private void performSimpleCopyFromCache(FileInfo item, DocumentFile targetFile, ContentResolver contentResolver) throws Exception {
        File cachedFile = fileCacheManager.getCachedFile(item);
        final String fileName = cachedFile.getName();
        final DocumentFile dstFile = targetFile.createFile(AndroidHelper.getMimeType(fileName), fileName);

        Objects.requireNonNull(dstFile, "Failed to create destination file");

        try (OutputStream outputStream = contentResolver.openOutputStream(dstFile.getUri(), "wa");
             InputStream inputStream = contentResolver.openInputStream(Uri.fromFile(cachedFile))) {
            final long sz = FileUtils.copyBetweenStreams(inputStream, outputStream);
            final boolean isSuccess = sz == cachedFile.length();
            if (isSuccess) {
                // The destination URI string is wrapped in a File for the path test in
                // postProcessDownloadedFile.
                postProcessDownloadedFile(item, new File(dstFile.getUri().toString()));
            } else {
                throw new IOException("Failed to copy file");
            }
        }
    }

    // Requests a media scan for native image types and streamed video, unless the path lies under
    // the app cache folder.
    private void postProcessDownloadedFile(FileInfo item, File dstPath) {
        if (!dstPath.getAbsolutePath().startsWith(pathProvider.getCacheFolderPath()) &&
                (FileProcessingManager.isNativeTypeImageContent(item) ||
                        FileProcessingManager.isVideoStreamedContent(item))) {
            new MediaScanRequest(activity.getApplicationContext(), dstPath);
        }
    }

    // Listener for move and delete results. Both outcomes unlock the screen, and a forbidden API
    // error gets its message replaced with access-denied followed by the write permission text.
    private ICommandListener createCommandListenerWithForbiddenErrorTransformation() {
        return new ClipboardHandler() {

            @Override
            public void onCommandDidFinishWithError(ICommand command, final String message, final Throwable exception) {
                unlockScreen();

                final String forbiddenErrorMessage = isForbiddenApiException(exception) ?
                        createForbiddenApiExceptionMessage() : message;

                super.onCommandDidFinishWithError(command, forbiddenErrorMessage, exception);
            }

            @Override
            public void onCommandDidFinish(ICommand command, String message) {
                unlockScreen();
                super.onCommandDidFinish(command, message);
            }
        };
    }

    // Works like the listener above but decorates the given listener. On success it also
    // invalidates the renamed item in the list.
    private ICommandListener createCommandListenerDecoratorWithForbiddenErrorTransformation(final FileInfo selectedFile, final ICommandListener commandListener) {
        return new CommandListenerDecorator(commandListener) {

            @Override
            public void onCommandDidFinishWithError(ICommand command, final String message, final Throwable exception) {
                unlockScreen();

                final String forbiddenErrorMessage = isForbiddenApiException(exception) ?
                        createForbiddenApiExceptionMessage() : message;

                super.onCommandDidFinishWithError(command, forbiddenErrorMessage, exception);
            }

            @Override
            public void onCommandDidFinish(ICommand command, String message) {
                unlockScreen();
                executeActionIfCabControllerIsPresent(cabControllerListener -> cabControllerListener.onShouldInvalidateItems(Collections.singletonList(selectedFile)));
                super.onCommandDidFinish(command, message);
            }
        };
    }

    private boolean isForbiddenApiException(Throwable throwable) {
        return new ForbiddenApiExceptionPredicate().satisfied(throwable);
    }

    // Joins the access-denied and write-permission strings with a single space.
    private String createForbiddenApiExceptionMessage() {
        return String.format("%s %s",
                activity.getString(R.string.access_denied),
                activity.getString(R.string.write_permission_msg));
    }

    // Shows nothing when the activity is finishing or destroyed.
    void showLongMessage(int stringRes) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            messageBuilderFactory
                    .create()
                    .setText(activity.getString(stringRes))
                    .setDuration(Duration.LONG)
                    .build(activity).show();
        }
    }

    private void showShortMessage(String message) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            messageBuilderFactory
                    .create()
                    .setText(message)
                    .build(activity)
                    .show();
        }
    }

    // Routes the storage permission answer for file downloads to the allowed or denied path.
    private class DownloadFilesPermissionListener extends BasePermissionListener {

        @Override
        public void onPermissionGranted(PermissionGrantedResponse response) {
            onDownloadSelectedFilesAllowed();
        }

        @Override
        public void onPermissionDenied(PermissionDeniedResponse response) {
            onDownloadSelectedFilesDenied();
        }
    }

    // Folder downloads use the same denied message as file downloads.
    private class DownloadFoldersPermissionListener extends BasePermissionListener {

        @Override
        public void onPermissionGranted(PermissionGrantedResponse response) {
            onDownloadCurrentFolderAllowed();
        }

        @Override
        public void onPermissionDenied(PermissionDeniedResponse response) {
            onDownloadSelectedFilesDenied();
        }
    }

    private class FavoritesPermissionListener extends BasePermissionListener {

        @Override
        public void onPermissionGranted(PermissionGrantedResponse response) {
            onAddSelectedFilesToFavoriteAllowed();
        }

        @Override
        public void onPermissionDenied(PermissionDeniedResponse response) {
            onAddSelectedFilesToFavoriteDenied();
        }
    }

    // Result of parseDownloadFiles: selected files whose names clash with the target folder, and
    // files to fetch directly.
    private class DownloadFilesBundle {
        final List<FileInfo> filesForOverride = new ArrayList<>();
        final List<FileInfo> filesForDownload = new ArrayList<>();
    }

    // shareLinkHandled starts true, so onStart shows nothing until a link has been created and not
    // yet shown.
    private class ShareLinkBottomSheetWrapperStateBundle {
        boolean shareLinkCreated;
        boolean shareLinkHandled = true;
        FileInfo file;
    }
}
