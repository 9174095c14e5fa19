package app.filesize

import android.content.res.Resources
import androidx.annotation.StringRes
import com.belnonex.evmelix.R
import app.units.BinaryUnit
import app.units.UnitFormat
import java.util.Locale

class BinarySizeFormatter(private val resources: Resources, private val locale: Locale) : UnitFormat<Long, String> {

    /**
     * formats bytes according to its origin value in its byte condition with units such as kibibytes, mebibytes, gibibytes etc.
     * @param bytes the size in bytes, -1 if unknown
     * @return formatted string including the amount of data and the declaration of its data units according to the value
     */
    override fun format(bytes: Long): String {
        if (bytes == -1L) { // -1 marks an unknown size, which is shown as an empty string
            return ""
        }
        // Strict comparison: exactly 1024 bytes stays in bytes, giving 1024 with the byte unit
        // rather than 1 KiB. Sizes of zero or below fall back to iB.
        val unit = units.firstOrNull { bytes > it.multiplier } ?: BinaryUnit.iB
        // The unit string resource must hold a float format placeholder, for example 1536 bytes
        // gives 1.5 with KiB.
        return String.format(locale, resources.getString(unit.unitNameResId), bytes.toFloat() / unit.multiplier)
    }

    private val BinaryUnit.unitNameResId
        @StringRes
        get() = when (this) {
            BinaryUnit.iB -> R.string.byte_unit_iB
            BinaryUnit.KiB -> R.string.byte_unit_KiB
            BinaryUnit.MiB -> R.string.byte_unit_MiB
            BinaryUnit.GiB -> R.string.byte_unit_GiB
            BinaryUnit.TiB -> R.string.byte_unit_TiB
        }

    companion object {
        // largest unit first, so the first unit below the size is picked
        private val units: List<BinaryUnit> by lazy {
            // Sorted by multiplier and reversed so the search in format tries TiB first and stops
            // at the largest unit the size exceeds.
            BinaryUnit.values().sortedWith(BinarySizeComparator()).reversed()
        }
    }
}
