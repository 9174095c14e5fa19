/*
 * Outcomes of ShareLinkEntityMerger: Update holds the merged entity, Insert a new one, Delete an
 * unmatched cached one, and None both versions when the loaded one is not newer.
 */
package com.belnonex.evmelix.manager.merger

import com.belnonex.evmelix.core.api.dal.ShareLinkEntity

sealed class ShareLinkEntityMergerItem {
    class Update(val entity: ShareLinkEntity) : ShareLinkEntityMergerItem()
    class Insert(val entity: ShareLinkEntity) : ShareLinkEntityMergerItem()
    class Delete(val entity: ShareLinkEntity) : ShareLinkEntityMergerItem()
    class None(
        val cachedEntity: ShareLinkEntity,
        val loadedEntity: ShareLinkEntity
    ): ShareLinkEntityMergerItem()
}
