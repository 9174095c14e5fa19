package directory

import app.directory.loader.LoadFolderUseCase
import app.functional.Transformer
import app.model.GetDirConfig
import app.model.RemoteDir
import io.reactivex.rxjava3.core.Maybe
/**
 * Use case for loading an updated directory and applying display transformations.
 *
 * This class is responsible for loading an updated directory
 * and then applying the `DisplayDirectoryTransformerFactory` to the loaded directory.
 * It uses the `LoadFolderUseCase` to load the directory and the `DisplayDirectoryTransformerFactory`
 * to apply transformations.
 *
 * @property loadUpdatedDirectoryFactory The factory to load the updated directory.
 */
class UpdatedDirectoryUseCase(
    private val loadUpdatedDirectoryFactory: LoadFolderUseCase,
    private val loadDisplayDirectoryTransformerFactory: DisplayDirectoryTransformerFactory
) : Transformer<GetDirConfig, Maybe<RemoteDir>> {

    /**
     * Mirrors the cache use case, but loads through the folder loader instead of the cache.
     */
    override fun execute(input: GetDirConfig): Maybe<RemoteDir> =
        loadUpdatedDirectoryFactory.execute(input)
            .map { it.dir }
            .compose(loadDisplayDirectoryTransformerFactory.createTransformer(input))
}
