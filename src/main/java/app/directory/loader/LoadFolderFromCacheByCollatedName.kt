/*
 * Reads a folder with its collated name from the local resource source and turns the wrapped
 * result into a Maybe. An absent entry then completes empty instead of emitting a value or an
 * error.
 */
package app.directory.loader

import app.functional.Transformer
import app.model.GetDirConfig
import app.model.RemoteDirWithCollatedName
import app.remote.api.RemoteResourceService
import app.result.Result
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class LoadFolderFromCacheByCollatedName(
    private val localFileInfoSource: RemoteResourceService
): Transformer<GetDirConfig, Maybe<RemoteDirWithCollatedName>> {

    override fun execute(input: GetDirConfig): Maybe<RemoteDirWithCollatedName> {
        return (localFileInfoSource.fetchFolder(input) as Single<Result<RemoteDirWithCollatedName>>).flatMapMaybe(CollatedFolderToMaybe)
    }

    private object CollatedFolderToMaybe : Function<Result<RemoteDirWithCollatedName>, MaybeSource<RemoteDirWithCollatedName>> {
        override fun apply(it: Result<RemoteDirWithCollatedName>): MaybeSource<RemoteDirWithCollatedName> {
            // Any absent result, whatever its cause, becomes an empty completion. A present one
            // emits its value unchanged.
            return if (it.isPresent) Maybe.just(it.value) else Maybe.empty()
        }
    }
}
