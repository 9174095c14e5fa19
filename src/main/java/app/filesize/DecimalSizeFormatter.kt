package app.filesize

import android.content.res.Resources
import androidx.annotation.StringRes
import com.belnonex.evmelix.R
import app.units.DecimalUnit
import app.units.UnitFormat
import java.util.Locale

class DecimalSizeFormatter(private val resources: Resources, private val locale: Locale) : UnitFormat<Long, String> {

    /**
     * formats bytes according to its origin value in its byte condition with units such as kilobyte, megabyte, gigabyte etc.
     * @param bytes the size in bytes, -1 if unknown
     * @return formatted string including the amount of data and the declaration of its data units according to the value
     */
    override fun format(bytes: Long): String {
        if (bytes == -1L) { // -1 marks an unknown size, which is shown as an empty string
            return ""
        }
        // Strict comparison: exactly 1000 bytes stays in bytes. Zero and negatives other than -1
        // use B.
        val unit = units.firstOrNull { bytes > it.multiplier } ?: DecimalUnit.B
        // For example 1500 bytes divided by the kB multiplier gives 1.5.
        return String.format(locale, resources.getString(unit.unitNameResId), bytes.toFloat() / unit.multiplier)
    }

    private val DecimalUnit.unitNameResId
        @StringRes
        get() = when (this) {
            // Decimal units reuse the binary unit name strings.
            DecimalUnit.B -> R.string.byte_unit_iB
            DecimalUnit.kB -> R.string.byte_unit_KiB
            DecimalUnit.MB -> R.string.byte_unit_MiB
            DecimalUnit.GB -> R.string.byte_unit_GiB
            DecimalUnit.TB -> R.string.byte_unit_TiB
        }

    companion object {
        // largest unit first, so the first unit below the size is picked
        private val units: List<DecimalUnit> by lazy {
            // Largest multiplier first, so the first match in format is the biggest unit below the
            // size.
            DecimalUnit.values().sortedWith(DecimalSizeComparator()).reversed()
        }
    }
}
