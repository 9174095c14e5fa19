/*
 * Shows a one-button stylized dialog saying a file cannot be opened or viewed, set in the injected
 * main regular font. Its button runs the caller's action and then dismisses. Both collaborators
 * arrive by field injection through the application component.
 */
package com.belnonex.evmelix.dialogs.wrappers;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.dialogs.stylized.localized.StringResLocalizedStrategy;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import app.di2.AppComponent;
import com.belnonex.evmelix.dialogs.stylized.StylizedDialog;

import javax.inject.Inject;

public class UnsupportedFileMessageDialogWrapper {
    @Inject
    ICustomFonts customFonts;
    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;
    private final StylizedDialog dialog;

    public UnsupportedFileMessageDialogWrapper(Context context, Action action) {
        // Must run first, because it fills the two @Inject fields that the builder below reads;
        // without it they would still be null.
        AppComponent.from(context).inject(this);

        dialog = StylizedDialog.newBuilder(tryCatchExceptionHandler)
                .setTitle(new StringResLocalizedStrategy(context, R.string.cant_open_file_title))
                .setMessage(new StringResLocalizedStrategy(context, R.string.can_not_view_file))
                .setPositiveButton(new StringResLocalizedStrategy(context, R.string.ok_btn_title), (dialog) -> {
                    action.execute();
                    dialog.dismiss();
                })
                .setButtonsTextColor(R.color.dialog_edit_text_line_color)
                .setTypeface(customFonts.getMainRegularFont())
                .build(context);
    }

    public final void show() {
        dialog.show();
    }
}
