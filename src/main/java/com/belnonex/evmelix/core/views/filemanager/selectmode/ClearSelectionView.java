package com.belnonex.evmelix.core.views.filemanager.selectmode;

/**
 * A view whose item selection can be cleared from outside.
 */
public interface ClearSelectionView {
    void clearSelection();
}
