/*
 * Splits a list of auto-upload folders into those the FolderValidator accepts and those it
 * rejects, hands the rejected ones to OnDeleteFolders for removal and returns the accepted ones in
 * their original order.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case;

import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.AsyncOperation;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.DisposableStorage;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.validtation.FolderValidator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OnValidateFolders implements AsyncOperation {
    private final FolderValidator folderValidator;
    private final OnDeleteFolders onDeleteFolders;

    @Inject
    public OnValidateFolders(FolderValidator folderValidator, OnDeleteFolders onDeleteFolders) {
        this.folderValidator = folderValidator;
        this.onDeleteFolders = onDeleteFolders;
    }

    /**
     * A null list gives an empty result; deleteFolders is called on every run, with an empty list
     * when nothing was rejected, and before the valid list is returned.
     */
    public List<AutoUploadSourceFolder> getOnlyValidFolders(List<AutoUploadSourceFolder> autoUploadSourceFolders) {
        List<AutoUploadSourceFolder> validFolders = new ArrayList<>();
        List<AutoUploadSourceFolder> invalidFolders = new ArrayList<>();
        if (autoUploadSourceFolders != null) {
            for (AutoUploadSourceFolder item : autoUploadSourceFolders) {
                if (folderValidator.isFolderValid(item)) {
                    validFolders.add(item);
                } else {
                    invalidFolders.add(item);
                }
            }
        }
        onDeleteFolders.deleteFolders(invalidFolders);
        return validFolders;
    }

    /**
     * Forwards the storage to OnDeleteFolders so its delete jobs are registered there.
     */
    @Override
    public void setDisposableStorage(DisposableStorage disposableStorage) {
        onDeleteFolders.setDisposableStorage(disposableStorage);
    }
}
