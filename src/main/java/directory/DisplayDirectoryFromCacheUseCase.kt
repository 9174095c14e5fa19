package directory

import app.functional.Transformer
import app.model.GetDirConfig
import app.model.RemoteDir
import io.reactivex.rxjava3.core.Observable
/**
 * Use case for loading a display directory from cache together with its updated version.
 *
 * This use case combines the directory loaded from the cache with the updated directory
 * and emits the result as an [Observable].
 *
 */
class DisplayDirectoryFromCacheUseCase(
    private val loadDisplayDirectoryFromCacheFactory: DirectoryFromCacheUseCase,
    private val loadUpdatedDisplayDirectoryFactory: UpdatedDirectoryUseCase
) : Transformer<GetDirConfig, Observable<RemoteDir>> {

    /**
     * The cached result is combined with the freshly loaded one, so a caller may see the cached
     * directory first and then the updated one; either may be empty.
     */
    override fun execute(input: GetDirConfig): Observable<RemoteDir> =
        loadDisplayDirectoryFromCacheFactory
            .execute(input)
            .concatWith(loadUpdatedDisplayDirectoryFactory.execute(input))
            .toObservable()
}
