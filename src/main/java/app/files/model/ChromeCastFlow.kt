/*
 * Exposes an action flow as a flow of only ChromeCastClicked actions, wrapping each collector in
 * ChromeCastFilter so other actions are dropped.
 */
package app.files.model

import app.files.model.ViewerViewModel.ViewerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChromeCastFlow(
    private val upstream: Flow<ViewerAction>
) : Flow<ViewerAction.ChromeCastClicked> {

    override suspend fun collect(collector: FlowCollector<ViewerAction.ChromeCastClicked>) {
        upstream.collect(ChromeCastFilter(collector))
    }
}
