/*
 * Sets out the search screen's view model on top of IFilesViewModel: changing or clearing the
 * query, restarting the search, replacing one item and marking the latest result as outdated.
 */
package com.belnonex.evmelix.views.entity_view.screen.search

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.views.filemanager.entity_view.IFilesViewModel
import com.belnonex.evmelix.views.entity_view.screen.search.query.SearchQuery

interface ISearchFilesViewModel<T> : IFilesViewModel {
    fun changeSearchQuery(query: SearchQuery)
    fun clearSearchQuery()
    fun updateItem(updatedFile: RemoteFileInfo)
    fun restartSearch()
    fun setLatestResultOutdated()
}
