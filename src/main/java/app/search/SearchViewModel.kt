/*
 * Exposes the search screen's event streams to the UI by copying references from the shared
 * SearchContentModel. It forwards flag changes back into that model and delegates state
 * observation to the SearchContract.
 */
package app.search

import androidx.lifecycle.ViewModel
import search.contract.SearchContract

internal class SearchViewModel(
    private val searchContentModel: SearchContentModel,
    private val searchScreenModel: SearchContract,
) : ViewModel() {

    /**
     * Read once at construction; because the model's getters return fixed subjects, these
     * references stay live as long as the model does.
     */
    internal val open = searchContentModel.open
    internal val item = searchContentModel.item
    internal val selectedItem = searchContentModel.selectedItem
    internal val page = searchContentModel.page
    internal val end = searchContentModel.end
    internal val reset = searchContentModel.reset
    internal val fileInfo = searchContentModel.fileInfo
    internal val refresh = searchContentModel.refresh
    internal val remoteFileState = searchContentModel.remoteFileState
    internal val getClearEvent = searchContentModel.getClearEvent
    internal val getActivityResult = searchContentModel.getActivityResult

    fun updateFlag(flag:Boolean) {
        searchContentModel.emitFlag(flag)
    }

    internal fun getSearchState() = searchScreenModel.observeState()
}
