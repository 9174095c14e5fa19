package com.belnonex.evmelix.core.views.filemanager.interfaces;

/**
 * Decides how a view reloads after the device screen was turned off and on.
 */
public interface RefreshAfterDeviceScreenStateChangeStrategy {
    void refresh();
}
