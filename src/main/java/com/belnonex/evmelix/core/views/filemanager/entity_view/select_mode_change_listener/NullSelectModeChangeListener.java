/*
 * Does nothing on select mode changes, for views that need a non-null SelectModeChangeListener.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view.select_mode_change_listener;

/**
 * Ignores select mode changes.
 */
public class NullSelectModeChangeListener implements SelectModeChangeListener {
    /**
     * The one shared instance; the constructor is private.
     */
    public static final NullSelectModeChangeListener INSTANCE = new NullSelectModeChangeListener();

    private NullSelectModeChangeListener() {
    }

    @Override
    public void onSelectModeChanged() {
    }
}
