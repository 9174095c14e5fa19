package com.belnonex.evmelix.core.utils.file_view_display_params.repository;

import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;

/**
 * Keeps the params in memory only; they start as, and are cleared to, LIST sorted by NAME_ASC.
 */
public class InMemoryEntityViewDisplayParamsRepository implements EntityViewDisplayParamsRepository {
    private EntityViewDisplayParams params = new EntityViewDisplayParams();

    @Override
    public synchronized void save(EntityViewDisplayParams entityViewDisplayParams) {
        params = entityViewDisplayParams.copy();
    }

    @Override
    public synchronized EntityViewDisplayParams load() {
        return params.copy();
    }

    @Override
    public synchronized void clear() {
        params = new EntityViewDisplayParams();
    }
}
