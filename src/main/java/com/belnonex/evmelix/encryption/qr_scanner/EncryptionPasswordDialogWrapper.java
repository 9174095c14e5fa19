/*
 * Shows a password dialog for imported key data and reports the outcome through callbacks. The
 * constructor builds the text input view and then the dialog. The OK button hands the typed
 * password to EncryptionPasswordDialogWrapperModel. A correct password passes an (Integer, Long)
 * pair to resultAction and closes the dialog, while a wrong one shows an error description and
 * keeps the dialog open. Cancel, and any other dismissal, end in failAction. The resultHandled
 * flag, reset by show(), makes failAction run at most once per showing and never after a success.
 */
package com.belnonex.evmelix.encryption.qr_scanner;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;

import androidx.core.util.Pair;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.dialogs.stylized.localized.StringLocalizedStrategy;
import com.belnonex.evmelix.core.dialogs.stylized.localized.StringResLocalizedStrategy;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.core.views.stylized.DefaultTextWatcher;
import com.belnonex.evmelix.dialogs.stylized.StylizedDialog;
import com.belnonex.evmelix.views.stylized.StylizedEditTextDialogView;

public class EncryptionPasswordDialogWrapper {
    private final Action failAction;
    private final EncryptionPasswordDialogWrapperModel encryptionPasswordDialogWrapperModel;

    private final StylizedEditTextDialogView editTextDialogView;
    private final StylizedDialog<StylizedEditTextDialogView> dialog;
    private final TryCatchExceptionHandler tryCatchExceptionHandler;
    /**
     * Receives the pair that the model builds from the imported key pair's public_key_only and
     * key_data values.
     */
    private final ParamAction<Pair<Integer, Long>> resultAction;
    private final Context context;
    private final ICustomFonts customFonts;
    private final ParamAction<String> dataPasswordChanged;
    /**
     * Set to true once success or Cancel has been handled in the current showing. The dismiss
     * listener reads it to decide whether it still has to call failAction.
     */
    private boolean resultHandled;

    public EncryptionPasswordDialogWrapper(byte[] data,
                                           String requestText,
                                           Context context,
                                           ICustomFonts customFonts,
                                           TryCatchExceptionHandler tryCatchExceptionHandler,
                                           ParamAction<Pair<Integer, Long>> resultAction,
                                           Action failAction,
                                           ParamAction<String> dataPasswordChanged) {
        this.tryCatchExceptionHandler = tryCatchExceptionHandler;
        this.resultAction = resultAction;
        // Only the model keeps the key data; the wrapper never reads the bytes itself.
        encryptionPasswordDialogWrapperModel = new EncryptionPasswordDialogWrapperModel(data);
        this.failAction = failAction;

        this.context = context;
        this.customFonts = customFonts;
        // The view must exist before createDialog runs, because the dialog reads its text for the
        // initial OK state and uses it as the custom view.
        editTextDialogView = createDialogView(requestText);
        // The text watcher reads this dialog field, so no text change may happen before this
        // assignment.
        dialog = createDialog();
        // The watcher also calls dataPasswordChanged, which is assigned only here, after the
        // watcher was installed.
        this.dataPasswordChanged = dataPasswordChanged;
    }

    private StylizedEditTextDialogView createDialogView(String requestText) {
        StylizedEditTextDialogView editTextDialogView = new StylizedEditTextDialogView(
                context,
                new StringLocalizedStrategy(requestText),
                new StringResLocalizedStrategy(context, R.string.ecnryption_password_title));

        // The input starts masked. The show-password check mark below switches masking off and on.
        editTextDialogView.setInputTransformationMethod(new PasswordTransformationMethod());
        editTextDialogView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editTextDialogView.setTextWatcher(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                final String currentText = editTextDialogView.getText();
                // OK is enabled only while the text is non-empty. For example, deleting the last
                // character disables the button again.
                dialog.setPositiveButtonEnabled(currentText.length() != 0);
                dataPasswordChanged.execute(currentText);
            }
        });
        // Adds the show-password check mark whose listener is set just below.
        editTextDialogView.configureCheckMark(0, R.string.encryption_import_dialog_show_password);
        editTextDialogView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // A null transformation method shows the password as plain text. Unchecking puts a
                // new PasswordTransformationMethod back.
                editTextDialogView.setInputTransformationMethod(null);
            } else {
                editTextDialogView.setInputTransformationMethod(new PasswordTransformationMethod());
            }
        });
        return editTextDialogView;
    }

    private StylizedDialog<StylizedEditTextDialogView> createDialog() {
        return StylizedDialog.newBuilder(tryCatchExceptionHandler)
                .setTitle(new StringResLocalizedStrategy(context, R.string.ecnryption_password_title))
                .setPositiveButton(new StringResLocalizedStrategy(context, R.string.ok_btn_title),
                        !editTextDialogView.getText().isEmpty(),
                        dialog -> {
                            // The lambda parameter shadows the field, so the field is reached
                            // through this.dialog. Its custom view is editTextDialogView, set
                            // through setCustomView below.
                            String password = this.dialog.getCustomView().getText();
                            encryptionPasswordDialogWrapperModel
                                    .validateKeyPassword(password, pair -> {
                                        resultAction.execute(pair);
                                        // Marked as handled so the dismiss listener below does not
                                        // run failAction after a successful result.
                                        resultHandled = true;
                                        dialog.dismiss();
                                    }, () -> {
                                        // On a wrong password the dialog stays open and
                                        // resultHandled stays false, so closing the dialog
                                        // afterwards still runs failAction.
                                        editTextDialogView.setDescriptionText(R.string.ecnryption_password_wrong_description);
                                        editTextDialogView.setDescriptionTextColor(R.color.encryption_password_dialog_incorrect_text_color);
                                    });
                        }
                )
                .setNegativeButton(new StringResLocalizedStrategy(context, R.string.cancel_btn_title), dialog -> {
                    // Cancel calls failAction directly and marks it handled, so the dismiss
                    // listener does not run it again.
                    failAction.execute();
                    resultHandled = true;
                    dialog.dismiss();
                })
                .setOnDismissListener(dialogInterface -> {
                    // Covers any dismissal that neither button has already handled, so the caller
                    // always gets either resultAction or failAction.
                    if (!resultHandled) {
                        failAction.execute();
                    }
                })
                .setButtonsTextColor(R.color.dialog_edit_text_line_color)
                .setTypeface(customFonts.getMainRegularFont())
                .setShowKeyboard(true)
                .setCustomView(() -> editTextDialogView)
                .build(context);
    }

    public final void show() {
        // Reset on each showing, so a dialog that is shown again can report failure again.
        resultHandled = false;
        dialog.show();
    }
}
