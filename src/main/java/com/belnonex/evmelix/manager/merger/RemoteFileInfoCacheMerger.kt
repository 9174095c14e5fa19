package com.belnonex.evmelix.manager.merger

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo

class RemoteFileInfoCacheMerger {

    /**
     * Compares the children of a freshly loaded directory with those of its cached copy, matched by
     * path: Insert for a loaded child the cache lacks, Update for one that differs from its cached
     * row, Delete for every cached child the listing no longer has. Equal children yield nothing.
     */
    fun merge(
        loaded: RemoteFileInfo,
        cached: RemoteFileInfo
    ): List<RemoteFileInfoCacheMergerItem> {
        val cachedChildren = cached.childs.orEmpty().filterIsInstance<RemoteFileInfo>()
            .associateByTo(LinkedHashMap()) { it.path }
        val result = mutableListOf<RemoteFileInfoCacheMergerItem>()
        for (entity in loaded.childs.orEmpty().filterIsInstance<RemoteFileInfo>()) {
            val cachedEntity = cachedChildren.remove(entity.path)
            when {
                cachedEntity == null -> result.add(RemoteFileInfoCacheMergerItem.Insert(entity))
                !entity.isEqual(cachedEntity) || entity.id != cachedEntity.id ->
                    result.add(RemoteFileInfoCacheMergerItem.Update(entity, cachedEntity))
            }
        }
        cachedChildren.values.mapTo(result) { RemoteFileInfoCacheMergerItem.Delete(it) }
        return result
    }
}
