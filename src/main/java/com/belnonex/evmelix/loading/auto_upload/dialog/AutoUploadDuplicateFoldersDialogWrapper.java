/*
 * Shows a confirmation dialog about duplicate auto-upload folders. It is built on
 * SingleMessageDialogWrapper with an empty title and a message chosen by the folder count. An OK
 * button runs yesAction and a Cancel button runs noAction. No state is kept, so each call builds
 * and shows a fresh dialog.
 */
package com.belnonex.evmelix.loading.auto_upload.dialog;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.dialogs.wrappers.SingleMessageDialogWrapper;

public class AutoUploadDuplicateFoldersDialogWrapper {

    public static void show(Context context, TryCatchExceptionHandler exceptionHandler, int numberOfFolders,
                            Action yesAction, Action noAction) {
        new SingleMessageDialogWrapper(
                context,
                exceptionHandler,
                "",
                getDescription(context, numberOfFolders),
                R.string.ok_btn_title,
                R.string.cancel_btn_title,
                yesAction,
                noAction
        ).show();
    }

    private static String getDescription(Context context, int numberOfFolders) {
        // The count only picks which plural form is used, and no format arguments follow, so the
        // chosen form is returned as written. For example, in English 1 picks the "one" form and 3
        // picks the "other" form.
        return context.getResources().getQuantityString(R.plurals.auto_upload_duplicate_folders_dialog_message, numberOfFolders);
    }
}
