/*
 * Hands each upstream action to a SlideshowClicked collector by casting it to that type, without
 * checking it first.
 */
package app.files.model

import app.files.model.ViewerViewModel.ViewerAction
import kotlinx.coroutines.flow.FlowCollector

internal class SlideShowCaster(
    private val collector: FlowCollector<ViewerAction.SlideshowClicked>
) : FlowCollector<ViewerAction> {

    override suspend fun emit(value: ViewerAction) {
        collector.emit(value as ViewerAction.SlideshowClicked)
    }
}
