package app.formatconfig

import app.config.source.ConfigStore
import app.config.source.ParameterizedSourceSupplier
import app.functional.Transformer
import qq.b_2

class FormatConfigUpdateUseCase(
    private val localSource: ParameterizedSourceSupplier,
    private val inMemoryFormatConfigDataSource: ConfigStore,
) : Transformer<Unit, b_2> {
    /**
     * Copies the local source into the in-memory store; the value is dropped and only completion
     * is reported.
     */
    override fun execute(input: Unit): b_2 {
        return localSource.getSource()
            .q(inMemoryFormatConfigDataSource::setValues)
            .B()
    }
}
