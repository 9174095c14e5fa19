/*
 * Reads the config from the local source and stores it in the in-memory store.
 */
package app.formatconfig

import app.config.source.ConfigStore
import app.config.source.ParameterizedSourceSupplier
import app.functional.Transformer
import io.reactivex.rxjava3.core.Completable

class FormatConfigUpdateUseCase(
    private val localSource: ParameterizedSourceSupplier,
    private val inMemoryFormatConfigDataSource: ConfigStore,
) : Transformer<Unit, Completable> {
    override fun execute(input: Unit): Completable {
        // The value is written to memory only on success and is then dropped, so subscribers see
        // only completion or an error.
        return localSource.getSource()
            .doOnSuccess(inMemoryFormatConfigDataSource::setValues)
            .ignoreElement()
    }
}
