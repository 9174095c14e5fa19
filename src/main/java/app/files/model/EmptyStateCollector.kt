/*
 * Queues a CloseScreen UI action for every CurrentFiles value it receives, whatever its contents;
 * the emptiness check lives in EmptyStateFilter.
 */
package app.files.model

import app.files.model.ViewerViewModel.UiAction
import kotlinx.coroutines.flow.FlowCollector

internal class EmptyStateCollector(private val viewModel: ViewerViewModel) : FlowCollector<CurrentFiles> {

    override suspend fun emit(value: CurrentFiles) {
        viewModel.pendingFiles.value += UiAction.CloseScreen()
    }
}
