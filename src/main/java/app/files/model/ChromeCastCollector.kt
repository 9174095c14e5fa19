/*
 * Turns each ChromeCastClicked action into a queued StartChromeCast UI action for the item
 * currently shown.
 */
package app.files.model

import app.files.model.ViewerViewModel.UiAction
import app.files.model.ViewerViewModel.ViewerAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * On a ChromeCastClicked action, queues a Chromecast start for the current item's file.
 */
internal class ChromeCastCollector(
    private val viewModel: ViewerViewModel,
) : FlowCollector<ViewerAction.ChromeCastClicked> {

    override suspend fun emit(value: ViewerAction.ChromeCastClicked) {
        // With no current item the action is ignored; otherwise the shared openFileConfig is
        // copied with only fileInfo swapped for that item's.
        viewModel.fileListState.value.currentItem?.also { item ->
            viewModel.pendingFiles.value += UiAction.StartChromeCast(
                openFileConfig = viewModel.openFileConfig.copy(fileInfo = item.fileInfo)
            )
        }
    }
}
