/*
 * Handles a click in a folder's popup menu. It maps the item id to an AutoUploadFolderOption and,
 * for DELETE, asks the delete use case to remove the single folder captured at construction.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.context_menu;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnDeleteFolders;

import java.util.Collections;

public class OnFolderOptionClicked implements PopupMenu.OnMenuItemClickListener {

    private final OnDeleteFolders onDeleteFolders;
    private final AutoUploadSourceFolder folder;

    public OnFolderOptionClicked(OnDeleteFolders onDeleteFolders, AutoUploadSourceFolder folder) {
        this.onDeleteFolders = onDeleteFolders;
        this.folder = folder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item == null) {
            // Returning false for a null item leaves the event unhandled.
            return false;
        }

        AutoUploadFolderOption option = AutoUploadFolderOption.getOption(item.getItemId());
        if (option == null) {
            // Ids with no matching option are reported as handled, so the click is consumed
            // without any action.
            return true;
        }

        switch (option) {
            case DELETE:
                onDeleteFolders.deleteFolders(Collections.singletonList(folder));
                break;
        }
        return true;
    }
}
