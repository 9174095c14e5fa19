/*
 * A flow that collects upstream sets through a FavoritesFilter, which forwards a set only if the
 * view model's source mode is not favorites when that set arrives.
 */
package app.files.model

import app.model.FileInfo2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FavoritesFilterFlow(
    private val upstream: Flow<Set<FileInfo2>>,
    private val viewModel: ViewerViewModel,
) : Flow<Set<FileInfo2>> {

    override suspend fun collect(collector: FlowCollector<Set<FileInfo2>>) {
        upstream.collect(FavoritesFilter(collector, viewModel))
    }
}
