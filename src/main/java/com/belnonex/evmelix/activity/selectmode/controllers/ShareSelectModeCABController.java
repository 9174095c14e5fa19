/*
 * Drives the contextual action bar while files are selected in share mode, layering share-specific
 * handling over BaseCABController. Toolbar clicks first reach an inner handler covering download
 * and the delete of a single shared file, and anything it declines goes to the base controller.
 * Download passes through a storage-permission check whose listener forwards to the base allow or
 * deny handler. Deleting one file that has a share link opens a dialog that either removes only
 * the link or continues with the base file deletion.
 */
package com.belnonex.evmelix.activity.selectmode.controllers;

import android.Manifest;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.bll.sharelink.ShareLinkDeleter;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dexter.BasePermissionListener;
import com.belnonex.evmelix.core.dexter.PermissionsController;
import com.belnonex.evmelix.core.views.contextbar.ToolbarItemClickListener;
import com.belnonex.evmelix.core.views.contextbar.strategy.configuration.ICABConfigurationStrategy;
import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItem;
import com.belnonex.evmelix.dialogs.stylized.tracking.DeleteFilesEventTracker;
import com.belnonex.evmelix.dialogs.wrappers.ChooseShareDeleteDialogWrapper;
import com.belnonex.evmelix.tracking.deletion_chooser.DeletionChooserEventTracker;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;
import com.belnonex.evmelix.views.progress_bar_type.ProgressBarType;

import java.util.Collections;
import java.util.List;

public class ShareSelectModeCABController extends BaseCABController {

    public ShareSelectModeCABController(BaseSpyableActivity activity) {
        super(activity);
    }

    public ShareSelectModeCABController(BaseSpyableActivity activity, DeleteFilesEventTracker deleteFilesEventTracker, DeletionChooserEventTracker deletionChooserEventTracker) {
        super(activity, deleteFilesEventTracker, deletionChooserEventTracker);
    }

    @Override
    public ICABConfigurationStrategy getCABConfiguration(List<FileInfo> fileInfoList, int capacity) {
        return CABConfigurationStrategy.createSelectModeShareStrategy(fileInfoList, capacity, clipboardProcessingPredicate);
    }

    /**
     * The || short-circuits, so the base controller sees the click only when the share handler
     * returns false, for example DELETE with two files selected.
     */
    @Override
    public boolean onToolbarItemClick(ToolbarItem toolbarItem) {
        return new ShareSelectModeToolbarClickHandler().onToolbarItemClick(toolbarItem) || super.onToolbarItemClick(toolbarItem);
    }

    /**
     * The size check runs first, so get(0) is reached only with exactly one element; an empty list
     * yields false.
     */
    private boolean selectedOneFileWithShareLink(List<FileInfo> fileInfoList) {
        return fileInfoList.size() == 1 && fileInfoList.get(0).hasSharedLink();
    }

    private void showChooseDeleteDialog(final ToolbarItem toolbarItem, final FileInfo fileInfo) {
        new ChooseShareDeleteDialogWrapper(activity, tryCatchExceptionHandler, new ChooseShareDeleteDialogWrapper.ChooseDeleteListener() {
            @Override
            public void onDeleteLinkClick() {
                deletionChooserEventTracker.unshare();
                // The screen is locked before the link deletion starts; both listener callbacks
                // below unlock it, and the success path also leaves select mode.
                lockScreen(ProgressBarType.DELETE_SHARE_LINK);
                deleteShareLinks(Collections.singletonList(fileInfo), new ShareLinkDeleter.ShareLinkDeleteListener() {
                    @Override
                    public void onDeleteSuccessful() {
                        unlockScreenAndCloseSelectMode();
                        showLongMessage(R.string.delete_link_success);
                    }

                    @Override
                    public void onDeleteError(Throwable throwable) {
                        // On failure only the lock is released, so select mode and the current
                        // selection stay open for another attempt.
                        unlockScreen();
                        showLongMessage(R.string.error_delete_sharelink);
                    }
                });
            }

            @Override
            public void onDeleteFileClick() {
                // The qualified super call goes straight to the base handler, skipping this
                // class's override so the click does not reopen this dialog.
                ShareSelectModeCABController.super.onToolbarItemClick(toolbarItem);
            }
        }, fileInfo.isDirectory()).show();
    }

    private void onDownloadBtnClicked() {
        // The permission result reaches DownloadPermissionListener, which forwards it to the base
        // allow or deny handler.
        PermissionsController.checkPermissionWithListener(activity, new DownloadPermissionListener(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private class DownloadPermissionListener extends BasePermissionListener {
        @Override
        public void onPermissionGranted(PermissionGrantedResponse response) {
            onDownloadSelectedFilesAllowed();
        }

        @Override
        public void onPermissionDenied(PermissionDeniedResponse response) {
            onDownloadSelectedFilesDenied();
        }
    }

    private class ShareSelectModeToolbarClickHandler implements ToolbarItemClickListener {
        @Override
        public boolean onToolbarItemClick(ToolbarItem toolbarItem) {
            switch (toolbarItem.getType()) {
                case DOWNLOAD:
                    onDownloadBtnClicked();
                    return true;
                // With no break, a DELETE that is not a single shared file falls through to
                // default and returns false, leaving ordinary deletion to the base controller.
                case DELETE:
                    if (selectedOneFileWithShareLink(getSelectedFiles())) {
                        showChooseDeleteDialog(toolbarItem, getSelectedFiles().get(0));
                        return true;
                    }
                default:
                    return false;
            }
        }
    }
}
