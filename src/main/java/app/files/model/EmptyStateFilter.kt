/*
 * Passes a CurrentFiles value downstream only when its items list is empty; non-empty values are
 * dropped.
 */
package app.files.model

import kotlinx.coroutines.flow.FlowCollector

internal class EmptyStateFilter(
    private val collector: FlowCollector<CurrentFiles>
) : FlowCollector<CurrentFiles> {

    override suspend fun emit(value: CurrentFiles) {
        if (value.items.isEmpty()) collector.emit(value)
    }
}
