/*
 * Lifecycle start/stop, a completed PIN and a biometric tap, as called by the fragment.
 */
package com.belnonex.evmelix.password_protection.presentation;

public interface PinCodePresenter {

    void onStart();

    void onStop();

    void onPinCodeEntered(String pinCode);

    void onBiometricClicked();
}
