package app.files.model

import app.model.BrowseSection
import app.model.FileInfo2 as FileInfo
import kotlinx.coroutines.flow.FlowCollector

internal class FavoritesFilter(
    private val collector: FlowCollector<Set<FileInfo>>,
    private val viewModel: ViewerViewModel,
) : FlowCollector<Set<FileInfo>> {
    /**
     * The browse section is read on every emit, so a change of section affects later sets without
     * restarting collection.
     */
    override suspend fun emit(value: Set<FileInfo>) {
        /**
         * If browsing not in favorites then emit it as is.
         * If in favorites then don't emit any files.
         */
        if (viewModel.openFileConfig.sourceMode != BrowseSection.FAVORITES) {
            collector.emit(value)
        }
    }
}
