/*
 * The results ListDiffer produces for share links: removed, added, changed (keeping both copies)
 * or refreshed.
 */
package app.sync.diff

import app.model.ShareLink

sealed class SyncChange {
    class Removed(
        val entity: ShareLink
    ) : SyncChange()

    class Added(
        val entity: ShareLink
    ) : SyncChange()

    class Changed(
        val cachedEntity: ShareLink,
        val loadedEntity: ShareLink
    ) : SyncChange()

    class Refreshed(
        val entity: ShareLink
    ) : SyncChange()
}
