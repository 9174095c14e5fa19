/*
 * Null-object FabMenuToggleListener whose open and close callbacks both do nothing.
 */
package com.belnonex.evmelix.views.fab;

public class NullFabMenuToggleListener implements FabMenuToggleListener {

    @Override
    public void onOpen() {
        // NOP
    }

    @Override
    public void onClose() {
        // NOP
    }
}
