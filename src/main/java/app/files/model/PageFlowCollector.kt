/*
 * A flow that, when collected, collects the upstream page commands through a SelectedIdsMapper
 * built around the given collector and view model.
 */
package app.files.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PageFlowCollector(private val upstream: Flow<PageFlowCommand>, private val viewModel: ViewerViewModel) :
    Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SelectedIdsMapper(collector, viewModel))
    }
}
