/*
 * Picks a byte-size formatter for the requested unit standard, defaulting to powers of two and the
 * US locale. Only the decimal and binary formatters receive the locale; the platform one is built
 * from the context alone.
 */
package locale

import android.content.Context
import app.filesize.BinarySizeFormatter
import app.filesize.ByteSizeFormatter
import app.filesize.DecimalSizeFormatter
import app.functional.Transformer
import app.units.ByteStandard
import app.units.UnitFormat
import java.util.Locale

class LocaleFormatterFactory : Transformer<LocaleFormatterFactory.Input, UnitFormat<Long, String>> {
    data class Input @JvmOverloads constructor(
        val context: Context,
        val locale: Locale = Locale.US,
        val type: ByteStandard = ByteStandard.POW_OF_2_BYTE
    )

    override fun execute(input: Input): UnitFormat<Long, String> = when (input.type) {
        ByteStandard.SI_BYTE -> DecimalSizeFormatter(input.context.resources, input.locale)
        ByteStandard.PLATFORM -> ByteSizeFormatter(input.context)
        ByteStandard.POW_OF_2_BYTE -> BinarySizeFormatter(input.context.resources, input.locale)
    }
}
