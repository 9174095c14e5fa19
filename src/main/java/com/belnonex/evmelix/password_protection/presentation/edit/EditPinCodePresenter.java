/*
 * Drives the verify-before-edit screen. onStart subscribes and renders the model's State as an
 * initial load, and each entry is checked by the model. Every later onUpdate is rendered as a
 * non-initial retry until onStop unsubscribes.
 */
package com.belnonex.evmelix.password_protection.presentation.edit;

import androidx.annotation.NonNull;

import com.belnonex.evmelix.password_protection.presentation.PinCodePresenter;

public class EditPinCodePresenter implements PinCodePresenter {

    @NonNull
    private final Edit.View view;

    @NonNull
    private final Edit.Model model;

    /**
     * Model updates always follow an entry, so they render with isInitialLoad false.
     */
    private final Edit.Model.Listener listener = new Edit.Model.Listener() {
        @Override
        public void onUpdate(Edit.Model.State state) {
            updateView(state);
        }
    };

    public EditPinCodePresenter(@NonNull Edit.View view, @NonNull Edit.Model model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onStart() {
        model.setListener(listener);
        updateView(model.getState(), true);
    }

    @Override
    public void onStop() {
        model.setListener(null);
    }

    @Override
    public void onPinCodeEntered(@NonNull String pinCode) {
        model.handlePinCode(pinCode);
    }

    private void updateView(@NonNull Edit.Model.State state) {
        updateView(state, false);
    }

    /**
     * A correct State closes the view. Otherwise the input is cleared and the title is shown, with
     * isInitialLoad passed through.
     */
    private void updateView(@NonNull Edit.Model.State state, boolean isInitialLoad) {
        if (state.pinCodeCorrect) {
            view.closeViewWithPinCodeCorrectResult();
        } else {
            view.clearPinCode();
            view.showEnterPinCodeTitle(isInitialLoad);
        }
    }

    @Override
    public void onBiometricClicked() {
        // Do nothing.
    }
}
