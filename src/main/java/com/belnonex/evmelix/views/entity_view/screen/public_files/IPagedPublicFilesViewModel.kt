/*
 * Extends IFilesViewModel with one request, loadRange(offset, limit).
 */
package com.belnonex.evmelix.views.entity_view.screen.public_files

import com.belnonex.evmelix.core.views.filemanager.entity_view.IFilesViewModel

interface IPagedPublicFilesViewModel<T> : IFilesViewModel {
    fun loadRange(offset: Int, limit: Int)
}
