/*
 * Four placement values for a toolbar item, one of them NONE.
 */
package com.belnonex.evmelix.core.views.contextbar.toolbar;

public enum ToolbarItemPosition {
    TOOLBAR,
    POPUP,
    FAB,
    NONE
}
