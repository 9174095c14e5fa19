/*
 * A PIN-unlock screen built on the password-protection SDK's fragment. It inflates its own layout,
 * fills its injected fields from the application component, and routes numeric keyboard presses
 * into a pins panel. Each completed PIN goes to an UnlockPinCodePresenter. The presenter answers
 * through the anonymous Unlock.View, which updates the status text, colour and icon, clears the
 * entry, toggles the fingerprint control and reports grant or denial through the inherited result
 * handler. The presenter is created in onViewCreated, and onStart and onStop are forwarded to it.
 * Error messages revert to a prompt after a delay that onStop cancels.
 */
package com.belnonex.evmelix.password_protection.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.biometric.BiometricSDK;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;
import com.belnonex.evmelix.core.views.component.PinsPanelView;
import com.belnonex.evmelix.core.views.keyboard.NumericKeyboard;
import com.belnonex.evmelix.core.views.keyboard.NumericKeyboardListener;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.password_protection.presentation.unlock.Unlock;
import com.belnonex.evmelix.password_protection.presentation.unlock.UnlockPinCodeModel;
import com.belnonex.evmelix.password_protection.presentation.unlock.UnlockPinCodePresenter;
import com.belnonex.evmelix.password_protection.repository.SettingsPinCodeRepository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.pin_code.unlock.UnlockPinCodeEventTracker;
import com.belnonex.evmelix.tracking.settings.PinProtectionSettingsEventTracker;
import com.dorrero.develop.passwordprotectionsdk.fragment.PasswordProtectionFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PasswordProtectionFragmentImpl extends PasswordProtectionFragment {

    /**
     * Delay in seconds before setInfoBlockContentWithDelay restores the normal prompt after an
     * error message.
     */
    private static final int PIN_CODE_ERROR_TIMEOUT = 5;     //second
    /**
     * These injected fields are null until onViewCreated runs the component injection, so nothing
     * may read them earlier.
     */
    @Inject
    PinProtectionSettingsEventTracker eventTracker;
    @Inject
    UnlockPinCodeEventTracker unlockPinCodeEventTracker;
    @Inject
    SecureEncryptor secureEncryptor;
    @Inject
    PreferenceSettingsManager preferenceSettingsManager;
    @Inject
    BiometricSDK biometricSDK;
    @SnackBarMessage
    @Inject
    MessageBuilderFactory messageBuilderFactory;
    /**
     * Holds at most one pending delayed prompt reset; a new reset or onStop disposes the previous
     * one.
     */
    private Disposable pinCodeErrorTimeOutSubscription;
    private NumericKeyboard keyboard;
    private PinsPanelView pinsPanelView;
    /**
     * Assigned in onViewCreated; the keyboard listener and the view callbacks assume it is already
     * set.
     */
    private PinCodePresenter presenter;

    private ImageView ivPinCodeStatus;
    private StylizedTextView stvPinCodeMessage;
    private ImageView ivFingerprintIcon;
    /**
     * Backspace removes a digit and any other key is passed to the panel. The full-PIN check runs
     * after every key, including backspace, so the presenter receives the PIN as soon as the panel
     * reports it complete.
     */
    private final NumericKeyboardListener numericKeyboardListener = (key) -> {

        switch (key) {
            case BACKSPACE:
                pinsPanelView.onBackPressed();
                break;
            default:
                pinsPanelView.onKeyPressed(key);
                break;
        }

        if (pinsPanelView.isPinCodeEntered()) {
            presenter.onPinCodeEntered(pinsPanelView.getEnteredPinCode());
        }
    };


    /**
     * The presenter drives all on-screen feedback through these callbacks; they touch views, so
     * they need onViewCreated to have run.
     */
    private final Unlock.View unlockView = new Unlock.View() {

        @Override
        public void showAttemptTitle(int attempt) {
            switch (attempt) {
                case 1:
                    setInfoBlockContent(R.string.enter_pascode_message, R.color.dialog_pincode_text_color, R.drawable.ic_pin_dialog);

                    break;
                case 2:
                    setInfoBlockContent(R.string.enter_pascode_error_message, R.color.dialog_pincode_error_text, R.drawable.ic_pin_dialog_error);
                    setInfoBlockContentWithDelay(R.string.enter_pascode_message, R.color.dialog_pincode_text_color, R.drawable.ic_pin_dialog);
                    break;
                case 3:
                    setInfoBlockContent(R.string.enter_pascode_error_message_second_attempt, R.color.dialog_pincode_error_text, R.drawable.ic_pin_dialog_error);
                    setInfoBlockContentWithDelay(R.string.enter_pascode_message, R.color.dialog_pincode_text_color, R.drawable.ic_pin_dialog);
                    break;
                case 4:
                    setInfoBlockContent(R.string.enter_pascode_error_message_third_attempt, R.color.dialog_pincode_error_text, R.drawable.ic_pin_dialog_error);
                    setInfoBlockContentWithDelay(R.string.enter_pascode_message, R.color.dialog_pincode_text_color, R.drawable.ic_pin_dialog);
                    break;
                case 5:
                    setInfoBlockContent(R.string.enter_pascode_error_message_fourth_attempt, R.color.dialog_pincode_error_text, R.drawable.ic_pin_dialog_error);
                    setInfoBlockContentWithDelay(R.string.enter_pascode_message, R.color.dialog_pincode_text_color, R.drawable.ic_pin_dialog);
                    break;
                case 6:
                    setInfoBlockContent(R.string.enter_pascode_error_message_last_attempt, R.color.dialog_pincode_error_text, R.drawable.ic_pin_dialog_error);
                    setInfoBlockContentWithDelay(R.string.enter_pascode_message_last_attempt, R.color.dialog_pincode_text_color, R.drawable.ic_pin_dialog);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void showRetainedAttemptTitle(int attempt) {
            switch (attempt) {
                case 1:
                    setInfoBlockContent(R.string.enter_pascode_message, R.color.dialog_pincode_text_color, R.drawable.ic_pin_dialog);
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    // The remaining count is 6 - (attempt - 1); for example, attempt 3 shows 4 and
                    // attempt 5 shows 2.
                    setInfoBlockContent(getString(R.string.enter_pascode_retained_remaining_attempts_message_second, String.valueOf(6 - (attempt - 1))), R.color.dialog_pincode_error_text, R.drawable.ic_pin_dialog);
                    break;
                case 6:
                    setInfoBlockContent(R.string.enter_pascode_message_last_attempt, R.color.dialog_pincode_error_text, R.drawable.ic_pin_dialog);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void clearPinCode() {
            clearPinCodeView();
        }

        @Override
        public void closeViewWithPinCodeCorrectResult() {
            passwordProtectionResultHandler.onAccessGranted();
        }

        @Override
        public void closeViewWithPinCodeIncorrectResult() {
            passwordProtectionResultHandler.onAccessDenied();
        }

        @Override
        public void showBiometricAvailability() {
            // The click listener is attached only here; hiding leaves it in place, and INVISIBLE
            // keeps the icon's layout space.
            ivFingerprintIcon.setVisibility(View.VISIBLE);
            ivFingerprintIcon.setOnClickListener(view -> presenter.onBiometricClicked());
        }

        @Override
        public void hideBiometricAvailability() {
            ivFingerprintIcon.setVisibility(View.INVISIBLE);
        }

        @Override
        public void showBiometricUnavailableMessage() {
            // Uses the snackbar-qualified factory and builds against the fragment's current
            // context.
            messageBuilderFactory.create()
                    .setText(R.string.enter_passcode_fingerprint_unavailable)
                    .build(getContext()).show();
        }

        @Override
        public void showBiometricPrompt(ParamAction<BiometricSDK.BiometricResult> action) {
            // The fragment itself is passed as the prompt host, and the presenter's action
            // receives the result.
            biometricSDK.showBiometricPrompt(PasswordProtectionFragmentImpl.this, action);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container.
        return inflater.inflate(R.layout.view_pin_code_dialog_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The application context, not the view's, goes to the injector and to the repository.
        Context applicationContext = view.getContext().getApplicationContext();
        // Injection must come before trackPage and the presenter construction below, since both
        // read injected fields.
        ApplicationComponent.from(applicationContext).inject(this);

        pinsPanelView = view.findViewById(R.id.pinsPanelView);
        keyboard = view.findViewById(R.id.numericKeyboard);
        stvPinCodeMessage = view.findViewById(R.id.tvPincodeStatusTitle);
        ivPinCodeStatus = view.findViewById(R.id.ivPincodeStatusImage);
        ivFingerprintIcon = view.findViewById(R.id.ivFingerprint);

        keyboard.setListener(numericKeyboardListener);
        eventTracker.trackPage();

        // The repository wraps the encryptor and preference manager. The model combines it with
        // the biometric SDK.
        presenter = new UnlockPinCodePresenter(
                unlockView,
                new UnlockPinCodeModel(
                        new SettingsPinCodeRepository(applicationContext, secureEncryptor, preferenceSettingsManager), biometricSDK
                ), unlockPinCodeEventTracker);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // Disposes the pending reset first, so a delayed callback cannot update the views after
        // the screen stops.
        unsubscribeSubscriber();
        presenter.onStop();
        super.onStop();
    }

    private void unsubscribeSubscriber() {
        // The field is null until the first delayed reset is scheduled.
        if (pinCodeErrorTimeOutSubscription != null && !pinCodeErrorTimeOutSubscription.isDisposed()) {
            pinCodeErrorTimeOutSubscription.dispose();
        }
    }

    private void clearPinCodeView() {
        // Clearing is delegated entirely to the pins panel's replay.
        pinsPanelView.replay();
    }

    private void setInfoBlockContent(final int title, final int color, final int drawableRes) {
        // Resolves the string resource and then uses the String overload.
        setInfoBlockContent(getString(title), color, drawableRes);
    }

    private void setInfoBlockContent(final String title, final int color, final int drawableRes) {
        stvPinCodeMessage.setText(title);
        // getContext() is used for colour and drawable lookup, so this only works while the
        // fragment is attached.
        stvPinCodeMessage.setTextColor(ContextCompat.getColor(getContext(), color));
        ivPinCodeStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), drawableRes));
    }

    private void setInfoBlockContentWithDelay(final int title, final int color, final int drawableRes) {
        // Cancelling first means only the latest error's reset fires; otherwise an older timer
        // could overwrite a newer message early.
        unsubscribeSubscriber();
        // Emits one item after the delay, which runs on RxJava's computation scheduler by default,
        // then switches to the main thread before touching views.
        pinCodeErrorTimeOutSubscription = Observable.just(new Object())
                .delay(PIN_CODE_ERROR_TIMEOUT, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignore -> setInfoBlockContent(title, color, drawableRes));
    }
}
