/*
 * Syncs format config by loading local values into memory, fetching the remote source, and handing
 * the fetched value to the local source. The in-memory values are then reloaded from local.
 */
package app.formatconfig

import app.config.source.ParameterizedSourceSupplier
import app.config.source.RemoteConfigFetcher
import app.functional.Transformer
import io.reactivex.rxjava3.core.Completable

class FormatConfigSyncRepository(
    private val localSource: ParameterizedSourceSupplier,
    private val remoteSource: RemoteConfigFetcher,
    private val updateFormatConfigMapInMemory: FormatConfigUpdateUseCase,
) : Transformer<Unit, Completable> {

    /**
     * The first memory update gives callers local values before the network call. If the fetch or
     * the hand-off fails, the chain errors and the final reload is skipped.
     */
    override fun execute(input: Unit): Completable =
        updateFormatConfigMapInMemory.execute(input)
            .andThen(remoteSource.getSource())
            .flatMapCompletable(localSource::getSourceFor)
            .andThen(updateFormatConfigMapInMemory.execute(input))
}
