/*
 * Runs a dialog in which the user enters, saves or removes a share-link password. The constructor
 * first has the app component inject the scheduler, event bus and dialog factory fields, then
 * builds the dialog once; show() displays it. The dialog's content is a PasswordInputView created
 * on demand, whose listeners enable the save button and report show/hide toggles. Saving hands a
 * valid password to the store callback, removing calls the clearer, and each action posts an
 * analytics event.
 */
package app.dialog2;

import com.belnonex.evmelix.R;
import android.content.Context;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.di2.AppComponent;
import app.fonts.FontProvider;
import app.lifecycle2.Releasable;
import app.lifecycle2.ValueConsumer;
import query.attributes.AndroidEnvironment;
import app.share3.PasswordInputView;
import app.text2.ResourceText;
import app.upload.config.DialogBuilder;
import com.belnonex.evmelix.utils.Validator;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

/**
 * A controller for the dialog flow.
 */
public class ChangePasswordPresenter {

    // region Dependencies
    private final DialogBuilder dialog;
    /**
     * Called by the negative button, so cancelling removes the password rather than just closing
     * the dialog.
     */
    private final Releasable passwordClearer;
    private final ValueConsumer passwordStore;
    // endregion

    FontProvider schedulers;
    SelectionCallback eventBus;
    SafeTaskRunner dialogFactory;

    public ChangePasswordPresenter(Context context, ValueConsumer store, Releasable clear) {
        // Must come first: buildDialog below reads dialogFactory and schedulers, which stay null
        // until injection.
        AppComponent.from(context).injectChangePasswordPresenter(this);
        this.passwordStore = store;
        this.passwordClearer = clear;
        this.dialog = buildDialog(context);
    }

    // region Dialog setup
    private DialogBuilder buildDialog(Context context) {
        // The handlers dismiss the dialog themselves, so an invalid password leaves it open; the
        // content supplier builds the input view only when the dialog asks for it.
        return DialogBuilder.builder(dialogFactory)
                .title(new ResourceText(context, R.string.sharelink_password_dialog_title))
                .positiveButton(new ResourceText(context, R.string.ok_btn_title), false, (builder) -> onSavePassword(context, builder))
                .negativeButton(new ResourceText(context, R.string.cancel_btn_title), (builder) -> this.onRemovePassword(context, builder))
                .buttonColor(R.color.favorites_consent_button)
                .typeface(schedulers.getBoldItalic())
                .cancelable(true)
                .content(() -> this.createView(context))
                .autoDismiss(false)
                .build(context);
    }

    private PasswordInputView buildPasswordView(Context context) {
        PasswordInputView passwordView = new PasswordInputView(context);
        // The listener's value is cast to Boolean; true enables the save button, false disables
        // it.
        passwordView.setPasswordChangeListener((value) -> applyPasswordChange((Boolean) value));
        passwordView.setShowPasswordListener((value) -> applyShowPassword(context, (Boolean) value));
        return passwordView;
    }
    // endregion

    // region Dialog events
    private void onSavePassword(Context context, DialogBuilder dialog) {
        // Reads the text from the presenter's own dialog field, while dismissal below goes through
        // the builder passed to the callback.
        final String password = ((PasswordInputView) this.dialog.getContentView()).getPassword();
        // Any result other than Validator.CORRECT stores nothing, posts no event and keeps the
        // dialog open.
        if (Validator.validateSharePassword(password) == Validator.CORRECT) {
            passwordStore.accept(password);
            postEvent(context, new UseCase.PasswordSaved());
            dialog.dismiss();
        }
    }

    private void onRemovePassword(Context context, DialogBuilder dialog) {
        passwordClearer.release();
        postEvent(context, new UseCase.PasswordRemoved());
        dialog.dismiss();
    }
    // endregion

    // region Password change widget events
    private void applyPasswordChange(Boolean validPassword) {
        dialog.setPositiveEnabled(validPassword);
    }

    private void applyShowPassword(Context context, Boolean show) {
        postEvent(context, show
                ? new UseCase.PasswordShown()
                : new UseCase.PasswordHidden());
    }
    // endregion

    // region Dialog management
    public final void show() {
        dialog.show();
    }

    private PasswordInputView createView(Context context) {
        return buildPasswordView(context);
    }
    // endregion

    // region Event Bus
    private void postEvent(Context context, UseCase event) {
        // Each event carries a new PasswordDialogScreen state with AndroidEnvironment parameters
        // built from the context.
        eventBus.update(new ScreenState.PasswordDialogScreen()
                .setParamsProvider(new AndroidEnvironment(context)), event);
    }
    // endregion
}
