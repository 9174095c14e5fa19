package app.files.model

import app.files.model.ViewerViewModel.ViewerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Narrows an action stream to ChromeCastClicked by casting each element rather than filtering.
 */
internal class ChromeCastCastFlow(
    private val upstream: Flow<ViewerAction>
) : Flow<ViewerAction.ChromeCastClicked> {

    override suspend fun collect(collector: FlowCollector<ViewerAction.ChromeCastClicked>) {
        // Upstream must carry only Back actions, or collection fails on the first other one.
        upstream.collect(ChromeCastCaster(collector))
    }
}
