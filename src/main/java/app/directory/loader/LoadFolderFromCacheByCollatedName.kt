package app.directory.loader

import app.functional.Transformer
import app.model.GetDirConfig
import app.model.RemoteDirWithCollatedName
import app.remote.api.RemoteResourceService
import app.result.Result
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

/**
 * Cache lookup that keeps collated names, used as the merge base before a network refresh is
 * stored.
 */
class LoadFolderFromCacheByCollatedName(
    private val localFileInfoSource: RemoteResourceService
): Transformer<GetDirConfig, Maybe<RemoteDirWithCollatedName>> {

    override fun execute(input: GetDirConfig): Maybe<RemoteDirWithCollatedName> {
        return localFileInfoSource.fetchFolder(input).flatMapMaybe(CollatedFolderToMaybe)
    }

    private object CollatedFolderToMaybe : Function<Result<RemoteDirWithCollatedName>, MaybeSource<RemoteDirWithCollatedName>> {
        override fun apply(it: Result<RemoteDirWithCollatedName>): MaybeSource<RemoteDirWithCollatedName> {
            // Unsuccessful results become an empty Maybe, so callers cannot tell a cache miss from
            // a failed lookup.
            return if (it.isSuccess) Maybe.just(it.value) else Maybe.empty()
        }
    }
}
