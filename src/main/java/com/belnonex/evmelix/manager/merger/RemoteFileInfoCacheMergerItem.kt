/*
 * Tagged result of merging remote file records with cached ones, as an Update, Insert or Delete,
 * each holding the remote entity.
 */
package com.belnonex.evmelix.manager.merger

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo

sealed class RemoteFileInfoCacheMergerItem(
        val entity: RemoteFileInfo
) {
    class Update(entity: RemoteFileInfo, cachedEntity: RemoteFileInfo) : RemoteFileInfoCacheMergerItem(entity) {
        /**
         * Set once at construction by comparing contentLength alone; for example, 100 against 120
         * gives true.
         */
        val isContentUpdated = entity.contentLength != cachedEntity.contentLength
    }

    class Insert(entity: RemoteFileInfo) : RemoteFileInfoCacheMergerItem(entity)
    class Delete(entity: RemoteFileInfo) : RemoteFileInfoCacheMergerItem(entity)

    /**
     * Equal when the subclass and entity match. cachedEntity is not kept as a field, so Update(a,
     * b) equals Update(a, c).
     */
    override fun equals(other: Any?): Boolean = this === other || (other is RemoteFileInfoCacheMergerItem
            && this::class.java == other::class.java
            && entity == other.entity)


    override fun hashCode(): Int {
        return entity.hashCode()
    }
}
