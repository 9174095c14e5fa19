/*
 * Wraps an EntityViewModel of FileInfo items and forwards every IEntityViewModel member to it
 * through Kotlin delegation. The one exception is a sort change, which first clears the
 * QuickTourCleaner cache and then passes the same sortType, null included, to the delegate.
 */
package com.belnonex.evmelix.views.entity_view.screen.local

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.EntityViewModel
import com.belnonex.evmelix.core.views.filemanager.entity_view.model.IEntityViewModel
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner

class LocalFilesViewModel(
        private val delegate: EntityViewModel<FileInfo>,
        private val qtCleaner: QuickTourCleaner
) : ILocalFilesViewModel<FileInfo>, IEntityViewModel<FileInfo, DataSource<List<@JvmSuppressWildcards FileInfo>>> by delegate {
    /**
     * If the delegate calls its own onUpdateSortingType, that call does not reach this override.
     * Only callers going through this wrapper trigger the cache clear.
     */
    override fun onUpdateSortingType(sortType: SortType?) {
        qtCleaner.clearAllCache()
        delegate.onUpdateSortingType(sortType)
    }
}
