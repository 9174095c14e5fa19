/*
 * Reconciles cached share links with a freshly loaded list by id. It emits one item per loaded
 * entity, then a Delete for each cached entity left unmatched. Matches are removed from a mutable
 * copy of cached, so a cached entity is matched at most once.
 */
package com.belnonex.evmelix.manager.merger

import com.belnonex.evmelix.core.api.dal.ShareLinkEntity

class ShareLinkEntityMerger {

    fun merge(
        cached: List<ShareLinkEntity>,
        loaded: List<ShareLinkEntity>
    ): List<ShareLinkEntityMergerItem> {
        val newCachedList = cached.toMutableList()
        val result = mutableListOf<ShareLinkEntityMergerItem>()
        with(result) {
            for (entity in loaded) {
                // Linear search for each loaded item. Because the match is removed, a second
                // loaded entity with the same id finds nothing and becomes an Insert.
                val index = newCachedList.indexOfFirst { it.id == entity.id }
                val cachedEntity = if (index != -1) {
                    newCachedList.removeAt(index)
                } else {
                    null
                }
                cachedEntity?.let {
                    if (shouldUpdateCachedEntity(entity, cachedEntity)) {
                        val mergedEntity = merge(
                            local = cachedEntity,
                            loaded = entity
                        )
                        add(
                            ShareLinkEntityMergerItem.Update(mergedEntity)
                        )
                    } else {
                        add(ShareLinkEntityMergerItem.None(cachedEntity, entity))
                    }
                } ?: run {
                    add(
                        ShareLinkEntityMergerItem.Insert(entity)
                    )
                }
            }

            // For example, cached ids [1, 2] and loaded ids [2, 3] yield an item for 2, then
            // Insert 3, then Delete 1.
            addAll(newCachedList.map { ShareLinkEntityMergerItem.Delete(it) })
        }
        return result
    }

    private fun shouldUpdateCachedEntity(
        loaded: ShareLinkEntity,
        cached: ShareLinkEntity
    ): Boolean {
        // Only a strictly newer loaded timestamp counts; equal or older ones produce None carrying
        // both versions.
        return loaded.lastModifiedTimestampInSeconds > cached.lastModifiedTimestampInSeconds
    }

    private fun merge(
        local: ShareLinkEntity,
        loaded: ShareLinkEntity
    ): ShareLinkEntity {
        return ShareLinkEntity(loaded)
    }
}
