/*
 * Wraps a file-set flow so collectors never receive an empty set, each collection routing upstream
 * values through NonEmptySetFilter.
 */
package app.files.model

import app.model.FileInfo2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptySetFlow(
    private val upstream: Flow<Set<FileInfo2>>
) : Flow<Set<FileInfo2>> {

    override suspend fun collect(collector: FlowCollector<Set<FileInfo2>>) {
        upstream.collect(NonEmptySetFilter(collector))
    }
}
