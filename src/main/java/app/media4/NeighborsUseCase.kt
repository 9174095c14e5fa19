package app.media4

import app.functional.Transformer
import app.model.FileInfo2
import app.sort.SortType
import qq.s_2

/**
 * Produces the files to step through around a given file, filtered by media type and ordered by
 * sort type.
 */
interface NeighborsUseCase : Transformer<NeighborsUseCase.Input, s_2<List<FileInfo2>>> {
    data class Input(
        val fileInfo: FileInfo2,
        val sortType: SortType,
        val neighborsType: MediaType2
    )
}
