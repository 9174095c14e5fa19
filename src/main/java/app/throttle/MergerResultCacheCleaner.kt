/*
 * Evicts cached file info for files that a sync merge deleted or changed, skipping directories and
 * unchanged updates.
 */
package app.throttle

import app.cache.cleanup.CacheCleanerComposite
import app.sync.diff.EntityChange
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class MergerResultCacheCleaner(
    private val fileInfoCacheCleaner: CacheCleanerComposite
) {
    fun clearFileInfoCache(mergerResult: List<EntityChange>): Completable {
        // Nothing runs until the Completable is subscribed. Each clean call then happens on the
        // subscribing thread.
        return Observable.fromIterable(mergerResult)
            .filter { !it.entity.isDirectory && (it is EntityChange.Delete || (it is EntityChange.Update && it.isChanged)) }
            .doOnNext { fileInfoCacheCleaner.clean(it.entity) }
            .ignoreElements()
    }
}
