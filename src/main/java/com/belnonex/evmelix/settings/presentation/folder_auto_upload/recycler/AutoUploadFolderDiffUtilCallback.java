/*
 * Tells DiffUtil how two folder lists differ. A null list counts as empty, items are matched by
 * folder Uri, and a matched item counts as unchanged only when both its name and its auto-upload
 * flag are equal.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler;

import androidx.recyclerview.widget.DiffUtil;

import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;

import java.util.List;

public class AutoUploadFolderDiffUtilCallback extends DiffUtil.Callback {

    private final List<AutoUploadSourceFolder> oldList;
    private final List<AutoUploadSourceFolder> newList;

    public AutoUploadFolderDiffUtilCallback(List<AutoUploadSourceFolder> oldList, List<AutoUploadSourceFolder> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        AutoUploadSourceFolder folderOld = oldList.get(oldItemPosition);
        AutoUploadSourceFolder folderNew = newList.get(newItemPosition);

        // Matching on Uri lets a renamed or toggled folder be treated as the same row changed in
        // place, not as a removal plus an insertion.
        return folderOld.getFolderUri().equals(folderNew.getFolderUri());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        AutoUploadSourceFolder folderOld = oldList.get(oldItemPosition);
        AutoUploadSourceFolder folderNew = newList.get(newItemPosition);

        // Only the name and the auto-upload flag decide whether a matched row is rebound; other
        // fields are not compared.
        return folderOld.getFolderName().equals(folderNew.getFolderName()) && folderOld.isAutoUploadable() == folderNew.isAutoUploadable();
    }
}
