/*
 * Checks each entered PIN against the repository's stored PIN and publishes the result as a new
 * State. There is no attempt limit, so wrong entries can be retried indefinitely.
 */
package com.belnonex.evmelix.password_protection.presentation.edit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnonex.evmelix.password_protection.repository.PinCodeRepository;

public class EditPinCodeModel implements Edit.Model {

    @NonNull
    private final PinCodeRepository pinCodeRepository;

    private State state = new State();
    /**
     * A no-op default keeps handlePinCode callable while no presenter is subscribed.
     */
    private Listener listener = new NullListener();

    public EditPinCodeModel(@NonNull PinCodeRepository pinCodeRepository) {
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
        // Because equals is called on the entry, a null stored value simply counts as a mismatch.
        boolean correct = pinCode.equals(pinCodeRepository.getPinCode());
        state = new State(correct);

        listener.onUpdate(state);
    }
}
