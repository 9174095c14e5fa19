/*
 * Wraps a CurrentFiles flow so each collector sees only values with no items, by routing upstream
 * emissions through EmptyStateFilter.
 */
package app.files.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EmptyStateFlow(
    private val upstream: Flow<CurrentFiles>
) : Flow<CurrentFiles> {

    override suspend fun collect(collector: FlowCollector<CurrentFiles>) {
        upstream.collect(EmptyStateFilter(collector))
    }
}
