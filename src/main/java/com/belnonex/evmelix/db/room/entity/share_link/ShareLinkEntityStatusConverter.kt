/*
 * Maps the share-link status enum to stored integer codes and back: VALID is 1, INVALID is 2 and
 * EXPIRED is 3, so the two methods must stay mirror images.
 */
package com.belnonex.evmelix.db.room.entity.share_link

import com.belnonex.evmelix.core.api.dal.ShareLinkEntity

/**
 * Converters which converts ShareLinkEntity.Status enum to Int and vice versa.
 */
internal object ShareLinkEntityStatusConverter {

    @JvmStatic
    fun statusToInt(status: ShareLinkEntity.Status): Int = when (status) {
        ShareLinkEntity.Status.VALID -> 1
        ShareLinkEntity.Status.INVALID -> 2
        ShareLinkEntity.Status.EXPIRED -> 3
    }

    @JvmStatic
    fun intToStatus(status: Int): ShareLinkEntity.Status = when (status) {
        1 -> ShareLinkEntity.Status.VALID
        2 -> ShareLinkEntity.Status.INVALID
        3 -> ShareLinkEntity.Status.EXPIRED
        else -> throw RuntimeException("ShareLinkEntityStatusConverter::intToStatus inappropriate status value - $status")
    }

}
