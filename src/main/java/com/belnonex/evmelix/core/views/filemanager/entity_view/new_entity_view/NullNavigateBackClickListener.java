/*
 * Shared do-nothing NavigateBackClickListener: onNavigateBackClicked returns false, reporting the
 * click as unhandled, and the private constructor leaves INSTACNE as the instance to use.
 */
package com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view;

/**
 * Handles no navigate-back click.
 */
public class NullNavigateBackClickListener implements NavigateBackClickListener {
    public static final NullNavigateBackClickListener INSTACNE = new NullNavigateBackClickListener();

    private NullNavigateBackClickListener() {
    }

    @Override
    public boolean onNavigateBackClicked() {
        return false;
    }
}
