/*
 * Callback told the new display mode after it changes.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view.display_mode_change_listener;

import com.belnonex.evmelix.core.utils.file_view_display_params.DisplayMode;

public interface DisplayModeChangeListener {
    void onDisplayModeChanged(DisplayMode newDisplayMode);
}
