/*
 * Confirms deletion of one or more files with a Delete/Cancel dialog, choosing singular or plural
 * title text from the list size. Both buttons dismiss the dialog and then run the matching action.
 * The list adapter setup depends on the count: with one file the adapter is given an empty list,
 * and with several files it is given the whole list.
 */
package com.belnonex.evmelix.dialogs.wrappers;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.adapters.DeleteFilesAdapter;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dialogs.stylized.localized.StringResLocalizedStrategy;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.dialogs.stylized.StylizedDialog;
import com.belnonex.evmelix.dialogs.stylized.listeners.OnStylizedDialogButtonClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeleteFilesDialogWrapper {

    private final StylizedDialog dialog;

    /**
     * files must be non-null, because its size() is read while the dialog is being built.
     */
    public DeleteFilesDialogWrapper(final Context context,
                                    final List<FileInfo> files,
                                    TryCatchExceptionHandler tryCatchExceptionHandler,
                                    final Action onPositiveClick,
                                    final Action onNegativeClick) {

        dialog = StylizedDialog.newBuilder(tryCatchExceptionHandler)
                .setTitle(new StringResLocalizedStrategy(context, files.size() == 1 ? R.string.delete_question : R.string.delete_selected_items))
                .setPositiveButton(new StringResLocalizedStrategy(context, R.string.delete_btn_title), new OnStylizedDialogButtonClickListener() {
                    @Override
                    public void onClick(final StylizedDialog dialog) {
                        // The dismiss comes before the action, so the action runs with the dialog
                        // already closed; the Cancel handler follows the same order.
                        dialog.dismiss();
                        onPositiveClick.execute();
                    }
                })
                .setNegativeButton(new StringResLocalizedStrategy(context, R.string.cancel_btn_title), new OnStylizedDialogButtonClickListener() {
                    @Override
                    public void onClick(final StylizedDialog dialog) {
                        dialog.dismiss();
                        onNegativeClick.execute();
                    }
                })
                .setCustomListAdapter(new DeleteFilesAdapter(context, new ArrayList<FileInfo>()))
                .setButtonsTextColor(R.color.accent_color)
                .setCustomListAdapter(files.size() == 1 ?
                        new DeleteFilesAdapter(context, Collections.<FileInfo>emptyList()) :
                        new DeleteFilesAdapter(context, files))
                .build(context);
    }

    public void show() {
        dialog.show();
    }

}
