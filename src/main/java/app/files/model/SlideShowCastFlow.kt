/*
 * Presents an action flow as a SlideshowClicked flow by wrapping each collector in
 * SlideShowCaster, which casts each action rather than filtering.
 */
package app.files.model

import app.files.model.ViewerViewModel.ViewerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SlideShowCastFlow(
    private val upstream: Flow<ViewerAction>
) : Flow<ViewerAction.SlideshowClicked> {

    override suspend fun collect(collector: FlowCollector<ViewerAction.SlideshowClicked>) {
        upstream.collect(SlideShowCaster(collector))
    }
}
