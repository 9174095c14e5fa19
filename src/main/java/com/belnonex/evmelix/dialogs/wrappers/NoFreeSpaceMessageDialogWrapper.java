/*
 * Builds, in its constructor, a stylized dialog that reports there is not enough free device space
 * and has a single OK button; show() only displays that dialog.
 */
package com.belnonex.evmelix.dialogs.wrappers;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.dialogs.stylized.localized.StringResLocalizedStrategy;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import app.di2.AppComponent;
import com.belnonex.evmelix.dialogs.stylized.StylizedDialog;

import javax.inject.Inject;

public class NoFreeSpaceMessageDialogWrapper {
    private final StylizedDialog dialog;

    @Inject
    ICustomFonts customFonts;
    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;

    public NoFreeSpaceMessageDialogWrapper(Context context, ParamAction<StylizedDialog> onSuccessAction) {
        // Injection has to come first, because the builder below reads tryCatchExceptionHandler
        // and customFonts.
        AppComponent.from(context).inject(this);
        // The dialog is built once here, so repeated show() calls display the same instance; the
        // OK button hands the clicked dialog to onSuccessAction.
        this.dialog = StylizedDialog.newBuilder(tryCatchExceptionHandler)
                .setTitle(new StringResLocalizedStrategy(context, R.string.no_enough_free_device_space_title))
                .setMessage(new StringResLocalizedStrategy(context, R.string.gallero_no_enough_free_device_space_message))
                .setPositiveButton(new StringResLocalizedStrategy(context, R.string.ok_btn_title),
                        onSuccessAction::execute)
                .setButtonsTextColor(R.color.dialog_edit_text_line_color)
                .setTypeface(customFonts.getMainRegularFont())
                .build(context);
    }

    /**
     * Final, so subclasses cannot change what show() does.
     */
    public final void show() {
        dialog.show();
    }
}
