package analytics3

import analytics3.ActionParameters.Attribute.IS_OFFLINE_FILE
import analytics3.ActionParameters.Attribute.OPEN_FILE
import app.analytics.CachedParamsProvider
import app.common.FilePathHelper
import app.model.FileInfo2
import app.remote.api.RemoteFileService
import app.rx.Single2

class OpenFileAttributeProvider(
    private val file: FileInfo2,
    private val favoritesRepository: RemoteFileService
): CachedParamsProvider {

    /**
     * Emits only after the remote lookup finishes; a failed lookup fails the whole parameter set.
     */
    override fun get(): Single2<ActionParameters> {
        return favoritesRepository
            .refreshItem(file)
            .map { isInFavorites ->
                ActionParameters()
                    .add(OPEN_FILE, FilePathHelper.pathOf(file))
                    .add(IS_OFFLINE_FILE, if (isInFavorites) "pinned" else "not_pinned")
            }
    }
}
