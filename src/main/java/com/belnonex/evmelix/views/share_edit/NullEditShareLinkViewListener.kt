/*
 * No-op share-link edit listener; open, so subclasses override only the callbacks they need.
 */
package com.belnonex.evmelix.views.share_edit

import com.belnonex.evmelix.core.api.dal.FileInfo

open class NullEditShareLinkViewListener: EditShareLinkViewListener {
    override fun onShareLinkUpdated(file: FileInfo) {}

    override fun onViewShouldBeClosed() {}
}
