/*
 * Turns each SlideshowClicked action into a queued StartSlideshow UI action for the item currently
 * shown.
 */
package app.files.model

import app.files.model.ViewerViewModel.UiAction
import app.files.model.ViewerViewModel.ViewerAction
import kotlinx.coroutines.flow.FlowCollector

internal class SlideShowCollector(
    private val viewModel: ViewerViewModel,
) : FlowCollector<ViewerAction.SlideshowClicked> {

    override suspend fun emit(value: ViewerAction.SlideshowClicked) {
        // Nothing is queued when there is no current item; the config passed on is openFileConfig
        // with only fileInfo replaced.
        viewModel.fileListState.value.currentItem?.also { item ->
            viewModel.pendingFiles.value += UiAction.StartSlideshow(
                openFileConfig = viewModel.openFileConfig.copy(fileInfo = item.fileInfo)
            )
        }
    }
}
