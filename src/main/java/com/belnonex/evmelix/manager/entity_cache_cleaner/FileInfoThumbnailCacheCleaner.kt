/*
 * EntityCacheCleaner for FileInfo that hands each entity to ThumbnailCacheManager, removing the
 * thumbnail kept for it.
 */
package com.belnonex.evmelix.manager.entity_cache_cleaner

import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager

class FileInfoThumbnailCacheCleaner(
    private val thumbnailCacheManager: ThumbnailCacheManager<FileInfo>
): EntityCacheCleaner<FileInfo> {
    override fun clean(entity: FileInfo) {
        thumbnailCacheManager.removeThumbnail(entity)
    }
}
