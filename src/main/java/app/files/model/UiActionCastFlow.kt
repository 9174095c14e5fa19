/*
 * Presents an action flow as a UiActionHandled flow by wrapping each collector in UiActionCaster,
 * which casts each action rather than filtering.
 */
package app.files.model

import app.files.model.ViewerViewModel.ViewerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UiActionCastFlow(
    private val upstream: Flow<ViewerAction>
) : Flow<ViewerAction.UiActionHandled> {

    override suspend fun collect(collector: FlowCollector<ViewerAction.UiActionHandled>) {
        upstream.collect(UiActionCaster(collector))
    }
}
