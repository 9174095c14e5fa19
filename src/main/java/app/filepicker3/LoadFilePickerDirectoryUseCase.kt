/*
 * Loads a directory from cache and passes it through the file-picker filter before it reaches the
 * caller.
 */
package app.filepicker3

import app.functional.Transformer
import app.model.GetDirConfig
import app.model.RemoteDir
import directory.DirectoryFromCacheUseCase
import io.reactivex.rxjava3.core.Maybe

class LoadFilePickerDirectoryUseCase(
    private val loadDisplayDirectoryFromCacheFactory: DirectoryFromCacheUseCase,
    private val loadFilePickerDirectoryTransformerFactory: FilePickerDirectoryTransformerFactory,
) : Transformer<GetDirConfig, Maybe<RemoteDir>> {

    /**
     * If the cache yields nothing, the Maybe completes empty and the filter never runs.
     */
    override fun execute(input: GetDirConfig): Maybe<RemoteDir> =
        loadDisplayDirectoryFromCacheFactory.execute(input).compose(
            loadFilePickerDirectoryTransformerFactory.createTransformer()
        )
}
