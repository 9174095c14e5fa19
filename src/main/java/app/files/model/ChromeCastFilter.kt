package app.files.model

import app.files.model.ViewerViewModel.ViewerAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards ChromeCastClicked actions and silently drops every other action type.
 */
internal class ChromeCastFilter(
    private val collector: FlowCollector<ViewerAction.ChromeCastClicked>
) : FlowCollector<ViewerAction> {

    override suspend fun emit(value: ViewerAction) {
        if (value is ViewerAction.ChromeCastClicked) collector.emit(value)
    }
}
