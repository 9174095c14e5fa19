package app.files.model

import app.model.FileInfo2 as FileInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Terminal collector: each set it receives becomes one RemoveFiles effect on the view model.
 */
class SetCollector(private val viewModel: ViewerViewModel) : FlowCollector<Set<FileInfo>> {
    override suspend fun emit(value: Set<FileInfo>) {
        viewModel.effects.emit(ViewerViewModel.ViewerAction.RemoveFiles(value))
    }
}
