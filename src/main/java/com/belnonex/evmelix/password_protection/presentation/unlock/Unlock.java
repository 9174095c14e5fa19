/*
 * Declares the unlock contract: a Model that checks PIN entries or a biometric result, counts
 * failures and publishes an immutable State, and a View that the presenter updates from it.
 * Biometric prompts go out through the Listener, which passes the model's result handler on to the
 * View so the result returns to the model.
 */
package com.belnonex.evmelix.password_protection.presentation.unlock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnonex.evmelix.core.biometric.BiometricSDK;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;

import java.util.Objects;

public interface Unlock {

    interface Model {

        interface Listener {

            void onUpdate(State state);

            void showBiometricPrompt(ParamAction<BiometricSDK.BiometricResult> handler);

            void showBiometricUnavailableMessage();
        }

        void setListener(@Nullable Listener listener);

        State getState();

        void handlePinCode(@NonNull String pinCode);

        void biometricLogin();

        void refresh();
    }

    /**
     * CORRECT and INCORRECT close the screen. HAS_ATTEMPTS follows a failed entry in this session.
     * HAS_ATTEMPTS_RETAINED is the starting status, built from the count saved in the repository.
     */
    enum PinCodeStatus {
        CORRECT, INCORRECT, HAS_ATTEMPTS, HAS_ATTEMPTS_RETAINED
    }

    class State {

        /**
         * Failure counter shown in the title. A successful unlock resets the stored count to 1.
         */
        final int attemptNumber;

        final PinCodeStatus status;

        /**
         * Read from the biometric SDK when the model is built and again on each refresh.
         */
        final boolean biometricAvailable;

        public State(int attemptNumber, @NonNull PinCodeStatus status, boolean biometricAvailable) {
            this.attemptNumber = attemptNumber;
            this.status = status;
            this.biometricAvailable = biometricAvailable;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof State)) {
                return false;
            }
            State state = (State) o;
            return attemptNumber == state.attemptNumber && status == state.status && biometricAvailable == state.biometricAvailable;
        }

        @Override
        public int hashCode() {
            return Objects.hash(attemptNumber, status, biometricAvailable);
        }
    }

    interface View {

        void showAttemptTitle(int attemptNumber);

        void showRetainedAttemptTitle(int attemptNumber);

        void clearPinCode();

        void closeViewWithPinCodeCorrectResult();

        void closeViewWithPinCodeIncorrectResult();

        void showBiometricAvailability();

        void hideBiometricAvailability();

        void showBiometricPrompt(ParamAction<BiometricSDK.BiometricResult> handler);

        void showBiometricUnavailableMessage();
    }
}
