/*
 * Runs the synced-folders refresh only for paths that the root-path predicate accepts. Any other
 * path gets an already completed Completable, so callers can pass every path through without
 * checking it first.
 */
package app.provider2

import kotlin.Unit
import app.functional.Transformer
import io.reactivex.rxjava3.core.Completable
import sync.pathfilter.RootPathPredicate

class ConditionalSyncedFoldersUpdate(
    private val updateSyncFoldersListAnyPath: SyncedFoldersRefresher,
    private val syncedFoldersRootPathPredicate: RootPathPredicate
) : Transformer<String, Completable> {

    override fun execute(input: String): Completable {
        return if (syncedFoldersRootPathPredicate.isRootPath(input)) {
            updateSyncFoldersListAnyPath.execute(Unit)
        } else {
            Completable.complete()
        }
    }
}
