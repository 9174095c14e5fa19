/*
 * Listener contract with two no-argument hooks, one for open and one for close.
 */
package com.belnonex.evmelix.views.fab;

public interface FabMenuToggleListener {
    void onOpen();
    void onClose();
}
