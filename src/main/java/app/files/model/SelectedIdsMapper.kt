/*
 * Maps each file event to the union of the current list's files and the event's files.
 */
package app.files.model

import app.fileevents.FileEvent
import app.model.FileInfo2 as FileInfo
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedIdsMapper(
    private val downstream: FlowCollector<Set<FileInfo>>,
    private val viewModel: ViewerViewModel,
) : FlowCollector<FileEvent> {

    override suspend fun emit(value: FileEvent) {
        val items: List<Item> = viewModel.fileListState.value.items
        // Duplicates collapse: list a,b plus event b,c gives a,b,c; if both are empty, an empty
        // set is still emitted.
        items.map(Item::fileInfo).union(value.fileInfos.toSet()).also {
            downstream.emit(it)
        }
    }
}
