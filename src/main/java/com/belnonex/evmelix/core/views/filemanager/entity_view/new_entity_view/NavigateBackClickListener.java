package com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view;

/**
 * A view that may handle the navigate-back click itself.
 */
public interface NavigateBackClickListener {
    /**
     * Returns true when the click was handled.
     */
    boolean onNavigateBackClicked();
}
