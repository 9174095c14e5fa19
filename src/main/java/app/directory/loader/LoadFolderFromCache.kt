package app.directory.loader

import app.functional.Transformer
import app.model.GetDirConfig
import app.model.RemoteDirWithShares
import app.remote.api.RemoteResourceService
import app.result.Result
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

/**
 * Reads a folder with its shares from the local source, completing empty when that read yields no
 * value.
 */
class LoadFolderFromCache(
    private val localFileInfoSource: RemoteResourceService
): Transformer<GetDirConfig, Maybe<RemoteDirWithShares>> {

    override fun execute(input: GetDirConfig): Maybe<RemoteDirWithShares> =
        localFileInfoSource.getFolderInfo(input).flatMapMaybe(CachedFolderToMaybe)

    private object CachedFolderToMaybe : Function<Result<RemoteDirWithShares>, MaybeSource<RemoteDirWithShares>> {
        override fun apply(it: Result<RemoteDirWithShares>): MaybeSource<RemoteDirWithShares> {
            // Any unsuccessful result completes empty instead of erroring, so a missing cache
            // entry and a failed read look the same downstream.
            return if (it.isSuccess) Maybe.just(it.value) else Maybe.empty()
        }
    }
}
