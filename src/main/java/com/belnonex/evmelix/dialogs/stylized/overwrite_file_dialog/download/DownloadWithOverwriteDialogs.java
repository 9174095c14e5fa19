/*
 * Specializes the generic overwrite-dialog flow for FileInfo entries. The entities, the all-closed
 * action, the activity and the per-dialog callback go straight to OverwriteDialogs; this type only
 * chooses the dialog builder.
 */
package com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog.download;

import android.app.Activity;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog.DialogWrapperCreator;
import com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog.OverwriteDialogs;

import java.util.List;

public class DownloadWithOverwriteDialogs extends OverwriteDialogs<FileInfo> {

    public DownloadWithOverwriteDialogs(List<FileInfo> entitiesForOverride, ParamAction<List<FileInfo>> onAllDialogsClosedAction,
                                        Activity activity, ParamAction<FileInfo> onEachSingleDialogClosed) {
        super(entitiesForOverride, onAllDialogsClosedAction, activity, onEachSingleDialogClosed);
    }

    @Override
    protected DialogWrapperCreator<FileInfo> getWrapperCreator() {
        // Hands the inherited activity, counter, entity list, queue and per-dialog callback to a
        // FileInfoDialogWrapper, which names each dialog from the FileInfo itself.
        return new FileInfoDialogWrapper(activity, dialogsCounter, entitiesForOverride, entitiesForDialogsQueue, onEachSingleDialogClosed);
    }
}
