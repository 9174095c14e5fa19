package com.belnonex.evmelix.password_protection.presentation.edit;

/**
 * Listener that ignores updates, used while the edit model has none.
 */
class NullListener implements Edit.Model.Listener {

    @Override
    public void onUpdate(Edit.Model.State state) {
        // Do nothing.
    }
}
