package com.belnonex.evmelix.core.views.filemanager.entity_view.select_mode_change_listener;

/**
 * Told each time an entity view enters or leaves select mode.
 */
public interface SelectModeChangeListener {
    void onSelectModeChanged();
}
