package com.belnonex.evmelix.views.share_edit

import com.belnonex.evmelix.core.api.dal.FileInfo

/**
 * Told when the edited share link was saved and when the edit view should close.
 */
interface EditShareLinkViewListener {
    fun onShareLinkUpdated(file: FileInfo)

    fun onViewShouldBeClosed()
}
