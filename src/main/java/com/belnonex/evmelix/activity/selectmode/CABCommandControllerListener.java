/*
 * Receives one callback when a context-bar toolbar command starts and another when it finishes,
 * each given the item type.
 */
package com.belnonex.evmelix.activity.selectmode;

import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;

public interface CABCommandControllerListener {

    void onCommandStart(ToolbarItemType toolbarItemType);

    void onCommandFinish(ToolbarItemType toolbarItemType);
}
