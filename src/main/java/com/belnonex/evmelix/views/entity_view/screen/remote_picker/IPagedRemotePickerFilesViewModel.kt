/*
 * Extends IFilesViewModel with loadRange, so callers can ask for a window of items by its offset
 * and count.
 */
package com.belnonex.evmelix.views.entity_view.screen.remote_picker

import com.belnonex.evmelix.core.views.filemanager.entity_view.IFilesViewModel

interface IPagedRemotePickerFilesViewModel<T> : IFilesViewModel {
    fun loadRange(offset: Int, limit: Int)
}
