package com.belnonex.evmelix.core.utils.thumbnails;

import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;

/**
 * Hands out the display parameters (sort type, display mode) the entity views use.
 */
public interface EntityViewDisplayParamsProvider {
    EntityViewDisplayParams getEntityViewDisplayParams();
}
