/*
 * Listener that ignores display mode changes, for use where a listener is required but nothing
 * should react.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view.display_mode_change_listener;

import com.belnonex.evmelix.core.utils.file_view_display_params.DisplayMode;

public class NullDisplayModeChangeListener implements DisplayModeChangeListener {

    public static final NullDisplayModeChangeListener INSTANCE = new NullDisplayModeChangeListener();

    /**
     * The private constructor leaves INSTANCE as the one shared object, which is possible because
     * the class holds no state.
     */
    private NullDisplayModeChangeListener() {
    }

    @Override
    public void onDisplayModeChanged(DisplayMode newDisplayMode) {

    }
}
