package com.belnonex.evmelix.password_protection.presentation.unlock;

import com.belnonex.evmelix.core.biometric.BiometricSDK;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;

/**
 * Listener that drops state updates, biometric prompt requests and unavailability notices, so the
 * unlock model can call it while no presenter is attached. The prompt handler is never invoked.
 */
class NullListener implements Unlock.Model.Listener {

    @Override
    public void onUpdate(Unlock.State state) {
        // Do nothing.
    }

    @Override
    public void showBiometricPrompt(ParamAction<BiometricSDK.BiometricResult> handler) {
        // Do nothing.
    }

    @Override
    public void showBiometricUnavailableMessage() {
        // Do nothing.
    }
}
