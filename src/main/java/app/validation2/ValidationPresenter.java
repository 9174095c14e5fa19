package app.validation2;

import app.pin.PinPresenter;
import app.validation2.ValidationController.StateListener;
import app.validation2.ValidationController.ValidationState;

/**
 * Bridges controller states to the view while started; between onStop and onStart no updates reach
 * the view.
 */
public class ValidationPresenter implements PinPresenter {

    private final ValidationView view;
    private final ValidationController controller;

    private final StateListener listener = new StateListener() {
        @Override
        public void onStateChanged(ValidationState state) {
            handleState(state);
        }
    };

    public ValidationPresenter(ValidationView view, ValidationController controller) {
        this.view = view;
        this.controller = controller;
    }

    /**
     * A live result (a PIN just entered) shows the error indicator when it is wrong; the state
     * replayed in onStart does not.
     */
    private void handleState(ValidationState state) {
        boolean showErrors = true;
        applyState(state, showErrors);
    }

    private void applyState(ValidationState state, boolean showErrors) {
        // A valid state calls showValid, an invalid one calls reset plus the error toggle.
        if (state.valid) {
            view.showValid();
        } else {
            view.reset();
            view.setErrorVisible(showErrors);
        }
    }

    @Override
    public void clearPin() {
        // no-op
    }

    @Override
    public void submitPin(String pinCode) {
        controller.validate(pinCode);
    }

    @Override
    public void onStart() {
        // Listener is attached before reading the state so later changes are not missed.
        controller.setListener(listener);
        ValidationState state = controller.getState();
        boolean showErrors = false;
        applyState(state, showErrors);
    }

    @Override
    public void onStop() {
        // Null is replaced by a no-op listener in the controller, which detaches this presenter.
        controller.setListener(null);
    }
}
