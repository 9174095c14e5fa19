/*
 * Refreshes the synced-folders list in three steps. The in-memory copy is first loaded from the
 * local source. The folders fetched from the gateway are then handed to the local source. Finally
 * the in-memory copy is reloaded.
 */
package app.provider2

import kotlin.Unit
import api.normalize.NormalizingClientFactory
import app.functional.Transformer
import app.selection.ResultSource
import app.util3.RetryPolicy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SyncedFoldersRefresher(
    private val localRenmeBexSource: ResultSource,
    private val getSyncedFoldersGatewayFactory: NormalizingClientFactory,
    private val updateSyncFoldersListInMemory: InMemorySyncedFoldersCache
) : Transformer<Unit, Completable> {

    override fun execute(input: Unit): Completable {
        // On error the whole chain is resubscribed while the default policy's shouldRetry accepts
        // the throwable, so each retry repeats both in-memory loads and the gateway call.
        return updateSyncFoldersListInMemory.execute(Unit)
            .andThen(buildLocalSyncFlow())
            .andThen(updateSyncFoldersListInMemory.execute(Unit))
            .retry(RetryPolicy.defaultPolicy()::shouldRetry)
    }

    /**
     * A new gateway client is created on each call, and only its first emission is used.
     */
    private fun buildLocalSyncFlow(): Completable {
        // Unwraps the gateway result into a value or an error before storing it locally
        return getSyncedFoldersGatewayFactory.create().getSyncedFolders()
            .firstOrError()
            .flatMap { if (it.value != null) Single.just(it.value as List<*>) else Single.error(it.error) }
            .flatMapCompletable(localRenmeBexSource::getByIds)
    }
}
