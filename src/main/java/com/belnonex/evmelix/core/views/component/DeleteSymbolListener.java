/*
 * Single callback that PinsPanelView forwards from onDeleteSymbolClicked when a listener is set.
 */
package com.belnonex.evmelix.core.views.component;

public interface DeleteSymbolListener {
    void onDeleteClicked();
}
