/*
 * Serializable picture source cases for the viewer; only the received-shares case carries an
 * entity id.
 */
package com.belnonex.evmelix.core.views.pictureviewer

import java.io.Serializable

sealed class PictureSourceType : Serializable {
    class RECEIVED_SHARE_IMAGE : PictureSourceType()
    class RECEIVED_SHARES(val receivedShareEntityId: String) : PictureSourceType()
    class FILES : PictureSourceType()
}
