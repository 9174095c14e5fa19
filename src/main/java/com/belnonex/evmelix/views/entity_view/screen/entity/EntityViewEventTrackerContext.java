/*
 * Exposes an entity view's display parameters and select-mode flag to event tracking.
 */
package com.belnonex.evmelix.views.entity_view.screen.entity;

import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;

public interface EntityViewEventTrackerContext {

    EntityViewDisplayParams getDisplayParams();

    boolean isSelectMode();
}
