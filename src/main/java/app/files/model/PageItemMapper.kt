/*
 * Forwards every value of the favorites flow for the current item's file to the collector, passing
 * null when there is no current item.
 */
package app.files.model

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PageItemMapper(private val viewModel: ViewerViewModel) {

    suspend fun create(collector: FlowCollector<Any?>, currentFiles: CurrentFiles) {
        val item = viewModel.fileInFavoritesFlow.observeFavorites(currentFiles.currentItem?.fileInfo)
        collector.emitAll(item)
    }
}
