/*
 * Turns each collected set of files into a RemoveFiles action emitted on the view model's effects.
 */
package app.files.model

import app.model.FileInfo2
import kotlinx.coroutines.flow.FlowCollector

class SetCollector(private val viewModel: ViewerViewModel) : FlowCollector<Set<FileInfo2>> {
    override suspend fun emit(value: Set<FileInfo2>) {
        viewModel.effects.emit(ViewerViewModel.ViewerAction.RemoveFiles(value))
    }
}
