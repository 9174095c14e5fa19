/*
 * Forwards a set of files downstream only when it holds at least one element; empty sets are
 * discarded.
 */
package app.files.model

import app.model.FileInfo2
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptySetFilter(
    private val collector: FlowCollector<Set<FileInfo2>>
) : FlowCollector<Set<FileInfo2>> {

    override suspend fun emit(value: Set<FileInfo2>) {
        if (value.isNotEmpty()) collector.emit(value)
    }
}
