/*
 * Turns a ColorFilterType into a BackupExecutor: iconRes gets the FilterConstants value for that
 * type, and backgroundRes gets FilterConstants.FLAG, or 0 when the type is None.
 */
package app.colorfilter

import filters.FilterConstants
import app.colorfilter2.ColorFilterType
import app.gallery.BackupExecutor

class ColorFilterMapper {

    fun toMapping(colorFilterType: ColorFilterType) = BackupExecutor(
        iconRes = mapType(colorFilterType),
        backgroundRes = mapFlag(colorFilterType)
    )

    /**
     * The branches cover each subtype and have no else, so a new ColorFilterType subtype will not
     * compile until it gets a branch here.
     */
    private fun mapType(colorFilterType: ColorFilterType) =
        when (colorFilterType) {
            is ColorFilterType.BlackWhite -> FilterConstants.BLACK_WHITE
            is ColorFilterType.Color -> FilterConstants.COLOR
            is ColorFilterType.Grayscale -> FilterConstants.GRAYSCALE
            is ColorFilterType.MagicColor -> FilterConstants.MAGIC_COLOR
            is ColorFilterType.MagicText -> FilterConstants.MAGIC_TEXT
            is ColorFilterType.None -> FilterConstants.NONE
        }

    private fun mapFlag(colorFilterType: ColorFilterType) =
        if (colorFilterType is ColorFilterType.None) 0 else FilterConstants.FLAG
}
