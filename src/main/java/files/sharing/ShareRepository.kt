/*
 * Links remote share gateways to a local share-link store to list, create, look up, refresh and
 * delete share links. Every method returns an RxJava Observable, Single or Completable, so no
 * request runs until something subscribes. Remote gateways emit Result objects that carry either a
 * value or an error. Each pipeline turns that Result into a value or an error signal, writes the
 * value through localShareLinkSource and returns what the store gives back. Deletion by file
 * (fetchChanges, fetchByLevel) reads cached links by path and passes them to fetchAll.
 */
package files.sharing

import app.result.Result as OptionalValue
import app.files3.FileSourceFactory
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import app.model.FileInfo2
import app.model.ShareLink
import app.files.remote.RemoteDataSourceFactory
import app.requests.RequestFactory
import files.model2.OperationResult
import session.Result
import app.share6.ShareRepositoryFactory
import app.share6.ShareSessionFactory
import shares.ShareListSourceFactory
import shares.ShareLinkSourceFactory
import app.sources.MediaSource
import app.sources.ShareLinkCacheCleaner
import app.sources.ShareLinkCreator
import app.remote3.RemoteFileSharesTransformer
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Gateways are built from these factories inside each method call, so each call and each
 * subscription of its returned stream builds its own request.
 */
class ShareRepository(
    private val localShareLinkSource: LibraryRepository,
    private val getFileMetadataGatewayFactory: RequestFactory,
    private val createShareGatewayFactory: FileSourceFactory,
    private val createShareLinkGatewayFactory: RemoteDataSourceFactory,
    private val deleteRemoteShareLinksFactory: ShareLinkCreator,
    private val editRemoteShareLinkFactory: MediaSource,
    private val getShareGatewayFactory: ShareSessionFactory,
    private val getShareLinkGatewayFactory: ShareLinkSourceFactory,
    private val getSharesGatewayFactory: ShareRepositoryFactory,
    private val getShareLinksGatewayFactory: ShareListSourceFactory,
    private val invalidateThumbnailsCacheIfNeededFactory: ShareLinkCacheCleaner
) : LibraryQuery {

    companion object {
        /**
         * Ten days in seconds (10 × 86400 = 864000), passed as the cache lifetime when fetchOne
         * creates a share.
         */
        private val cacheTtlSeconds = TimeUnit.DAYS.toSeconds(10)
    }

    // Combines both remote share lists, fails on the first error, refreshes the cache and keeps only enabled links.
    override fun getStream(): Observable<List<ShareLink>> {
        // zip pairs the n-th emission of each gateway stream, so it emits only as many pairs as
        // the shorter stream produces, and it completes once either stream has completed and been
        // drained.
        var single = Observable.zip(
            getSharesGatewayFactory.createShareApi().produce(),
            getShareLinksGatewayFactory.createShareList().produce(),
            BiFunction { remoteClientSharesResult, remoteShareRegisterDataResult ->
                fun combine(remoteClientSharesResult: Result, remoteShareRegisterDataResult: Result) = Pair(
                    remoteClientSharesResult,
                    remoteShareRegisterDataResult
                )

                combine(remoteClientSharesResult, remoteShareRegisterDataResult) as Pair<Result, Result>
            })
            .flatMapSingle(Function { toSharesPairResult ->
                when {
                    // The shares-list error is checked first, so when both Results fail only that
                    // error is emitted and the second is dropped.
                    toSharesPairResult.first.error != null -> Single.error(toSharesPairResult.first.error!!)
                    toSharesPairResult.second.error != null -> Single.error(toSharesPairResult.second.error!!)
                    else -> Single.just(
                        listOf(
                            toSharesPairResult.first.value as List<ShareLink>,
                            toSharesPairResult.second.value as List<ShareLink>
                        ).flatten()
                    )
                }
            })
            .flatMapSingle(Function { remoteShares: List<ShareLink> ->
                invalidateThumbnailsFor(remoteShares).andThen(
                    localShareLinkSource.loadForLists(
                        remoteShares
                    )
                )
            })
            .map(Function { shareLinks ->
                (shareLinks as List<ShareLink>).filter { shareLink -> shareLink.isUsable() }
            })
        return single
    }

    override fun fetchItem(shareLink: ShareLink): Single<ShareLink> {
        // A remote failure skips the local steps. Otherwise loadByItems must complete before
        // loadItem runs, and the link loadItem returns becomes the result.
        var single = (editRemoteShareLinkFactory.load(shareLink) as Single<ShareLink>).flatMap(Function { remoteShareLink ->
            localShareLinkSource.loadByItems(remoteShareLink).andThen(
                localShareLinkSource.loadItem(
                    remoteShareLink
                )
            )
        })
        return single as Single<ShareLink>
    }

    // Deletes remote links in batches of 50, drops the deleted ones locally and fails with the first error message.
    override fun fetchAll(remoteShares: List<*>): Completable {
        // buffer(50) splits 120 links into batches of 50, 50 and 20. flatMapSingle can run batch
        // requests concurrently, so batches may finish in any order. An empty list emits no batch
        // and completes at once.
        var completable = Observable.fromIterable(remoteShares as List<ShareLink>)
            .buffer(50)
            .flatMapSingle(Function { toDeleteShareResult ->
                deleteRemoteShareLinksFactory.createShareLinks(toDeleteShareResult)
            })
            .flatMapCompletable(Function { batchDeleteResult ->
                val success = if (!batchDeleteResult.done.isEmpty()) {
                    // The done entries are spread into loadByIds as varargs; the map is an
                    // identity and only builds the array.
                    localShareLinkSource.loadByIds(*batchDeleteResult.done.map { done ->
                        done
                    }.toTypedArray())
                } else {
                    Completable.complete()
                }

                val failure = if (!batchDeleteResult.failed.isEmpty()) {
                    // Only the first failure's message is reported. The cast expects every failed
                    // entry to be OperationResult.Failure and throws ClassCastException otherwise.
                    val failedFileOperationResult = batchDeleteResult.failed.first() as OperationResult.Failure
                    Completable.error(IOException(failedFileOperationResult.message))
                } else {
                    Completable.complete()
                }
                // The local update runs before the error, so the successful part of a mixed batch
                // is still stored. The error then ends the whole Completable, and
                // flatMapCompletable disposes batches still in flight.
                success.andThen(failure)
            })
        return completable
    }

    override fun fetchAlt(shareLink: ShareLink): Single<ShareLink> {
        // Directory links are looked up with createShareClient and all other types with
        // createShareLink, both by id. firstOrError keeps only the first Result and fails with
        // NoSuchElementException if none arrives.
        var single = (if (shareLink.fileType == ShareLink.FileType.DIR) {
            getShareGatewayFactory.createShareClient(shareLink.id)
        } else {
            getShareLinkGatewayFactory.createShareLink(shareLink.id)
        }).produce().firstOrError()
            .flatMap(Function { getShareLinkResult ->
                getShareLinkResult as Result
                // The value is checked before the error. If both are null, error!! throws inside
                // flatMap, and RxJava delivers that exception as the stream's error.
                if (getShareLinkResult.value != null) {
                    Single.just(getShareLinkResult.value!! as ShareLink)
                } else {
                    Single.error(getShareLinkResult.error!!)
                }
            }).flatMap(Function { share ->
                localShareLinkSource.loadItem(share)
            })
        return single as Single<ShareLink>
    }

    override fun fetchSecond(file: FileInfo2): Single<OptionalValue<ShareLink>> {
        // The cache is refreshed first. The first usable link is then wrapped, and an empty
        // OptionalValue is returned when there is no usable link, including when the cached list
        // is empty.
        var single = cacheSharesForFile(file).flattenAsObservable(Function { toIterable ->
            toIterable
        }).filter(Predicate { shareLink ->
            shareLink.isUsable()
        }).firstElement().map(Function { shareLink ->
            OptionalValue.of(shareLink)
        }).defaultIfEmpty(OptionalValue.empty<ShareLink>())
        return single
    }

    override fun fetchOne(file: FileInfo2): Single<ShareLink> {
        var single = (if (file.isFolder) {
            // Folders go through createShareGatewayFactory and other files through
            // createShareLinkGatewayFactory, both with the same ten-day lifetime.
            createShareGatewayFactory.create(file, cacheTtlSeconds, "")
        } else {
            createShareLinkGatewayFactory.createDataSource(file, cacheTtlSeconds, 0, "")
        }).produce()
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .flatMap(Function { result ->
                result as Result
                if (result.value != null) {
                    // stored under the file's path, as the file's listing stores its links (FileInfoMapper)
                    val share = (result.value!! as ShareLink).copy(path = file.path)
                    localShareLinkSource.loadItem(share)
                } else {
                    Single.error(result.error!!)
                }
            })
        return single as Single<ShareLink>
    }

    override fun fetchChanges(files: List<*>): Completable {
        // Cached links for all files are collected into one list before a single fetchAll call, so
        // the batches of 50 can mix links from different files. flatMap may interleave their
        // order.
        var completable = Observable.fromIterable(files as List<FileInfo2>)
            .flatMap(Function { fileItem ->
                (localShareLinkSource.loadSize(fileItem.path) as Single<List<ShareLink>>).flattenAsObservable(Function { toIterable ->
                    toIterable
                })
            })
            .toList()
            .flatMapCompletable(Function { sharesCache ->
                fetchAll(sharesCache)
            })
        return completable
    }

    override fun fetchByLevel(file: FileInfo2): Completable {
        // Same deletion path as fetchChanges, limited to the links cached under one path.
        var completable = (localShareLinkSource.loadSize(file.path) as Single<List<ShareLink>>).flatMapCompletable(Function { shareLinks ->
            fetchAll(shareLinks)
        })
        return completable
    }

    private fun invalidateThumbnailsFor(remoteShares: List<ShareLink>): Completable {
        // Both the cached list from loadChanges and the fresh remote list go to
        // removeCachedShareLinks. In getStream this completes before loadForLists runs, so the
        // cleaner sees the cache as it was before this refresh.
        var completable = (localShareLinkSource.loadChanges() as Single<List<ShareLink>>).flatMapCompletable(Function { cachedShares ->
            invalidateThumbnailsCacheIfNeededFactory.removeCachedShareLinks(
                ShareLinkCacheCleaner.Input(
                    cachedShares,
                    remoteShares
                )
            )
        })
        return completable
    }

    // Stores the file's remote shares locally (errors are turned into a result) and then reads them back from the cache.
    private fun cacheSharesForFile(file: FileInfo2): Single<List<ShareLink>> {
        var path = file.path
        // onErrorReturn turns a failed lookup into a Result holding the error. That Result skips
        // the write but still lets the cached links for the path be read.
        var single = getFileMetadataGatewayFactory.fromRequestWith(file, RemoteFileSharesTransformer()).produce().firstOrError().onErrorReturn(
            Function { throwable ->
                Result(throwable as Throwable)
            }
        )
            .flatMapCompletable(Function { gatewayResult ->
                if (gatewayResult.value != null) {
                    // The remote list is stored under the file's path, the same key loadSize reads
                    // back afterwards.
                    localShareLinkSource.loadForKey(path, gatewayResult.value as List<ShareLink>)
                } else {
                    Completable.complete()
                }
            })
            .andThen(localShareLinkSource.loadSize(path))
        return single as Single<List<ShareLink>>
    }
}
