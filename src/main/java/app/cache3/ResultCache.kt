/*
 * Caches file-open results per path, reusing a stored result while it is younger than the TTL and
 * has a non-null value, and otherwise fetching again through the request factory. Both openFile
 * and openPath go through loadCached, which returns the stored result, waits on a fetch already
 * running for the same key, or starts a new one through fetchAndStore. fetchAndStore marks the key
 * pending, stores the result on success and then publishes it on updates, which is how callers
 * waiting on a pending key receive it.
 */
package app.cache3

import app.callbacks2.SingleProvider
import app.model.FileInfo2
import app.requests.RequestFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.PublishSubject
import session.Result

/**
 * Entries are keyed by path and are overwritten; only a pending entry whose fetch fails or is
 * disposed is removed.
 */
internal class ResultCache @JvmOverloads constructor(
    private val factory: RequestFactory,
    private val timeInMillisProvider: () -> Long,
    private val ttlMillis: Long = DEFAULT_TTL_MS,
    private val timeoutMillis: Long = DEFAULT_TIMEOUT_MS,
) : FileOpener {

    private val entries: ConcurrentMap<String, CacheEntry> = ConcurrentHashMap()
    /**
     * Carries each (key, result) pair after it is stored; as a PublishSubject it replays nothing
     * to later subscribers.
     */
    private val updates = PublishSubject.create<Pair<String, Result>>()

    override fun openFile(fileInfo: FileInfo2): Single<Result> =
        loadCached(fileInfo.path()) { fetchFileInfo(fileInfo) }

    override fun openPath(path: String): Single<Result> =
        loadCached(path) { fetchPath(path) }

    /**
     * For a pending key, the deferred map lookup covers a fetch that finished before the updates
     * subscription began. A waiter that sees neither a published result nor a stored one fails
     * with a timeout error after timeoutMillis.
     */
    private fun loadCached(
        key: String,
        fetch: () -> Single<Result>,
    ): Single<Result> = when (val entry = entries[key]) {
        is CacheEntry.LoadedEntry ->
            if (entry.isFresh()) Single.just(entry.value) else fetch()

        // A request for this key is already running: wait for its result.
        is CacheEntry.PendingEntry ->
            updates
                .filter(Predicate { it.first == key })
                .mergeWith(Observable.defer<Pair<String, Result>> {
                    (entries[key] as? CacheEntry.LoadedEntry)?.let { Observable.just(key to it.value) }
                        ?: Observable.empty()
                })
                .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .firstOrError()
                .map(Function { it.second })

        null -> fetch()
    }

    private fun fetchFileInfo(fileInfo: FileInfo2): Single<Result> =
        fetchAndStore(fileInfo.path(), factory.fromRequest(fileInfo))

    private fun fetchPath(path: String): Single<Result> =
        fetchAndStore(path, factory.fromName(path))

    private fun fetchAndStore(key: String, source: SingleProvider<Result>): Single<Result> {
        // Deferring places the pending marker at subscription time, not when the Single is built.
        // Removal on error or dispose matches that exact pending instance, so a newer entry for
        // the key is left in place.
        return Single.defer<Result> {
            val pending = CacheEntry.PendingEntry(timeInMillisProvider())
            entries[key] = pending
            source.produce()
                .firstOrError()
                .doOnSuccess(Consumer { result ->
                    entries[key] = CacheEntry.LoadedEntry(timeInMillisProvider(), result)
                    updates.onNext(key to result)
                })
                .doOnError(Consumer { entries.remove(key, pending) })
                .doOnDispose { entries.remove(key, pending) }
        }
    }

    /**
     * With the default TTL, an entry stored at 1000 is fresh when read at 5999 and stale at 6000.
     */
    private fun CacheEntry.LoadedEntry.isFresh(): Boolean =
        timeInMillisProvider() - storedAtMillis < ttlMillis && value.value != null

    private sealed class CacheEntry(val storedAtMillis: Long) {
        class PendingEntry(storedAtMillis: Long) : CacheEntry(storedAtMillis)
        class LoadedEntry(storedAtMillis: Long, val value: Result) : CacheEntry(storedAtMillis)
    }

    companion object {
        private const val DEFAULT_TTL_MS: Long = 5_000L
        private const val DEFAULT_TIMEOUT_MS: Long = 10_000L
    }
}
