package app.files.model

import app.files.model.ViewerViewModel.ViewerAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards Retry actions and silently drops every other action type.
 */
internal class SlideShowFilter(
    private val collector: FlowCollector<ViewerAction.Retry>
) : FlowCollector<ViewerAction> {

    override suspend fun emit(value: ViewerAction) {
        if (value is ViewerAction.Retry) collector.emit(value)
    }
}
