package directory

import app.directory.loader.LoadFolderFromCache
import app.functional.Transformer
import app.model.GetDirConfig
import app.model.RemoteDir
import io.reactivex.rxjava3.core.Maybe
/**
 * Use case for loading a directory from the cache and applying transformations.
 *
 * This class is responsible for loading a directory from the cache and then applying
 * the `DisplayDirectoryTransformerFactory` to the loaded directory. It uses the `LoadFolderFromCache`
 * to load the directory and the `DisplayDirectoryTransformerFactory` to apply transformations.
 *
 * @property loadDirectoryFromCacheFactory The factory to load the directory from cache.
 */
class DirectoryFromCacheUseCase(
    private val loadDirectoryFromCacheFactory: LoadFolderFromCache,
    private val loadDisplayDirectoryTransformerFactory: DisplayDirectoryTransformerFactory
) : Transformer<GetDirConfig, Maybe<RemoteDir>> {

    /**
     * The same display transformer as the updated load is applied, so cached and fresh results are
     * enriched and sorted alike.
     */
    override fun execute(input: GetDirConfig): Maybe<RemoteDir> =
        loadDirectoryFromCacheFactory.execute(input)
            .map { it.dir }
            .compose(loadDisplayDirectoryTransformerFactory.createTransformer(input))
}
