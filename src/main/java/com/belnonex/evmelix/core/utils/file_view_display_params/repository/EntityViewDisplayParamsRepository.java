package com.belnonex.evmelix.core.utils.file_view_display_params.repository;

import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;

/**
 * Keeps the display params (mode, sorting) of one kind of entity view.
 */
public interface EntityViewDisplayParamsRepository {
    void save(EntityViewDisplayParams entityViewDisplayParams);

    EntityViewDisplayParams load();

    void clear();
}
