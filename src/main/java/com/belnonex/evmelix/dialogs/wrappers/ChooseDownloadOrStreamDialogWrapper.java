/*
 * Asks the user whether to stream or download, building a two-button stylized dialog once in the
 * constructor and passing the choice to a listener. The positive button means stream and the
 * negative button means download. Each button closes the dialog before calling the listener. show
 * can be called any time after construction to display it.
 */
package com.belnonex.evmelix.dialogs.wrappers;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.dialogs.stylized.localized.StringResLocalizedStrategy;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.dialogs.stylized.StylizedDialog;

public class ChooseDownloadOrStreamDialogWrapper {
    private final StylizedDialog dialog;

    public ChooseDownloadOrStreamDialogWrapper(Context context,
                                               TryCatchExceptionHandler tryCatchExceptionHandler,
                                               final OnChooseDownloadOrStreamDialogListener listener) {
        // Each handler dismisses first, so the dialog is already closed when listener code runs.
        dialog = StylizedDialog.newBuilder(tryCatchExceptionHandler)
                .setMessage(new StringResLocalizedStrategy(context, R.string.download_or_stream))
                .setPositiveButton(new StringResLocalizedStrategy(context, R.string.stream), dialog -> {
                    dialog.dismiss();
                    listener.onStreamClicked();
                })
                .setNegativeButton(new StringResLocalizedStrategy(context, R.string.download), dialog -> {
                    dialog.dismiss();
                    listener.onDownloadClicked();
                })
                .setButtonsTextColor(R.color.accent_color)
                .build(context);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Each button press triggers exactly one of these callbacks.
     */
    public interface OnChooseDownloadOrStreamDialogListener {
        void onStreamClicked();
        void onDownloadClicked();
    }
}
