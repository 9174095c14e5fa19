/*
 * Contract for neighbors sources: from a file, a sort type and a media type, emit lists of
 * neighboring files.
 */
package app.media4

import app.functional.Transformer
import app.model.FileInfo2
import app.sort.SortType
import io.reactivex.rxjava3.core.Observable

interface NeighborsUseCase : Transformer<NeighborsUseCase.Input, Observable<List<FileInfo2>>> {
    data class Input(
        val fileInfo: FileInfo2,
        val sortType: SortType,
        val neighborsType: MediaType2
    )
}
