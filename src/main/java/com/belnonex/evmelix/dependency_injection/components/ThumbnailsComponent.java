/*
 * Exposes one getter for the cache cleaner of FileInfo entities, and no injection targets.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.manager.entity_cache_cleaner.EntityCacheCleaner;

public interface ThumbnailsComponent {
    EntityCacheCleaner<FileInfo> entityCacheCleaner();
}
