/*
 * Offers a two-item list, deactivate or change the passcode, and routes the tapped position to a
 * listener. The constructor first fills the injected fields from the app component, then builds
 * the dialog with the injected exception handler. Injection must therefore come before building.
 * Every click, including one at an unexpected position, ends by dismissing the dialog.
 */
package com.belnonex.evmelix.dialogs.wrappers;

import android.content.Context;
import android.util.Log;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.dialogs.stylized.localized.StringResLocalizedStrategy;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import app.di2.AppComponent;
import com.belnonex.evmelix.dialogs.stylized.StylizedDialog;
import com.belnonex.evmelix.dialogs.stylized.listeners.OnStylizedDialogItemClickListener;

import java.util.Arrays;

import javax.inject.Inject;

public class ChoosePasswordOperationDialogWrapper {

    /**
     * These positions match the order of the items passed to setCustomItems; reordering that list
     * means changing these values too.
     */
    private static final int DEACTIVATE_PASSWORD_LINK_ITEM_POSITION = 0;
    private static final int CHANGE_PASSWORD_FILE_ITEM_POSITION = 1;

    private final StylizedDialog dialog;

    @Inject
    ICustomFonts customFonts;

    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;

    public ChoosePasswordOperationDialogWrapper(final Context context, final ChoosePasswordOperationListener choosePasswordOperationListener) {
        // This must run before the builder below, which reads tryCatchExceptionHandler; without it
        // the builder would receive null.
        AppComponent.from(context).inject(this);

        dialog = StylizedDialog.newBuilder(tryCatchExceptionHandler)
                .setTitle(new StringResLocalizedStrategy(context, R.string.protection_security_code_dialog_title))
                .setCustomItems(Arrays.asList(new StringResLocalizedStrategy(context, R.string.deactivate_passcode),
                        new StringResLocalizedStrategy(context, R.string.change_passcode)))
                .setItemClickListener(new OnStylizedDialogItemClickListener() {
                    @Override
                    public void onClick(final StylizedDialog dialog, final int position) {
                        // Here the listener is called before dismiss, so listener code runs while
                        // the dialog is still showing, unlike the share/delete wrapper.
                        switch (position) {
                            case DEACTIVATE_PASSWORD_LINK_ITEM_POSITION:
                                choosePasswordOperationListener.onDeactivatePasswordClick();
                                dialog.dismiss();
                                break;
                            case CHANGE_PASSWORD_FILE_ITEM_POSITION:
                                choosePasswordOperationListener.onChangePasswordClick();
                                dialog.dismiss();
                                break;
                            // A position other than 0 or 1 is only logged; the dialog then closes
                            // without calling the listener.
                            default:
                                Log.w(this.getClass().getSimpleName(), "Found unknown click");
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .build(context);
    }

    public final void show() {
        dialog.show();
    }


    public interface ChoosePasswordOperationListener {
        void onDeactivatePasswordClick();

        void onChangePasswordClick();
    }


}
