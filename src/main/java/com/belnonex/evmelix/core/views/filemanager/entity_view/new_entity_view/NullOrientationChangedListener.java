/*
 * Does nothing on orientation changes, so callers can hold a non-null OrientationChangedListener.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view;

/**
 * Ignores orientation changes.
 */
public class NullOrientationChangedListener implements OrientationChangedListener {
    /**
     * The one shared instance; the private constructor stops others being made.
     */
    public static final NullOrientationChangedListener INSTANCE = new NullOrientationChangedListener();

    private NullOrientationChangedListener() {
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }
}
