/*
 * Runs the enter-then-confirm PIN flow, replacing its State on each entry and writing the PIN to
 * the repository only after two equal entries.
 */
package com.belnonex.evmelix.password_protection.presentation.create;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnonex.evmelix.password_protection.repository.PinCodeRepository;

public class CreatePinCodeModel implements Create.Model {

    @NonNull
    private final PinCodeRepository pinCodeRepository;

    private State state = new State();
    /**
     * Starts with a no-op listener so calls made before setListener, or after it is cleared, go
     * nowhere instead of failing on null.
     */
    private Listener listener = new NullListener();

    public CreatePinCodeModel(@NonNull PinCodeRepository pinCodeRepository) {
        this.pinCodeRepository = pinCodeRepository;
    }

    @Override
    public void setListener(@Nullable Listener listener) {
        this.listener = listener != null ? listener : new NullListener();
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public void handlePinCode(@NonNull String pinCode) {
        // A first entry is held, an equal second entry is saved, and any other entry resets.
        // Example: "1234" then "1243" resets to an empty State, raises the mismatch error, then
        // calls onUpdate. An empty first entry leaves pinCode empty, so the next entry is treated
        // as first again.
        if (state.pinCode.isEmpty()) {
            state = new State(pinCode, false);
        } else if (state.pinCode.equals(pinCode)) {
            state = new State(pinCode, true);

            pinCodeRepository.setPinCode(state.pinCode);
        } else {
            state = new State();

            listener.differentPinCodesError();
        }

        listener.onUpdate(state);
    }
}
