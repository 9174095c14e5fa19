/*
 * Caches file metadata results per path for a limited lifetime and lets callers that arrive while
 * a lookup for the same path is running wait for its result instead of starting another. Both
 * public load overloads key by path and pass through the private load, which picks a fresh cached
 * value, a wait on the shared subject, or a new lookup. A new lookup marks the path as evaluating,
 * runs the gateway, then stores the result and publishes it to waiters. On error, the mark is
 * removed.
 */
package com.belnonex.evmelix.manager.meta_gateway

import com.belnonex.evmelix.api.bll.meta.file.GetFileMetadataGateway
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.core.api.bll.meta.file.GetFileMetadataGatewayFactory
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.TimeUnit

class CachedMetaGatewayLoaderImpl @JvmOverloads constructor(
    private val factory: GetFileMetadataGatewayFactory,
    private val timeInMillisProvider: () -> Long,
    private val cacheLifetimeInMillis: Long = CACHE_LIFETIME_IN_MILLIS,
    private val evaluatingTimeoutInMillis: Long = EVALUATING_TIMEOUT_IN_MILLIS
) : MetaGatewayLoader {

    /**
     * Holds at most one entry per path, either an in-progress marker or a stored result.
     */
    private val cache: ConcurrentMap<String, CachedResult> = ConcurrentHashMap()
    /**
     * Carries each finished (path, result) pair to every current waiter, whatever the path.
     */
    private val evaluatingItemsSubject = PublishSubject.create<Pair<String, DomainGatewayResult<RemoteFileInfo>>>()

    override fun load(path: String): Single<DomainGatewayResult<RemoteFileInfo>> {
        return load(path) { loadEntity(path) }
    }

    override fun load(fileInfo: FileInfo): Single<DomainGatewayResult<RemoteFileInfo>> {
        return load(fileInfo.path) { loadEntity(fileInfo) }
    }

    private fun load(
        path: String,
        loadEntity: () -> Single<DomainGatewayResult<RemoteFileInfo>>
    ): Single<DomainGatewayResult<RemoteFileInfo>> {
        return when (val result = cache[path]) {
            is CachedResult.Cached -> {
                when {
                    // A stale entry, or one whose result is null, is reloaded rather than served.
                    isValidValue(result) -> Single.just(result.value)
                    else -> loadEntity()
                }
            }
            // a load for this path is already running, wait for its result
            is CachedResult.Evaluating -> {
                // The subject is hot, so the cache is read again after subscribing to pick up a result
                // stored earlier; otherwise the wait fails after evaluatingTimeoutInMillis (10000 ms by default).
                evaluatingItemsSubject
                    .filter { (loadedPath, _) -> loadedPath == path }
                    .map { (_, loadedEntity) -> loadedEntity }
                    .mergeWith(Observable.defer<DomainGatewayResult<RemoteFileInfo>> {
                        (cache[path] as? CachedResult.Cached)?.let { Observable.just(it.value) } ?: Observable.empty()
                    })
                    .timeout(evaluatingTimeoutInMillis, TimeUnit.MILLISECONDS)
                    .firstOrError()
            }
            // No entry at all: start a lookup.
            null -> loadEntity()
        }
    }

    private fun loadEntity(path: String): Single<DomainGatewayResult<RemoteFileInfo>> {
        return loadEntity(path, factory.create(path))
    }

    private fun loadEntity(fileInfo: FileInfo): Single<DomainGatewayResult<RemoteFileInfo>> {
        return loadEntity(fileInfo.path, factory.create(fileInfo))
    }

    private fun loadEntity(
        path: String,
        gateway: GetFileMetadataGateway<RemoteFileInfo>
    ): Single<DomainGatewayResult<RemoteFileInfo>> {
        // The marker is written as soon as the Single is built, before anyone subscribes to it.
        val evaluating = CachedResult.Evaluating(getCurrentTimeInMillis())
        cache[path] = evaluating
        return gateway.execute()
            .firstOrError()
            .doOnError { cache.remove(path, evaluating) }
            .doOnSuccess {
                // The timestamp is taken at completion, so the lifetime counts from when the
                // result arrived.
                cache[path] = CachedResult.Cached(getCurrentTimeInMillis(), it)
                evaluatingItemsSubject.onNext(path to it)
            }
    }

    private fun isValidValue(cachedResult: CachedResult.Cached): Boolean {
        // With the default 5000 ms lifetime, a value stored at 1000 is served at 5999 (age 4999)
        // but reloaded at 6000.
        return getCurrentTimeInMillis() - cachedResult.timestamp < cacheLifetimeInMillis && cachedResult.value.result != null
    }

    private fun getCurrentTimeInMillis(): Long {
        return timeInMillisProvider()
    }

    /**
     * Only the Cached timestamp is read, by isValidValue.
     */
    private sealed class CachedResult(val timestamp: Long) {

        class Evaluating(timestamp: Long) : CachedResult(timestamp)

        class Cached(timestamp: Long, val value: DomainGatewayResult<RemoteFileInfo>) : CachedResult(timestamp)
    }

    companion object {
        /**
         * Default lifetime of a stored result; the second constant is the default wait for an
         * in-progress lookup.
         */
        private const val CACHE_LIFETIME_IN_MILLIS = 5000L
        private const val EVALUATING_TIMEOUT_IN_MILLIS = 10000L
    }
}
