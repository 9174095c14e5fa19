/*
 * Builds open-file analytics from the Single returned by refreshItem, cast to Single<Boolean>: the
 * file extension fills OPEN_FILE and the emitted value picks the offline label.
 */
package analytics3

import analytics3.ActionParameters.ParameterKey.IS_OFFLINE_FILE
import analytics3.ActionParameters.ParameterKey.OPEN_FILE
import provider.CachedParamsProvider
import app.common.FilePathHelper
import app.model.FileInfo2
import app.remote.api.RemoteFileService
import io.reactivex.rxjava3.core.Single

class OpenFileAttributeProvider(
    private val file: FileInfo2,
    private val favoritesRepository: RemoteFileService
): CachedParamsProvider {

    override fun get(): Single<ActionParameters> {
        // True yields "pinned" and false "not_pinned"; the map, and so the extension lookup, runs
        // only when the returned Single emits.
        @Suppress("UNCHECKED_CAST")
        return (favoritesRepository
            .refreshItem(file) as Single<Boolean>)
            .map { isInFavorites ->
                ActionParameters()
                    .add(OPEN_FILE, FilePathHelper.getExtension(file))
                    .add(IS_OFFLINE_FILE, if (isInFavorites) "pinned" else "not_pinned")
            }
    }
}
