/*
 * Turns each file events batch into the set of currently listed files that the batch moved away,
 * and emits that set downstream.
 */
package app.files.model

import app.fileevents.FileEventsBatch
import app.model.FileInfo2 as FileInfo
import kotlinx.coroutines.flow.FlowCollector

internal class MergedSetCollector(
    private val collector: FlowCollector<Set<FileInfo>>,
    private val viewModel: ViewerViewModel,
) : FlowCollector<FileEventsBatch> {
    override suspend fun emit(value: FileEventsBatch) {
        val movedFrom = value.events.map { it.from }.toSet()

        // Files of the current list that the events moved away
        val currentFiles = viewModel.fileListState.value.items
            .map { it.fileInfo }
            .intersect(movedFrom)

        // This emits even when no listed file matched, so the set may be empty.
        collector.emit(currentFiles)
    }
}
