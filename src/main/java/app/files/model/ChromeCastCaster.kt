/*
 * Hands each upstream action to a ChromeCastClicked collector by casting it to that type, without
 * checking it first.
 */
package app.files.model

import app.files.model.ViewerViewModel.ViewerAction
import kotlinx.coroutines.flow.FlowCollector

internal class ChromeCastCaster(
    private val collector: FlowCollector<ViewerAction.ChromeCastClicked>
) : FlowCollector<ViewerAction> {

    override suspend fun emit(value: ViewerAction) {
        collector.emit(value as ViewerAction.ChromeCastClicked)
    }
}
