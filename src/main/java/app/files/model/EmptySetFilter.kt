/*
 * Passes each set of files on to the wrapped collector, dropping empty sets so downstream never
 * sees them.
 */
package app.files.model

import app.model.FileInfo2
import kotlinx.coroutines.flow.FlowCollector

internal class EmptySetFilter(private val collector: FlowCollector<Set<FileInfo2>>) :
    FlowCollector<Set<FileInfo2>> {
    override suspend fun emit(value: Set<FileInfo2>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
