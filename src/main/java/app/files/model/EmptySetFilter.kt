package app.files.model

import app.model.FileInfo2 as FileInfo
import kotlinx.coroutines.flow.FlowCollector

internal class EmptySetFilter(private val collector: FlowCollector<Set<FileInfo>>) :
    FlowCollector<Set<FileInfo>> {
    /**
     * An empty set is swallowed, not forwarded, so no removal is requested for nothing.
     */
    override suspend fun emit(value: Set<FileInfo>) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
