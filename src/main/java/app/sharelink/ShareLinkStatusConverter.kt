/*
 * Maps share link statuses to stored integers and back: VALID is 1, INVALID is 2 and EXPIRED is 3.
 * Unknown integers throw a RuntimeException, so both functions must keep the same numbering.
 */
package app.sharelink

import app.model.ShareLink.ShareLinkStatus
import app.model.ShareLink.ShareLinkStatus.EXPIRED
import app.model.ShareLink.ShareLinkStatus.INVALID
import app.model.ShareLink.ShareLinkStatus.VALID

object ShareLinkStatusConverter {

    @JvmStatic
    fun fromInt(status: Int): ShareLinkStatus {
        return when (status) {
            1 -> VALID
            2 -> INVALID
            3 -> EXPIRED
            else -> throw RuntimeException("ShareLinkEntityStatusConverter::intToStatus inappropriate status value - $status")
        }
    }

    @JvmStatic
    fun toInt(status: ShareLinkStatus) = when (status) {
        VALID -> 1
        INVALID -> 2
        EXPIRED -> 3
    }

}
