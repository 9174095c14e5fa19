package com.belnonex.evmelix.core.utils.file_view_display_params.repository;

import com.belnonex.evmelix.core.utils.file_view_display_params.EntityViewDisplayParams;

/**
 * Keeps the last loaded or saved params in front of another repository, so repeated loads do not
 * read it again. Saves and clears go through to it.
 */
public class CacheEntityViewDisplayParamsRepository implements EntityViewDisplayParamsRepository {
    private final EntityViewDisplayParamsRepository source;
    private EntityViewDisplayParams cached;

    public CacheEntityViewDisplayParamsRepository(EntityViewDisplayParamsRepository source) {
        this.source = source;
    }

    @Override
    public synchronized void save(EntityViewDisplayParams entityViewDisplayParams) {
        source.save(entityViewDisplayParams);
        cached = entityViewDisplayParams.copy();
    }

    @Override
    public synchronized EntityViewDisplayParams load() {
        if (cached == null) {
            cached = source.load();
        }
        return cached.copy();
    }

    @Override
    public synchronized void clear() {
        source.clear();
        cached = null;
    }
}
