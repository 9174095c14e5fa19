/*
 * Forwards only SlideshowClicked actions, smart-cast to that type by the is check, and drops every
 * other action.
 */
package app.files.model

import app.files.model.ViewerViewModel.ViewerAction
import kotlinx.coroutines.flow.FlowCollector

internal class SlideShowFilter(
    private val collector: FlowCollector<ViewerAction.SlideshowClicked>
) : FlowCollector<ViewerAction> {

    override suspend fun emit(value: ViewerAction) {
        if (value is ViewerAction.SlideshowClicked) collector.emit(value)
    }
}
