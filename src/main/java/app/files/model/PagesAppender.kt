package app.files.model

import app.files.model.ViewerViewModel.ViewerAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that drops every entry of a handled UI action from the view model's pending list.
 */
internal class PagesAppender(
    private val viewModel: ViewerViewModel
) : FlowCollector<ViewerAction.UiActionHandled> {

    // Removes the entries the UI reports as handled from the pending list.
    override suspend fun emit(value: ViewerAction.UiActionHandled) {
        // Minus removes each listed entry; entries absent from the list are ignored, duplicates
        // handled twice stay harmless.
        viewModel.pendingFiles.value -= value.handled
    }
}
