/*
 * Offers to delete either a shared link or the underlying file or directory, and reports the
 * choice to a caller-supplied listener. The constructor stores that listener, then builds a list
 * dialog. Item positions map to the two callbacks through the internal deleteListener, which
 * forwards to the stored listener. isDirectory changes only the second item's label, not which
 * callback fires.
 */
package com.belnonex.evmelix.dialogs.wrappers;

import android.content.Context;
import android.util.Log;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.dialogs.stylized.localized.StringResLocalizedStrategy;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.dialogs.stylized.StylizedDialog;
import com.belnonex.evmelix.dialogs.stylized.listeners.OnStylizedDialogItemClickListener;

import java.util.Arrays;

public class ChooseShareDeleteDialogWrapper {

    /**
     * These positions must match the item order in setCustomItems: the link entry first, the file
     * or directory entry second.
     */
    private static final int DELETE_LINK_ITEM_POSITION = 0;
    private static final int DELETE_FILE_ITEM_POSITION = 1;

    private final ChooseDeleteListener chooseDeleteListener;
    private final StylizedDialog dialog;
    /**
     * This field is created before the constructor body runs. That is still fine, because it reads
     * chooseDeleteListener only when a click arrives, after the field has been set.
     */
    private final ChooseDeleteListener deleteListener = new ChooseDeleteListener() {
        @Override
        public void onDeleteLinkClick() {
            chooseDeleteListener.onDeleteLinkClick();
        }

        @Override
        public void onDeleteFileClick() {
            chooseDeleteListener.onDeleteFileClick();
        }
    };

    public ChooseShareDeleteDialogWrapper(Context context, TryCatchExceptionHandler tryCatchExceptionHandler, final ChooseDeleteListener moveSwitchFilesTypeDialogWrapperListener, boolean isDirectory) {
        this.chooseDeleteListener = moveSwitchFilesTypeDialogWrapperListener;

        dialog = StylizedDialog.newBuilder(tryCatchExceptionHandler)
                .setTitle(new StringResLocalizedStrategy(context, R.string.delete_share_dialog_title))
                .setCustomItems(Arrays.asList(new StringResLocalizedStrategy(context, R.string.delete_link),
                        new StringResLocalizedStrategy(context, isDirectory ? R.string.delete_directory : R.string.delete_file)))
                .setItemClickListener(new OnStylizedDialogItemClickListener() {
                    @Override
                    public void onClick(final StylizedDialog dialog, final int position) {
                        // Dismissing first closes the dialog for every position, including unknown
                        // ones, before any callback runs.
                        dialog.dismiss();
                        switch (position) {
                            case DELETE_LINK_ITEM_POSITION:
                                deleteListener.onDeleteLinkClick();
                                break;
                            case DELETE_FILE_ITEM_POSITION:
                                deleteListener.onDeleteFileClick();
                                break;
                            // Unexpected positions are logged and otherwise ignored.
                            default:
                                Log.w(this.getClass().getSimpleName(), "Found unknown click");
                                break;
                        }
                    }
                })
                .build(context);
    }

    public void show() {
        dialog.show();
    }

    public interface ChooseDeleteListener {
        void onDeleteLinkClick();
        void onDeleteFileClick();
    }
}
