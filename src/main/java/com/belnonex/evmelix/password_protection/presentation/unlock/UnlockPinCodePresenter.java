/*
 * Drives the unlock screen from the model. onStart refreshes biometric availability, subscribes
 * and renders the current State, and PIN entries and biometric clicks are passed to the model.
 * Each published State is rendered until onStop unsubscribes, and rendering also reports incorrect
 * entries to the event tracker.
 */
package com.belnonex.evmelix.password_protection.presentation.unlock;

import android.util.Log;

import androidx.annotation.NonNull;

import com.belnonex.evmelix.core.biometric.BiometricSDK;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.password_protection.presentation.PinCodePresenter;
import com.belnonex.evmelix.tracking.pin_code.unlock.UnlockPinCodeEventTracker;

public class UnlockPinCodePresenter implements PinCodePresenter {

    @NonNull
    private final Unlock.View view;

    @NonNull
    private final Unlock.Model model;

    @NonNull
    private final UnlockPinCodeEventTracker eventTracker;

    /**
     * Biometric prompt and unavailability requests are forwarded to the view unchanged, so the
     * model never holds a view reference.
     */
    private final Unlock.Model.Listener listener = new Unlock.Model.Listener() {
        @Override
        public void onUpdate(Unlock.State state) {
            updateView(state);
        }

        @Override
        public void showBiometricPrompt(ParamAction<BiometricSDK.BiometricResult> handler) {
            view.showBiometricPrompt(handler);
        }

        @Override
        public void showBiometricUnavailableMessage() {
            view.showBiometricUnavailableMessage();
        }
    };

    public UnlockPinCodePresenter(@NonNull Unlock.View view, @NonNull Unlock.Model model, @NonNull UnlockPinCodeEventTracker eventTracker) {
        this.view = view;
        this.model = model;
        this.eventTracker = eventTracker;
    }

    @Override
    public void onStart() {
        // refresh runs before getState so the first render reflects current biometric
        // availability.
        model.refresh();
        model.setListener(listener);
        updateView(model.getState());
    }

    @Override
    public void onStop() {
        model.setListener(null);
    }

    @Override
    public void onPinCodeEntered(@NonNull String pinCode) {
        model.handlePinCode(pinCode);
    }

    @Override
    public void onBiometricClicked() {
        model.biometricLogin();
    }

    /**
     * Maps the status to a view action, then shows or hides the biometric option. INCORRECT and
     * HAS_ATTEMPTS both record an incorrect entry. HAS_ATTEMPTS_RETAINED does not, because it only
     * redisplays a carried-over count.
     */
    private void updateView(@NonNull Unlock.State state) {
        switch (state.status) {
            case CORRECT: {
                view.closeViewWithPinCodeCorrectResult();

                break;
            }
            case INCORRECT: {
                eventTracker.enteredIncorrectPinCode();

                view.closeViewWithPinCodeIncorrectResult();

                break;
            }
            case HAS_ATTEMPTS: {
                eventTracker.enteredIncorrectPinCode();

                view.clearPinCode();
                view.showAttemptTitle(state.attemptNumber);

                break;
            }
            case HAS_ATTEMPTS_RETAINED: {
                view.clearPinCode();
                view.showRetainedAttemptTitle(state.attemptNumber);

                break;
            }
            // Reached only by a status outside the four handled above; it is logged and otherwise
            // ignored.
            default: {
                Log.w(UnlockPinCodePresenter.class.getSimpleName(), "Unhandled case: " + state.status);
            }
        }

        // Runs after every status branch, including right after the view was closed.
        if (state.biometricAvailable) {
            view.showBiometricAvailability();
        } else {
            view.hideBiometricAvailability();
        }
    }
}
