package app.files.model

import app.model.FileInfo2 as FileInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards a set only when it holds at least one file.
 */
internal class NonEmptySetFilter(
    private val collector: FlowCollector<Set<FileInfo>>
) : FlowCollector<Set<FileInfo>> {

    override suspend fun emit(value: Set<FileInfo>) {
        if (value.isNotEmpty()) collector.emit(value)
    }
}
