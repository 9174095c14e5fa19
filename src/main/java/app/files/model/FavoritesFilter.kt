package app.files.model

import app.model.BrowseSection
import app.model.FileInfo2
import kotlinx.coroutines.flow.FlowCollector

internal class FavoritesFilter(
    private val collector: FlowCollector<Set<FileInfo2>>,
    private val viewModel: ViewerViewModel,
) : FlowCollector<Set<FileInfo2>> {
    /**
     * The browse section is read on every emit, so a change of section affects later sets without
     * restarting collection.
     */
    override suspend fun emit(value: Set<FileInfo2>) {
        /**
         * If browsing not in favorites then emit it as is.
         * If in favorites then don't emit any files.
         */
        if (viewModel.openFileConfig.sourceMode != BrowseSection.FAVORITES) {
            collector.emit(value)
        }
    }
}
