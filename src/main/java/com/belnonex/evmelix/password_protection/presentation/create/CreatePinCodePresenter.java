/*
 * Connects the create view to its model. onStart subscribes and renders the current State, each
 * entry goes to the model, and every onUpdate is rendered until onStop unsubscribes. Biometric
 * clicks are ignored on this screen.
 */
package com.belnonex.evmelix.password_protection.presentation.create;

import androidx.annotation.NonNull;

import com.belnonex.evmelix.password_protection.presentation.PinCodePresenter;

public class CreatePinCodePresenter implements PinCodePresenter {

    @NonNull
    private final Create.View view;

    @NonNull
    private final Create.Model model;

    /**
     * Mismatch errors go straight to the view. The onUpdate that the model sends next then clears
     * the input and shows the enter title.
     */
    private final Create.Model.Listener listener = new Create.Model.Listener() {
        @Override
        public void onUpdate(Create.Model.State state) {
            updateView(state);
        }

        @Override
        public void differentPinCodesError() {
            view.showDifferentPinCodesError();
        }
    };

    public CreatePinCodePresenter(@NonNull Create.View view, @NonNull Create.Model model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onStart() {
        model.setListener(listener);
        // Rendering on start restores the title that fits a held first entry when the screen comes
        // back, or closes the view if the PIN is already saved.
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

    /**
     * A saved State closes the view. Otherwise the input is cleared, and the title depends on
     * whether a first entry is held.
     */
    private void updateView(@NonNull Create.Model.State state) {
        if (state.pinCodeSaved) {
            view.closeViewWithPinCodeCreatedResult();
        } else {
            view.clearPinCode();
            if (state.pinCode.isEmpty()) {
                view.showEnterPinCodeTitle();
            } else {
                view.showApprovePinCodeTitle();
            }
        }
    }

    @Override
    public void onBiometricClicked() {
        // Do nothing.
    }
}
