/*
 * Drives a picture viewer over remote files, adding toolbar actions to PicturePreviewerPresenter
 * for sharing, deleting, rotating and downloading the image on screen. Toolbar clicks go through
 * PictureViewerToolbarClickHandler, which refuses every action while offline and dispatches by
 * item type. Most actions resolve the current file from the view's current index and show a
 * progress dialog. The work then runs through RxJava on the io scheduler for share links, the
 * Clipboard singleton for deletion, or ImageRotator for rotation, and the callbacks hide the
 * dialog and update the inherited filesForPreview list and its deleted or rotated flags. onStart
 * and onStop bracket the CAB controller's listener registration and the isStarted flag, which
 * decides whether a finished share-link creation shows its dialog at once or on the next start.
 */
package com.belnonex.evmelix.picture_viewer.presentation;

import android.app.Activity;
import android.net.Uri;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.activity.selectmode.controllers.BaseCABController;
import com.belnonex.evmelix.activity.selectmode.controllers.CABControllerListener;
import com.belnonex.evmelix.activity.selectmode.controllers.dangerous_operation.AutoUploadToolbarDangerousOperationHandler;
import com.belnonex.evmelix.api.bll.file.image.rotate.RotateDirection;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.gateway.EvmeLixGatewaySettings;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.bll.FileSourceMode;
import com.belnonex.evmelix.bll.clipboard.Clipboard;
import com.belnonex.evmelix.core.activity.pictureviewer.interfaces.IImageRotator;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.DeleteCommandListener;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.predicate.hidrivesdk.ForbiddenApiExceptionPredicate;
import com.belnonex.evmelix.core.predicate.hidrivesdk.NotFoundApiExceptionPredicate;
import com.belnonex.evmelix.util.Base64Util;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.LocaleUtils;
import com.belnonex.evmelix.core.utils.availability.NetworkAvailability;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.core.views.contextbar.ToolbarItemClickListener;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.GridItem;
import com.belnonex.evmelix.dialogs.wrappers.DeleteFilesDialogWrapper;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.picture_viewer.ImageRotator;
import com.belnonex.evmelix.tracking.picture_previewer_presenter.PictureViewerEventTracker;
import com.belnonex.evmelix.tracking.picture_previewer_presenter.PictureViewerEventTrackerFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class FilesPicturesViewerPresenter extends PicturePreviewerPresenter {
    /**
     * Handed to each ImageRotator so rotation requests go through the default API client.
     */
    @Default
    @Inject
    ApiClientWrapper apiClientWrapper;

    /**
     * Supplies the cached thumbnail file behind getCurrentImageUri, looked up at the grid-item
     * size.
     */
    @Inject
    ThumbnailCacheManager<FileInfo> thumbnailCacheManager;

    @GridItem
    @Inject
    ThumbnailSize thumbnailSize;

    @Inject
    IShareLinksManager shareLinksManager;

    @Inject
    IFileInfoDecorator fileInfoDecorator;

    /**
     * Its access token is Base64-encoded into every thumbnail URL built by FormUrl.
     */
    @Inject
    OAuthPreferenceManager oAuthPreferenceManager;

    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;

    @Inject
    PictureViewerEventTrackerFactory pictureViewerEventTrackerFactory;

    /**
     * Deactivated only when the user confirms deleting a file that the auto-upload handler flags
     * as dangerous.
     */
    @Inject
    CameraUploadActivationController cameraUploadActivationController;

    private final AutoUploadToolbarDangerousOperationHandler autoUploadToolbarDangerousOperationHandler;

    /**
     * Receives only DOWNLOAD clicks; it sees the current image through cabControllerListener,
     * which is attached only between onStart and onStop.
     */
    private final BaseCABController baseCABController;

    private final ShareLinkBottomSheetWrapperStateBundle shareLinkBottomSheetWrapperStateBundle;

    /**
     * Deletion callbacks from Clipboard; both paths end with the progress dialog hidden.
     */
    private final DeleteCommandListener onDeleteCommandListener = new DeleteCommandListener() {
        @Override
        public void onDeletingDone() {
            // The dialog is hidden before onFileDeletingDone because that call may close the
            // screen.
            getView().hideProgressDialog();
            onFileDeletingDone();
        }

        @Override
        public void onDeletingError(Throwable e, String message) {
            // A not-found error counts as success: the file is dropped from the preview list as if
            // the delete had gone through.
            if (isFileNotFoundOnServerError(e)) {
                deletePhotoIfNotFoundOnServer();
            } else {
                if (isAccessDeniedError(e)) {
                    getView().showMessage(String.format("%s %s", getActivity().getString(R.string.access_denied), getActivity().getString(R.string.write_permission_msg)));
                } else {
                    getView().showMessage(String.format("%s%s", getActivity().getString(R.string.cant_delete), message));
                }
            }
            getView().hideProgressDialog();
        }
    };

    /**
     * Built once from the file source passed to the constructor; records delete confirmations and
     * cancellations.
     */
    private final PictureViewerEventTracker eventTracker;
    /**
     * Set by delete() before any confirmation dialog; onDeleteConfirmed and onFileDeletingDone
     * both read it, so a second delete before the first completes replaces it.
     */
    private FileInfo fileForDelete;
    /**
     * Presents the viewer to BaseCABController as a one-item selection: the selected files are the
     * current file or nothing, there is no current directory, the path is empty and the total
     * count is fixed at 1; the invalidate, close and update callbacks do nothing.
     */
    private final CABControllerListener cabControllerListener = new CABControllerListener() {
        @Override
        public void onShouldInvalidateItems(List<FileInfo> files) {

        }

        @Override
        public void onShouldCloseSelectMode() {

        }

        @Override
        public void update() {

        }

        @Override
        public List<FileInfo> getSelectedFiles() {
            List<FileInfo> infos = new ArrayList<>();
            Optional<FileInfo> optionalFile = getCurrentFile();
            if (optionalFile.isPresent()) {
                infos.add(optionalFile.get());
            }
            return infos;
        }

        @Override
        public Optional<FileInfo> getCurrentDir() {
            return Optional.absent();
        }

        @Override
        public String getCurrentPath() {
            return "";
        }

        @Override
        public int getTotalFilesCount() {
            return 1;
        }
    };

    /**
     * Tracks a share-link creation across stop and start. shareLinkHandled starts true, so onStart
     * shows nothing until createShareLink sets it false; a success sets shareLinkCreated, and
     * showShareDialog sets shareLinkHandled back to true. If creation finishes while stopped,
     * created is true and handled false, so the next onStart shows the dialog.
     */
    private class ShareLinkBottomSheetWrapperStateBundle {
        boolean shareLinkCreated;
        boolean shareLinkHandled = true;
    }

    /**
     * Per presenter instance: stopping one screen does not affect the callbacks of another.
     */
    private boolean isStarted;

    /**
     * Injection must run first because the event tracker is built from the injected factory; the
     * activity must also be a BaseSpyableActivity or the cast throws ClassCastException.
     */
    public FilesPicturesViewerPresenter(final Activity context, FileSourceMode fileSource) {
        super(context);
        ApplicationComponent.from(context).inject(this);
        baseCABController = new BaseCABController((BaseSpyableActivity) getActivity());
        eventTracker = pictureViewerEventTrackerFactory.create(fileSource);
        this.shareLinkBottomSheetWrapperStateBundle = new ShareLinkBottomSheetWrapperStateBundle();
        autoUploadToolbarDangerousOperationHandler = new AutoUploadToolbarDangerousOperationHandler(context);
    }

    private void onRotateLeftClick() {
        rotateCurrentImage(RotateDirection.ROTATE_LEFT);
    }

    private void onRotateRightClick() {
        rotateCurrentImage(RotateDirection.ROTATE_RIGHT);
    }

    /**
     * Chooses one of three paths. If a link exists with a download URI, it is copied into the file
     * and shown. If the download URI is empty, links are reloaded from the server and re-read
     * before showing, or a generic error appears. If there is no link, one is created.
     */
    private void openShareDialog() {
        Optional<FileInfo> optionalFileInfo = getCurrentFile();
        if (!optionalFileInfo.isPresent()) {
            return;
        }
        FileInfo fileInfo = optionalFileInfo.get();
        ShareLinkEntity shareLink = shareLinksManager.getShareLink(fileInfo);
        if (shareLink != null) {
            if (shareLink.getDownloadUri().isEmpty()) {
                updateSharelinks(
                        () -> {
                    updateSharelinkInFile(fileInfo, shareLinksManager.getShareLink(fileInfo));
                            showShareDialog(fileInfo, false);
                        },
                        () -> getView().showMessage(getActivity().getString(R.string.error_generic_message))

                );
            } else {
                updateSharelinkInFile(fileInfo, shareLink);
                showShareDialog(fileInfo, false);
            }

        } else {
            createShareLink();
        }

    }

    /**
     * Reloads share links on the io scheduler and handles the result on the main thread; the
     * progress dialog is hidden before either action runs.
     */
    private void updateSharelinks(Action action, Action errorAction) {
        getView().showProgressDialog();
        // A failed reload runs errorAction.
        shareLinksManager.loadShareLinks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            getView().hideProgressDialog();
                            action.execute();
                        },
                        error -> {
                            getView().hideProgressDialog();
                            errorAction.execute();
                        }
                );
    }

    /**
     * Drops each share already stored on the file by its id, then adds the given link.
     */
    private void updateSharelinkInFile(FileInfo file, ShareLinkEntity shareLinkEntity) {
        for (ShareLinkEntity savedShareLinkEntity : file.getShares()) {
            file.deleteSharelinkById(savedShareLinkEntity.getId());
        }

        file.addSharelink(shareLinkEntity);
    }

    /**
     * Marks any pending created link as handled so onStart does not show the dialog a second time.
     */
    private void showShareDialog(FileInfo fileInfo, boolean isShowProgressDialog) {
        getView().showShareDialog(fileInfo, isShowProgressDialog);
        this.shareLinkBottomSheetWrapperStateBundle.shareLinkHandled = true;
    }

    /**
     * Absent when getFileForScreen yields null for the view's current index.
     */
    private Optional<FileInfo> getCurrentFile() {
        return Optional.fromNullable(getFileForScreen(getView().getCurrentFileIndex()));
    }

    private void createShareLink() {
        getView().showProgressDialog();
        // Cleared before the request so that a success arriving while stopped is still shown by
        // onStart.
        this.shareLinkBottomSheetWrapperStateBundle.shareLinkHandled = false;
        Optional<FileInfo> optionalFileInfo = getCurrentFile();
        if (optionalFileInfo.isPresent()) {
            FileInfo fileInfo = optionalFileInfo.get();
            // The four optional parameters are all passed as absent.
            shareLinksManager.createSharelink(fileInfo, Optional.absent(), Optional.absent(), Optional.absent(), Optional.absent())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((pair) -> {
                        getView().hideProgressDialog();
                        this.shareLinkBottomSheetWrapperStateBundle.shareLinkCreated = true;
                        // While stopped the dialog is deferred; onStart then looks up the current
                        // file again instead of using pair.first.
                        if (isStarted) {
                            showShareDialog(pair.first, true);
                        }
                    }, e -> {
                        getView().hideProgressDialog();
                        getView().showMessage(e.getMessage());
                    });
        }
    }

    /**
     * With the auto-upload folder, the handler asks first and, on confirmation, deactivates camera
     * upload before deleting. Any other file gets the standard delete dialog, whose cancel is
     * tracked.
     */
    private void delete() {
        Optional<FileInfo> fileInfoOptional = getCurrentFile();
        if(fileInfoOptional.isPresent()) {
            FileInfo fileInfo = fileInfoOptional.get();
            fileForDelete = fileInfo;
            List<FileInfo> filesForDelete = Collections.singletonList(fileForDelete);
            if (autoUploadToolbarDangerousOperationHandler.isDangerousOperationForAutoUploadFolder(ToolbarItemType.DELETE, filesForDelete)) {
                autoUploadToolbarDangerousOperationHandler.handle(ToolbarItemType.DELETE, filesForDelete, () -> {
                    cameraUploadActivationController.deactivate();
                    onDeleteConfirmed();
                });
            } else {
                new DeleteFilesDialogWrapper(getActivity(), filesForDelete, tryCatchExceptionHandler, this::onDeleteConfirmed, eventTracker::trackDeleteCanceled).show();
            }
        }
    }

    /**
     * Tracks the confirmation, then deletes fileForDelete; the result comes back through
     * onDeleteCommandListener.
     */
    private void onDeleteConfirmed() {
        eventTracker.trackDeleteConfirmed();
        getView().showProgressDialog();
        Clipboard.getInstance().delete(getActivity(), fileForDelete, onDeleteCommandListener);
    }

    private boolean isAccessDeniedError(Throwable e) {
        return new ForbiddenApiExceptionPredicate().satisfied(e);
    }

    /**
     * Closes the screen when the deleted file was the last one. Otherwise it reopens at the entry
     * before the deleted one, clamped to 0. For [A, B, C], deleting B gives index 0 and [A, C],
     * showing A. Deleting A gives -1, clamped to 0, and [B, C], showing B.
     */
    private void onFileDeletingDone() {
        oneOrSomeFilesDeleted = true;
        if (filesForPreview.size() == 1) {
            getView().closeScreen();
            return;
        }
        int currentPosition = filesForPreview.indexOf(fileForDelete) - 1;
        currentPosition = currentPosition < 0 ? 0 : currentPosition;
        filesForPreview.remove(fileForDelete);
        populateStartImage(currentPosition);
    }

    private boolean isFileNotFoundOnServerError(Throwable e) {
        return new NotFoundApiExceptionPredicate().satisfied(e);
    }

    private void deletePhotoIfNotFoundOnServer() {
        onFileDeletingDone();
    }

    /**
     * The index is captured when the click happens so the rotated result replaces that slot even
     * if the user swipes meanwhile.
     */
    private void rotateCurrentImage(final RotateDirection rotateDirection) {
        getView().showProgressDialog();
        final int currentFileIndex = getView().getCurrentFileIndex();
        final ImageRotator imageRotator = new ImageRotator(apiClientWrapper, createImageRotatorListener(currentFileIndex));
        Optional<FileInfo> fileForScreenOptional = getCurrentFile();
        if (fileForScreenOptional.isPresent()) {
            imageRotator.rotate(fileForScreenOptional.get(), rotateDirection);
        }
    }

    private IImageRotator createImageRotatorListener(final int currentFileIndex) {
        return new IImageRotator() {

            @Override
            public void errorOccuredDuringImageRotate() {
                getView().hideProgressDialog();
                getView().showMessage(getActivity().getResources().getString(R.string.error_during_rotating_image));
            }

            // Replaces the list entry at the captured index with the server's rotated file info,
            // notifies the view, then re-casts the image.
            @Override
            public void onImageRotatedSuccessfully(FileInfo rotatedInfo) {
                oneOrSomeFilesRotated = true;
                filesForPreview.set(currentFileIndex, rotatedInfo);
                getView().onImageDidRotate(currentFileIndex, rotatedInfo);
                castOnChromecastAfterRotation();
            }
        };
    }

    /**
     * The bounds check skips the encryption lookup when the position lies past the end of the
     * list.
     */
    @Override
    public void pageSelected(int position, SwipeDirection direction) {
        super.pageSelected(position, direction);
        if (position < filesForPreview.size()) {
            FileInfo currentFile = filesForPreview.get(position);
            boolean encrypted = fileInfoDecorator.isFileContentEncrypted(currentFile);
            getView().setCurrentFileEncryptionState(encrypted);
        }
    }

    /**
     * Registers the CAB controller, sets isStarted, and then shows a share dialog left pending by
     * a creation that finished while stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        baseCABController.registerActivityLifecycleListener();
        baseCABController.setCabControllerListener(cabControllerListener);
        isStarted = true;
        if (this.shareLinkBottomSheetWrapperStateBundle.shareLinkCreated && !this.shareLinkBottomSheetWrapperStateBundle.shareLinkHandled) {
            Optional<FileInfo> fileInfoOptional = getCurrentFile();
            if (fileInfoOptional.isPresent()) {
                FileInfo fileInfo = fileInfoOptional.get();
                showShareDialog(fileInfo, true);
            }
        }
    }

    /**
     * Undoes onStart in reverse: detaches the CAB listener and clears isStarted before the
     * superclass stops.
     */
    @Override
    public void onStop() {
        baseCABController.unregisterActivityLifecycleListener();
        baseCABController.setCabControllerListener(null);
        isStarted = false;
        super.onStop();
    }

    /**
     * A new handler is returned on each call; it keeps no state of its own.
     */
    @Override
    public ToolbarItemClickListener getPictureViewerToolbarClickHandler() {
        return new PictureViewerToolbarClickHandler();
    }

    private class PictureViewerToolbarClickHandler implements ToolbarItemClickListener {
        @Override
        public boolean onToolbarItemClick(ToolbarItem toolbarItem) {
            // The network check comes before the type switch, so offline every item, DOWNLOAD
            // included, shows the offline message and returns false.
            if (!new NetworkAvailability(getActivity()).available()) {
                getView().showMessage(getActivity().getString(R.string.offline_mode_msg_online_operation_offline));
                return false;
            }
            switch (toolbarItem.getType()) {
                case SOCIAL_SHARE:
                    openShareDialog();
                    return true;
                case DELETE:
                    delete();
                    return true;
                case ROTATE_RIGHT:
                    onRotateRightClick();
                    return true;
                case ROTATE_LEFT:
                    onRotateLeftClick();
                    return true;
                case DOWNLOAD:
                    baseCABController.onToolbarItemClick(toolbarItem);
                    return true;
            }
            // Item types not listed above are reported as unhandled.
            return false;
        }

    }

    /**
     * Expects a current file to be present. The neighbours at index plus and minus one are added
     * only when hasNextFile and hasPreviousFile report them.
     */
    @Override
    protected String getCurrentImageUrl(SwipeDirection direction) {
        FormUrl formUrl = new FormUrl(getCurrentFile().get(), Base64Util.encodeToString(oAuthPreferenceManager.getAccessToken()), direction);
        if (hasNextFile()) {
            formUrl.setNextFile(getFileForScreen(getView().getCurrentFileIndex() + 1));
        }
        if (hasPreviousFile()) {
            formUrl.setPreviousFile(getFileForScreen(getView().getCurrentFileIndex() - 1));
        }
        return formUrl.getUrl();
    }

    /**
     * Builds the gateway thumbnail URL for the current image. The parent directory and the file
     * names are percent-encoded with '/' left as is, so a name "a b.jpg" becomes "a%20b.jpg". The
     * Base64 token goes in unchanged. The direction is lowercased with the default locale from
     * LocaleUtils. next and previous carry only file names and are appended only when set.
     */
    class FormUrl {
        private final SwipeDirection direction;
        private final FileInfo currentFile;
        private final String token;
        private FileInfo nextFile;
        private FileInfo previousFile;

        private FormUrl(FileInfo currentFile, String token, SwipeDirection direction) {
            this.currentFile = currentFile;
            this.token = token;
            this.direction = direction;
        }

        public FormUrl setNextFile(FileInfo nextFile) {
            this.nextFile = nextFile;
            return this;
        }

        public FormUrl setPreviousFile(FileInfo previousFile) {
            this.previousFile = previousFile;
            return this;
        }

        public String getUrl() {
            final String path = Uri.encode(FileUtils.getParentDirPath(currentFile.getFullPath()), "/");
            final String currentFilePath = Uri.encode(FileUtils.extractFileName(currentFile.getFullPath()), "/");
            String url = String.format(Locale.ENGLISH, "%sfile/thumbnail?path=%s&current=%s&access_token=%s&direction=%s",
                    EvmeLixGatewaySettings.getInstance().getEvmeLixApiUrl(),
                    path,
                    currentFilePath,
                    token,
                    direction.toString().toLowerCase(LocaleUtils.getDefault())
            );
            if (nextFile != null) {
                url += "&next=" + Uri.encode(FileUtils.extractFileName(nextFile.getFullPath()), "/");
            }
            if (previousFile != null) {
                url += "&previous=" + Uri.encode(FileUtils.extractFileName(previousFile.getFullPath()), "/");
            }
            return url;
        }
    }

    /**
     * Returns Uri.EMPTY without a current file; otherwise a file URI for the cached thumbnail at
     * the injected grid-item width and height.
     */
    @Override
    protected Uri getCurrentImageUri() {
        if (!getCurrentFile().isPresent()) {
            return Uri.EMPTY;
        }
        return Uri.fromFile(thumbnailCacheManager.getThumbnailFile(getCurrentFile().get(),
                this.thumbnailSize.getWidth(),
                this.thumbnailSize.getHeight()));
    }

    /**
     * Empty when no file is on screen; otherwise the file's name.
     */
    @Override
    protected String getCurrentImageTitle() {
        return getCurrentFile().isPresent() ? getCurrentFile().get().getName() : "";
    }

}
