/*
 * Resolves a path by asking the remote service for its thumbnail result, then mapping that result
 * to the file's pid, or to an empty Maybe when there is none.
 */
package app.fileinfo3

import app.remote.api.RemoteResourceService
import app.remote.api.ServiceLocator
import app.result.Result
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class RemoteFileInfoLookup(
    private val localFileInfoSource: RemoteResourceService
) : ServiceLocator {
    override fun get(path: String): Maybe<String> {
        return (localFileInfoSource.getThumbnail(path) as Single<Any>).flatMapMaybe { LocalToRemotePathMapper(it as Result<*>) }
    }
}
