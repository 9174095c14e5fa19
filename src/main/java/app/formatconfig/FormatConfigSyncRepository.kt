package app.formatconfig

import app.config.source.ParameterizedSourceSupplier
import app.config.source.RemoteConfigFetcher
import app.functional.Transformer
import qq.b_2

class FormatConfigSyncRepository(
    private val localSource: ParameterizedSourceSupplier,
    private val remoteSource: RemoteConfigFetcher,
    private val updateFormatConfigMapInMemory: FormatConfigUpdateUseCase,
) : Transformer<Unit, b_2> {

    /**
     * Loads memory from local first, then fetches remote, stores it locally and reloads memory so
     * the newer values replace the older ones.
     */
    override fun execute(input: Unit): b_2 =
        updateFormatConfigMapInMemory.execute(input)
            .h(remoteSource.getSource())
            .v(localSource::getSourceFor)
            .b(updateFormatConfigMapInMemory.execute(input))
}
