/*
 * Filters an action flow down to UiActionHandled actions via UiActionFilter, but still declares
 * its elements as plain ViewerAction.
 */
package app.files.model

import app.files.model.ViewerViewModel.ViewerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UiActionFlow(
    private val upstream: Flow<ViewerAction>
) : Flow<ViewerAction> {

    override suspend fun collect(collector: FlowCollector<ViewerAction>) {
        upstream.collect(UiActionFilter(collector))
    }
}
