/*
 * Loads a folder from the network, reconciles it with the cached copy and returns the folder as
 * read back from the cache. Three sources are zipped: the network listing, the cached folder with
 * its collated name, and a synced-folders update for the requested path. SaveAndLoadDirectory
 * takes the resulting pair, writes the listing into the cache through UpdateFolderInCache and then
 * reads it back with LoadFolderFromCache. Any failure is retried under the default retry policy.
 */
package app.directory.loader

import app.functional.Transformer
import app.model.GetDirConfig
import app.model.RemoteDirWithCollatedName
import app.model.RemoteDirWithShares
import app.provider2.ConditionalSyncedFoldersUpdate
import app.result.Result
import app.util3.RetryPolicy
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3

class LoadFolderUseCase(
    private val loadDirectoryFromCacheWithCollatedName: LoadFolderFromCacheByCollatedName,
    private val loadDirectoryFromCacheFactory: LoadFolderFromCache,
    private val loadDirectoryFromNetworkFactory: LoadFolderFromNetwork,
    private val updateFolderInCacheFactory: UpdateFolderInCache,
    private val updateSyncFoldersListByDirPath: ConditionalSyncedFoldersUpdate
) : Transformer<GetDirConfig, Maybe<RemoteDirWithShares>> {

    /**
     * Maybe.zip completes empty as soon as any source completes empty. The cache read therefore
     * defaults to an empty Result and the update falls back to Unit, so only an empty network
     * listing can make the whole load empty. Each retry resubscribes the full chain, including the
     * network call.
     */
    override fun execute(input: GetDirConfig): Maybe<RemoteDirWithShares> =
        Maybe.zip(
            loadDirectoryFromNetworkFactory.execute(input),
            loadDirectoryFromCacheWithCollatedName.execute(input)
                .map(WrapAsOptionalFolder)
                .defaultIfEmpty(Result.empty())
                .toMaybe(),
            updateSyncFoldersListByDirPath.execute(input.dirPath)
                .toMaybe<Unit>()
                .switchIfEmpty(Maybe.just(Unit)),
            CombineLoadedAndCache
        )
            .flatMap(SaveAndLoadDirectory(input, this))
            .retry(RetryOnFailure(RetryPolicy.defaultPolicy()))

    private fun updateFolderInCache(
        loadedDir: RemoteDirWithShares,
        cachedDir: Result<RemoteDirWithCollatedName>
    ) = updateFolderInCacheFactory.execute(UpdateFolderInCache.Input(loadedDir, cachedDir))

    private object WrapAsOptionalFolder : Function<RemoteDirWithCollatedName, Result<RemoteDirWithCollatedName>> {
        override fun apply(it: RemoteDirWithCollatedName) = Result.of(it)
    }

    /**
     * The Unit from the sync update only gates timing and is dropped from the pair.
     */
    private object CombineLoadedAndCache : Function3<RemoteDirWithShares, Result<RemoteDirWithCollatedName>, Unit, Pair<RemoteDirWithShares, Result<RemoteDirWithCollatedName>>> {
        override fun apply(loaded: RemoteDirWithShares, cachedDir: Result<RemoteDirWithCollatedName>, unused: Unit) = Pair(loaded, cachedDir)
    }

    private class SaveAndLoadDirectory(
        private val input: GetDirConfig,
        private val loadUseCase: LoadFolderUseCase
    ) : Function<Pair<RemoteDirWithShares, Result<RemoteDirWithCollatedName>>, MaybeSource<RemoteDirWithShares>> {
        override fun apply(
            t: Pair<RemoteDirWithShares, Result<RemoteDirWithCollatedName>>
        ): MaybeSource<RemoteDirWithShares> {
            val (loadedDir, cachedDir) = t
            val path = loadedDir.dir.info.path
            // The read-back uses the path reported by the network listing, not the requested
            // dirPath, so the cache is queried where the listing was saved.
            val dirConfig = input.copy(dirPath = path)

            // andThen subscribes to the cache read only after the update completes. Because the
            // read goes through LoadFolderFromCache, the emitted folder carries empty share lists,
            // and the result is empty if the stored entry cannot be read.
            return loadUseCase.updateFolderInCache(loadedDir, cachedDir)
                .andThen(loadUseCase.loadDirectoryFromCacheFactory.execute(dirConfig))
        }

    }

    /**
     * Receives the retry count and the error and leaves the decision entirely to the policy.
     */
    private class RetryOnFailure(private val retryPolicy: RetryPolicy): BiPredicate<Int, Throwable> {
        override fun test(t1: Int, t2: Throwable): Boolean = retryPolicy.shouldRetry(t1, t2)
    }
}
