/*
 * Checks a submitted value against the PIN code held by PinStorage, keeps the latest outcome as a
 * ValidationState, and pushes each outcome to one listener.
 */
package app.validation2;

import app.pincode.PinStorage;

public class DefaultValidationController implements ValidationController {

    private final PinStorage expectedProvider;
    /**
     * Starts invalid until the first validate call.
     */
    private ValidationState state = new ValidationState();

    private StateListener listener = new NoOpStateListener();

    public DefaultValidationController(PinStorage executor) {
        expectedProvider = executor;
    }

    @Override
    public void validate(String value) {
        // The stored PIN is read on every call; a null value throws NullPointerException, while a
        // null stored PIN simply gives an invalid result.
        boolean valid = value.equals(expectedProvider.getPinCode());
        state = new ValidationState(valid);
        listener.onStateChanged(state);
    }

    @Override
    public void setListener(StateListener listener) {
        this.listener = listener == null ? new NoOpStateListener() : listener;
    }

    @Override
    public ValidationState getState() {
        return state;
    }
}
