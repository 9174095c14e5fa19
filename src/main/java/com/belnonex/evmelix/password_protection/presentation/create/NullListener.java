package com.belnonex.evmelix.password_protection.presentation.create;

/**
 * Listener whose callbacks do nothing, used by the create model whenever no real listener is set.
 */
class NullListener implements Create.Model.Listener {

    @Override
    public void differentPinCodesError() {
        // Do nothing.
    }

    @Override
    public void onUpdate(Create.Model.State state) {
        // Do nothing.
    }
}
