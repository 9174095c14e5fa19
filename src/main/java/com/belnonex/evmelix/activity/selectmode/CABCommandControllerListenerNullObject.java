/*
 * Ignores both command callbacks, so it can be passed wherever a CABCommandControllerListener is
 * required but nothing should react to commands.
 */
package com.belnonex.evmelix.activity.selectmode;

import com.belnonex.evmelix.core.views.contextbar.toolbar.ToolbarItemType;

public class CABCommandControllerListenerNullObject implements CABCommandControllerListener {
    @Override
    public void onCommandStart(ToolbarItemType toolbarItemType) {

    }

    @Override
    public void onCommandFinish(ToolbarItemType toolbarItemType) {

    }
}
