/*
 * Guards unlock with a PIN or biometric check, keeping the failure count in the repository so it
 * outlives a single model instance. Every outcome replaces the immutable State and is pushed to
 * the listener. A success resets the stored count to 1, while too many failures clear the
 * repository and end with INCORRECT. The presenter calls refresh on start to reread biometric
 * availability while keeping the count and status.
 */
package com.belnonex.evmelix.password_protection.presentation.unlock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnonex.evmelix.core.biometric.BiometricSDK;
import com.belnonex.evmelix.password_protection.repository.PinCodeRepository;

public class UnlockPinCodeModel implements Unlock.Model {

    /**
     * Highest attempt number still allowed. A failure that would push the number past it locks
     * out.
     */
    private static final int ATTEMPTS_COUNT = 6;

    private final PinCodeRepository pinCodeRepository;

    private final BiometricSDK biometricSDK;

    private Listener listener = new NullListener();

    private Unlock.State state;

    public UnlockPinCodeModel(@NonNull PinCodeRepository pinCodeRepository, BiometricSDK biometricSDK) {
        this.pinCodeRepository = pinCodeRepository;
        this.biometricSDK = biometricSDK;
        // Starts from the saved count with the retained status, so the view shows the carried-over
        // attempt number rather than an incorrect-entry notice.
        state = new Unlock.State(pinCodeRepository.getPinCodeAttemptsCount(), Unlock.PinCodeStatus.HAS_ATTEMPTS_RETAINED, biometricSDK.isBiometricAvailable());
    }

    @Override
    public void refresh() {
        // Only biometric availability is reread; the count and status carry over.
        state = new Unlock.State(state.attemptNumber, state.status, biometricSDK.isBiometricAvailable());
    }

    @Override
    public void setListener(@Nullable Listener listener) {
        this.listener = listener != null ? listener : new NullListener();
    }

    @Override
    public Unlock.State getState() {
        return state;
    }

    @Override
    public void handlePinCode(@NonNull String pinCode) {
        if (pinCodeRepository.getPinCode().equals(pinCode)) {
            successPinCodeAttempt();
        } else {
            failedPinCodeAttempt();
        }

        listener.onUpdate(state);
    }

    @Override
    public void biometricLogin() {
        // The handler runs when the view reports a result. SUCCESS and ERROR count as a correct or
        // wrong PIN and publish the new State. UNAVAILABLE only shows a notice and leaves State
        // unchanged, and any other result is ignored.
        listener.showBiometricPrompt(result -> {
            switch (result) {
                case SUCCESS:
                    successPinCodeAttempt();
                    listener.onUpdate(state);
                    break;
                case ERROR:
                    failedPinCodeAttempt();
                    listener.onUpdate(state);
                    break;
                case UNAVAILABLE:
                    listener.showBiometricUnavailableMessage();
                    break;
                default:
                    //no - op
            }
        });
    }

    private void successPinCodeAttempt() {
        state = new Unlock.State(state.attemptNumber, Unlock.PinCodeStatus.CORRECT, state.biometricAvailable);

        // Resets the stored counter, so the next session starts at attempt 1.
        pinCodeRepository.savePinCodeAttemptsCount(1);
    }

    /**
     * Example: at attempt 5, a failure stores 6 and moves to HAS_ATTEMPTS with 6. At attempt 6, it
     * stores 7, which exceeds 6, so the status becomes INCORRECT and the repository is cleared.
     */
    private void failedPinCodeAttempt() {
        int attemptNumber = state.attemptNumber + 1;

        pinCodeRepository.savePinCodeAttemptsCount(attemptNumber);

        boolean lockedOut = attemptNumber > ATTEMPTS_COUNT;
        if (lockedOut) {
            state = new Unlock.State(state.attemptNumber, Unlock.PinCodeStatus.INCORRECT, state.biometricAvailable);

            pinCodeRepository.clearAll();
        } else {
            state = new Unlock.State(attemptNumber, Unlock.PinCodeStatus.HAS_ATTEMPTS, state.biometricAvailable);
        }
    }
}
