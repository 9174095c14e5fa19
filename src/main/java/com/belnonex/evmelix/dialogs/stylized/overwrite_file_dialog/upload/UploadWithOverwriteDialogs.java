/*
 * Specializes the generic overwrite-dialog flow for Uri entries, such as local files picked for
 * upload. All state goes to OverwriteDialogs; this type only chooses the Uri-aware builder.
 */
package com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog.upload;

import android.app.Activity;
import android.net.Uri;

import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog.DialogWrapperCreator;
import com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog.OverwriteDialogs;

import java.util.List;

public class UploadWithOverwriteDialogs extends OverwriteDialogs<Uri> {

    public UploadWithOverwriteDialogs(List<Uri> entitiesForOverride, ParamAction<List<Uri>> onAllDialogsClosedAction,
                                      Activity activity, ParamAction<Uri> onEachSingleDialogClosed) {
        super(entitiesForOverride, onAllDialogsClosedAction, activity, onEachSingleDialogClosed);
    }

    /**
     * Passes the inherited activity, counter, list, queue and callback to a UriDialogWrapper,
     * which resolves names from each Uri.
     */
    @Override
    protected DialogWrapperCreator<Uri> getWrapperCreator() {
        return new UriDialogWrapper(activity, dialogsCounter, entitiesForOverride, entitiesForDialogsQueue, onEachSingleDialogClosed);
    }
}
