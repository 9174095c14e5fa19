/*
 * Adapts the generic overwrite-dialog builder to FileInfo entries by taking the shown file name
 * from the entry; every other argument passes unchanged to the base class.
 */
package com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog.download;

import android.app.Activity;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog.DialogWrapperCreator;
import com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog.DialogsCounter;

import java.util.List;
import java.util.Queue;

public class FileInfoDialogWrapper extends DialogWrapperCreator<FileInfo> {

    public FileInfoDialogWrapper(Activity activity, DialogsCounter dialogsCounter, List<FileInfo> entitiesForOverride, Queue<FileInfo> entitiesForDialogsQueue, ParamAction<FileInfo> onEachSingleDialogClosed) {
        super(activity, dialogsCounter, entitiesForOverride, entitiesForDialogsQueue, onEachSingleDialogClosed);
    }

    /**
     * Reads the name already held by the FileInfo, with no lookup, unlike the Uri variant.
     */
    @Override
    protected String getFileName(FileInfo data) {
        return data.getName();
    }
}
