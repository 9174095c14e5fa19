/*
 * Loads the directory that holds the given file and emits its file children, keeping only those
 * the predicate for the requested neighbors type accepts. execute builds a GetDirConfig from the
 * file's parent path and parent id and passes it to the display-directory use case. On each
 * emission it drops children that are not FileInfo2 and applies the predicate. The sort type is
 * only forwarded inside the config, and no sorting happens here.
 */
package app.media4

import app.di5.ScopedComponent
import app.files4.FileKind
import app.model.FileInfo2
import app.model.GetDirConfig
import app.model.RemoteDir
import app.util3.PathUtils
import directory.DisplayDirectoryFromCacheUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class DirectoryNeighborsUseCase(
    private val filterFactory: MediaScope<MediaType2, ScopedComponent<Any>>,
    private val loadDisplayDirectoryProgressivelyFactory: DisplayDirectoryFromCacheUseCase
) : NeighborsUseCase {

    private fun buildDirectoryInfo(input: NeighborsUseCase.Input): GetDirConfig {
        val fileInfo = input.fileInfo
        val dirPath = PathUtils.getParentDirPath(fileInfo.path)
        val parentId = fileInfo.parentId
        // The parent's id is passed as dirId beside its path. Only FILE members are requested, so
        // subfolders never appear among the neighbors.
        return GetDirConfig(
            dirPath = dirPath, dirId = parentId,
            sortType = input.sortType, memberType = FileKind.FILE
        )
    }

    private class DirectoryFilter(
        private val predicate: ScopedComponent<Any>
    ) : Function<List<FileInfo2>, List<FileInfo2>> {

        override fun apply(input: List<FileInfo2>): List<FileInfo2> {
            return input.filter {
                predicate.test(it)
            }
        }
    }

    override fun execute(input: NeighborsUseCase.Input): Observable<List<FileInfo2>> {
        val directoryInfo = buildDirectoryInfo(input)
        // One predicate is resolved per call and reused for every list the loader emits, so a
        // loader that emits several times yields several filtered lists.
        val predicate = filterFactory.execute(input.neighborsType)
        return loadDisplayDirectoryProgressivelyFactory.execute(directoryInfo)
            .map { directory -> directory.children.filterIsInstance<FileInfo2>() }
            .map(DirectoryFilter(predicate))
    }
}
