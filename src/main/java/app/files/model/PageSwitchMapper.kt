/*
 * Forwards every value of the view model's current-file update flow for the given files to the
 * collector, and create suspends until that flow completes.
 */
package app.files.model

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PageSwitchMapper(private val viewModel: ViewerViewModel) {
    suspend fun create(collector: FlowCollector<Any?>, currentFiles: CurrentFiles) {
        val affectedCurrentFilesFlow = viewModel.currentFileUpdateFlow.observeCurrentFiles(currentFiles)
        collector.emitAll(affectedCurrentFilesFlow)
    }
}
