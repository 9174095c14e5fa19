/*
 * Shows a popup of folder options anchored to the clicked folder row and hands the chosen item to
 * OnFolderOptionClicked, which calls the injected delete use case. At most one popup is open at a
 * time: the field is set after show and cleared by the dismiss listener, and clicks are ignored
 * while it is set. setDisposableStorage passes the storage straight through to the delete use
 * case.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.context_menu;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.AsyncOperation;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.DisposableStorage;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnDeleteFolders;

import javax.inject.Inject;

public class FolderContextMenuClickListener implements AsyncOperation {

    private final OnDeleteFolders onDeleteFolders;
    private PopupMenu popupMenu;

    @Inject
    public FolderContextMenuClickListener(OnDeleteFolders onDeleteFolders) {
        this.onDeleteFolders = onDeleteFolders;
    }

    public void onClick(View v, AutoUploadSourceFolder folder) {
        if (v == null || popupMenu != null) {
            return;
        }

        Context context = v.getContext();
        // PopupMenu is built from the view's context, so that context must be an Activity that is
        // a ContextThemeWrapper and is not finishing. Otherwise the click is dropped.
        if (!(context instanceof ContextThemeWrapper) || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }

        PopupMenu popupMenu = new PopupMenu(context, v, Gravity.START);
        popupMenu.inflate(R.menu.menu_auto_upload_folder_options);
        popupMenu.setOnMenuItemClickListener(new OnFolderOptionClicked(onDeleteFolders, folder));
        popupMenu.show();

        this.popupMenu = popupMenu;
        // Clearing the field on dismiss is what lets the next click open a new menu.
        popupMenu.setOnDismissListener(menu -> this.popupMenu = null);
    }

    @Override
    public void setDisposableStorage(DisposableStorage storage) {
        onDeleteFolders.setDisposableStorage(storage);
    }
}
