package com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view;

/**
 * A view that wants to know the new orientation (Configuration.orientation) of the screen.
 */
public interface OrientationChangedListener {
    void onOrientationChanged(int orientation);
}
