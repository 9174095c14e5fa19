/*
 * Asks for a key pair's password in a dialog and imports the pair with it. Each edit toggles the
 * OK button and streams the text to flowController. OK passes the text to KeyPairImporter, whose
 * outcome either hands the key pair to settings and closes the dialog or marks the field wrong and
 * keeps it open. The resolved flag joins the exits so that callbacks is released once for Cancel
 * or for an early dismissal, and never after success.
 */
package app.scan;

import com.belnonex.evmelix.R;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.di2.AppComponent;
import app.fonts.FontProvider;
import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;
import app.text2.PlainText;
import app.text2.ResourceText;
import app.upload.config.DialogBuilder;

import com.belnonex.evmelix.views.stylized.CheckableInputField;
import com.belnonex.evmelix.views.stylized.TextWatcherAdapter;

import kotlin.Pair;

import task.runner.SafeTaskRunner;

import ui.callback.SelectionCallback;

public class PasswordEntryPresenter {
    private final SafeTaskRunner flowDialog;
    private final ScreenState view;
    private final KeyPairImporter keyImporter;
    private final CheckableInputField passwordField;
    private final DialogBuilder formView;
    private final Context context;
    private final FontProvider navigator;
    private final Releasable callbacks;
    private final ValueConsumer settings;
    private final ValueConsumer flowController;
    /**
     * Set to true by a successful import or by Cancel, both before they dismiss, so the dismiss
     * listener that follows skips releasing callbacks.
     */
    private boolean resolved;
    /**
     * Each button and checkbox handler calls update on this without a null check, so it has to be
     * assigned before the user can interact, as PresenterBinder.bindCallbacks does.
     */
    SelectionCallback dialog;

    public PasswordEntryPresenter(byte[] keyData, String initialPw, Context context,
                                   ScreenState view, FontProvider navigator,
                                   SafeTaskRunner flowDialog, ValueConsumer settings,
                                   Releasable callbacks, ValueConsumer flowController) {
        AppComponent.from(context).inject(this);
        this.view = view;
        this.flowDialog = flowDialog;
        this.settings = settings;
        this.keyImporter = new KeyPairImporter(keyData);
        this.callbacks = callbacks;
        this.context = context;
        this.navigator = navigator;
        // Must run before buildDialog, which reads the field's text for OK's initial state; an
        // empty initialPw starts the dialog with OK disabled.
        this.passwordField = createPasswordField(initialPw);
        this.formView = buildDialog();
        this.flowController = flowController;
    }

    private DialogBuilder buildDialog() {
        return DialogBuilder.create(this.flowDialog)
                .setTitle(new ResourceText(this.context, R.string.ecnryption_password_title))
                .setPositiveButton(
                        new ResourceText(this.context, R.string.ok_btn_title),
                        !this.passwordField.getText().isEmpty(),
                        this::submitPassword)
                .setNegativeButton(new ResourceText(this.context, R.string.cancel_btn_title), this::cancelDialog)
                .setOnDismissListener(dialogInterface -> onDismiss(dialogInterface))
                .setBackgroundColor(R.color.favorites_consent_button)
                .setTypeface(navigator.getBoldItalic())
                .setCancelable(true)
                .autoDismiss(false)
                .setContentView(this::getPasswordField)
                .build(this.context);
    }

    private CheckableInputField createPasswordField(String initialPw) {
        CheckableInputField input = new CheckableInputField(
                this.context,
                new PlainText(initialPw),
                new ResourceText(this.context, R.string.ecnryption_password_title));
        input.setInputTransformationMethod(new PasswordTransformationMethod());
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The watcher reads formView and flowController only on later edits, after the constructor
        // has assigned both.
        input.setTextWatcher(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String text = input.getText();
                // OK is enabled only for non-empty text, and the full current text is forwarded on
                // every edit.
                formView.setPositiveEnabled(text.length() != 0);
                flowController.accept(text);
            }
        });
        input.setCheckBoxLabel(0, R.string.encryption_import_dialog_show_password);
        input.setOnCheckedChangeListener(
                (checkBox, isChecked) -> togglePasswordVisibility(input, checkBox, isChecked));
        return input;
    }

    /**
     * Sets resolved before dismissing so onDismiss does not release callbacks after the imported
     * Pair has gone to settings.
     */
    private void finishImport(DialogBuilder builder, Pair keyPair) {
        this.settings.accept(keyPair);
        this.resolved = true;
        builder.dismiss();
    }

    private void showError() {
        this.passwordField.setDescriptionText(R.string.ecnryption_password_wrong_description);
        this.passwordField.setDescriptionTextColor(R.color.encryption_password_dialog_incorrect_text_color);
    }

    /**
     * The content view is passwordField itself, and importKeyPair runs its callbacks on this
     * thread, so finishImport or showError has already run when this returns.
     */
    private void submitPassword(DialogBuilder builder) {
        this.dialog.update(this.view, new UseCase.LinkNasClickEnterPasswordContinue());
        String password = ((CheckableInputField) this.formView.getContentView()).getText();
        this.keyImporter.importKeyPair(password,
                kp -> finishImport(builder, (Pair) kp),
                this::showError);
    }

    /**
     * Releases callbacks and sets resolved before dismissing, so the dismiss listener does not
     * release them a second time.
     */
    private void cancelDialog(DialogBuilder builder) {
        this.dialog.update(this.view, new UseCase.LinkNasClickEnterPasswordCancel());
        this.callbacks.release();
        this.resolved = true;
        builder.dismiss();
    }

    /**
     * Runs on every dismissal. Only one not preceded by success or Cancel, such as a back press
     * allowed by setCancelable(true), releases callbacks here.
     */
    private void onDismiss(DialogInterface dialogInterface) {
        if (this.resolved) {
            return;
        }
        this.callbacks.release();
    }

    private CheckableInputField getPasswordField() {
        return this.passwordField;
    }

    /**
     * A null transformation shows the password in clear text, and a new
     * PasswordTransformationMethod masks it again; each change also reports its own check or
     * uncheck event.
     */
    private void togglePasswordVisibility(CheckableInputField input, CompoundButton button, boolean isChecked) {
        if (isChecked) {
            this.dialog.update(this.view, new UseCase.LinkNasPwEnterCheck());
            input.setInputTransformationMethod(null);
        } else {
            this.dialog.update(this.view, new UseCase.LinkNasPwEnterUncheck());
            input.setInputTransformationMethod(new PasswordTransformationMethod());
        }
    }

    /**
     * Shows the password dialog (as the earlier EncryptionPasswordDialogWrapper.show did).
     */
    public final void show() {
        this.formView.show();
    }
}
