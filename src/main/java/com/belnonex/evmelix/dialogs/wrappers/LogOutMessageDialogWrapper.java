/*
 * Shows a sign-out confirmation whose message comes from a string resource chosen by the caller.
 * OK and Cancel each dismiss the dialog and then run their own action. The constructor injects
 * fonts and the exception handler before building, because the builder and setTypeface read those
 * fields. setCancelable(false) is passed, so closing is meant to go through the two buttons.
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

public class LogOutMessageDialogWrapper {

    @Inject
    ICustomFonts customFonts;
    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;

    private final StylizedDialog dialog;

    public LogOutMessageDialogWrapper(final Context context, final int messageResId,
                                      final Action onPositiveClick,
                                      final Action onNegativeClick) {
        // Leaving this out, or moving it below the builder, would leave customFonts and
        // tryCatchExceptionHandler null when the builder and setTypeface read them.
        AppComponent.from(context).inject(this);

        dialog = StylizedDialog.newBuilder(tryCatchExceptionHandler)
                .setTitle(new StringResLocalizedStrategy(context, R.string.sign_out))
                .setMessage(new StringResLocalizedStrategy(context, messageResId))
                .setPositiveButton(new StringResLocalizedStrategy(context, R.string.ok_btn_title), dialog -> {
                    dialog.dismiss();
                    onPositiveClick.execute();
                })
                .setNegativeButton(new StringResLocalizedStrategy(context, R.string.cancel_btn_title), dialog -> {
                    dialog.dismiss();
                    onNegativeClick.execute();
                })
                .setButtonsTextColor(R.color.dialog_edit_text_line_color)
                .setTypeface(customFonts.getMainRegularFont())
                .setCancelable(false)
                .build(context);
    }

    public final void show() {
        dialog.show();
    }


}
