/*
 * Maps each upstream file events batch, through a MergedSetCollector, to the currently listed
 * files it moved away, reading the list as each batch arrives.
 */
package app.files.model

import app.fileevents.FileEventsBatch
import app.model.FileInfo2 as FileInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MergedSetFlow(
    private val upstream: Flow<FileEventsBatch>,
    private val viewModel: ViewerViewModel,
) : Flow<Set<FileInfo>> {

    override suspend fun collect(collector: FlowCollector<Set<FileInfo>>) {
        upstream.collect(MergedSetCollector(collector, viewModel))
    }
}
