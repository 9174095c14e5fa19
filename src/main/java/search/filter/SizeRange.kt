/*
 * Turns size filters into byte ranges. A custom range parses user text and scales it by a unit
 * multiplier, AnySize is unbounded, and the presets convert MiB bounds into a range that excludes
 * its upper end.
 */
package search.filter

import app.units.BinaryUnit

sealed interface SizeRange {
  fun range(): LongRange

  class CustomSize(
    val from: String,
    val to: String,
    val sizeUnit: BinaryUnit
  ) : SizeRange {

      /**
       * Leading zeros are stripped before parsing: "007" gives 7, while "000", "" or non-digit
       * text gives 0.
       */
      private val fromValue =
          from.trimStart('0').toLongOrNull() ?: 0L

      private val toValue =
          to.trimStart('0').toLongOrNull() ?: 0L

      /**
       * A negative product, for example from a negative input or an overflow, is clamped to 0.
       */
      private val minBytes =
          fromValue
              .let { it * sizeUnit.multiplier }
              .coerceAtLeast(0L)

      private val maxBytes =
          toValue
              .let { it * sizeUnit.multiplier }
              .coerceAtLeast(0L)

    /**
     * The range includes both ends, and it is empty when from exceeds to.
     */
    override fun range() = minBytes..maxBytes
  }

  object AnySize : SizeRange {
    override fun range(): LongRange = 0L..Long.MAX_VALUE
  }

  sealed class SizePreset(minMiB: Long = 0, maxMiB: Long = Long.MAX_VALUE) : SizeRange {
    private val minBytes = BinaryUnit.MiB.toBytes(minMiB.toInt()).coerceAtLeast(0L)
    /**
     * Long.MAX_VALUE is kept as it is, because toInt would truncate it before the conversion.
     */
    private val maxBytes = if (maxMiB == Long.MAX_VALUE) {
      maxMiB
    } else {
      // An overflowing size means no upper limit
      BinaryUnit.MiB.toBytes(maxMiB.toInt()).takeIf { it >= 0L } ?: Long.MAX_VALUE
    }

    /**
     * Using until means a file of exactly the maximum size falls outside the preset.
     */
    override fun range() = minBytes until maxBytes
  }

  object UpTo100Mb : SizePreset(maxMiB = 100)
  object UpTo10Mb : SizePreset(maxMiB = 10)
  object UpTo1Gb : SizePreset(maxMiB = 1024)
  object UpTo1Mb : SizePreset(maxMiB = 1)
  object AtLeastOneGb : SizePreset(minMiB = 1024)
}
