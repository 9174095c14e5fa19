/*
 * Exposes an action flow as a flow of only SlideshowClicked actions by wrapping each collector in
 * SlideShowFilter.
 */
package app.files.model

import app.files.model.ViewerViewModel.ViewerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SlideShowFlow(
    private val upstream: Flow<ViewerAction>
) : Flow<ViewerAction.SlideshowClicked> {

    override suspend fun collect(collector: FlowCollector<ViewerAction.SlideshowClicked>) {
        upstream.collect(SlideShowFilter(collector))
    }
}
