package app.files.model

import app.model.FileInfo2 as FileInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes on only non-empty file sets, so empty removals never go out.
 */
internal class NonEmptySetFlow(
    private val upstream: Flow<Set<FileInfo>>
) : Flow<Set<FileInfo>> {

    override suspend fun collect(collector: FlowCollector<Set<FileInfo>>) {
        upstream.collect(NonEmptySetFilter(collector))
    }
}
