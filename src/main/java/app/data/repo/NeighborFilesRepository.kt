package app.data.repo

import app.files.model.CurrentFiles
import app.files.model.PreOpenPageItem
import app.media4.MediaType2
import app.media4.NeighborsUseCase
import app.media4.NeighborsUseCaseSelector
import app.model.FileInfo2
import app.model.OpenFileConfig
import app.remote.api.RemoteResourceService
import app.upload8.FileItemDiffCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow

/**
 * Loads the pages of the viewer: the files around the opened one in the section it was opened
 * from. The page shown before a reload stays the current one when it is still in the list (found
 * by the diff callback's identity check); else the first page.
 */
class NeighborFilesRepository(
    private val neighborsUseCaseSelector: NeighborsUseCaseSelector,
    private val localFileInfoSource: RemoteResourceService,
    private val fileItemDiffCallback: FileItemDiffCallback,
) {

    operator fun invoke(config: OpenFileConfig, state: StateFlow<CurrentFiles>): Flow<CurrentFiles> {
        val input = NeighborsUseCase.Input(config.fileInfo, config.sortType, MediaType2.FILES)
        return neighborsUseCaseSelector.execute(config.sourceMode)
            .execute(input)
            .asFlow()
            .map { files -> toCurrentFiles(files, state.value.currentItem?.fileInfo ?: config.fileInfo) }
    }

    /**
     * With no neighbors the current file alone is the list, so the viewer keeps showing it.
     */
    private fun toCurrentFiles(files: List<FileInfo2>, current: FileInfo2): CurrentFiles {
        val pages = files.ifEmpty { listOf(current) }
        val index = pages.indexOfFirst { fileItemDiffCallback.areItemsTheSame(it, current) }
        return CurrentFiles(pages.map { PreOpenPageItem(it) }, maxOf(index, 0))
    }
}
