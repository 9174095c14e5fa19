/*
 * A flow that collects the upstream set flow through an EmptySetFilter, so only non-empty sets
 * reach the collector.
 */
package app.files.model

import app.model.FileInfo2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EmptySetFilterFlow(private val upstream: Flow<Set<FileInfo2>>) : Flow<Set<FileInfo2>> {
    override suspend fun collect(collector: FlowCollector<Set<FileInfo2>>) {
        upstream.collect(EmptySetFilter(collector))
    }
}
