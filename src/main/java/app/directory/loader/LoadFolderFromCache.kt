package app.directory.loader

import app.functional.Transformer
import app.model.GetDirConfig
import app.model.RemoteDir
import app.model.RemoteDirWithShares
import app.remote.api.RemoteResourceService
import app.result.Result
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Reads a folder with its shares from the local source, completing empty when that read yields no
 * value.
 */
class LoadFolderFromCache(
    private val localFileInfoSource: RemoteResourceService
): Transformer<GetDirConfig, Maybe<RemoteDirWithShares>> {

    override fun execute(input: GetDirConfig): Maybe<RemoteDirWithShares> =
        (localFileInfoSource.getFolderInfo(input) as Single<Result<RemoteDir>>).flatMapMaybe(CachedFolderToMaybe)

    private object CachedFolderToMaybe : Function<Result<RemoteDir>, MaybeSource<RemoteDirWithShares>> {
        override fun apply(it: Result<RemoteDir>): MaybeSource<RemoteDirWithShares> {
            // Any unsuccessful result completes empty instead of erroring, so a missing cache
            // entry and a failed read look the same downstream. The cache (RemoteFileInfoRepository2)
            // keeps the folder and its children only: the shares a load brings go to the share link
            // cache (UpdateFolderInCache), so the folder read here comes with none.
            return if (it.isPresent) Maybe.just(RemoteDirWithShares(it.value, emptyList<Any>(), emptyList<Any>())) else Maybe.empty()
        }
    }
}
