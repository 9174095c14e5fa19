package com.belnonex.evmelix.core.utils.file_view_display_params.repository;

import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;

/**
 * Stores the layout and sort order of a file list screen.
 */
public interface EntityViewDisplayParamsRepository {
    void save(EntityViewDisplayParams entityViewDisplayParams);

    EntityViewDisplayParams load();

    /**
     * Forgets the saved params, so the next load gives the default.
     */
    void clear();
}
