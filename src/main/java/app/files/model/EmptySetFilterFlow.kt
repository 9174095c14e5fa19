package app.files.model

import app.model.FileInfo2 as FileInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow wrapper that drops empty sets, so downstream only ever sees non-empty ones.
 */
internal class EmptySetFilterFlow(private val upstream: Flow<Set<FileInfo>>) : Flow<Set<FileInfo>> {
    override suspend fun collect(collector: FlowCollector<Set<FileInfo>>) {
        upstream.collect(EmptySetFilter(collector))
    }
}
