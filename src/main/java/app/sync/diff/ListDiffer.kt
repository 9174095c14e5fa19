/*
 * Matches freshly loaded share links against cached ones by id. Each loaded link becomes Added,
 * Refreshed or Changed, and every cached link left unmatched becomes Removed.
 */
package app.sync.diff

import app.model.ShareLink

class ListDiffer {
    private fun isNewerThan(
        loaded: ShareLink,
        cached: ShareLink
    ): Boolean {
        return loaded.lastModifiedTimestamp > cached.lastModifiedTimestamp
    }

    fun diff(
        cached: List<ShareLink>,
        loaded: List<ShareLink>
    ): List<SyncChange> {
        // A working copy that loses each cached entry once it is matched. Whatever is left at the
        // end is stale. Since a cached entry is consumed by its first match, a second loaded link
        // with the same id is reported as Added.
        val remaining = cached.toMutableList()
        val changes = loaded.map { loadedEntity ->
            val cachedIndex = remaining.indexOfFirst {
                it.id == loadedEntity.id
            }
            val cachedEntity = remaining.takeIf {
                cachedIndex != -1
            }?.removeAt(cachedIndex)
            when {
                cachedEntity == null -> {
                    SyncChange.Added(
                        entity = loadedEntity
                    )
                }
                // Only a strictly later timestamp counts as newer. An equal or older one, for
                // example 100 against 100, yields Changed with both copies.
                isNewerThan(loadedEntity, cachedEntity) -> {
                    SyncChange.Refreshed(
                        entity = loadedEntity
                    )
                }
                else -> {
                    SyncChange.Changed(
                        cachedEntity = cachedEntity,
                        loadedEntity = loadedEntity
                    )
                }
            }
        }
        val staleItems = remaining.map {
            SyncChange.Removed(
                entity = it
            )
        }
        // Loaded-order results come first, followed by removals in cached order.
        return changes + staleItems
    }
}
