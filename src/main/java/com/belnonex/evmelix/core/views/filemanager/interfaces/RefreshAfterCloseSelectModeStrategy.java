package com.belnonex.evmelix.core.views.filemanager.interfaces;

/**
 * Decides how a view reloads after select mode is closed.
 */
public interface RefreshAfterCloseSelectModeStrategy {
    void refresh();
}
