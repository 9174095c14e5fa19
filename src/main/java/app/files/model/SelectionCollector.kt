/*
 * Forwards each received file set to the view model's effects stream wrapped in a RemoveFiles
 * action, with no filtering of its own.
 */
package app.files.model

import app.files.model.ViewerViewModel.ViewerAction
import app.model.FileInfo2
import kotlinx.coroutines.flow.FlowCollector

internal class SelectionCollector(private val viewModel: ViewerViewModel) : FlowCollector<Set<FileInfo2>> {

    override suspend fun emit(value: Set<FileInfo2>) {
        viewModel.effects.emit(ViewerAction.RemoveFiles(value))
    }
}
