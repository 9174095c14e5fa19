/*
 * Maps each color filter type to its display label by looking up one string resource per filter
 * variant through the supplied Android context.
 */
package app.media.filter

import android.content.Context
import app.colorfilter2.ColorFilterType
import app.resources.FilterStrings

class FilterLabelProvider(private val context: Context) {

    fun getFilterLabel(filterType: ColorFilterType): String {
        // This when is the return value and has no else, so every ColorFilterType subtype needs
        // its own branch here.
        return when (filterType) {
            is ColorFilterType.MagicColor -> context.getString(FilterStrings.filter_magic_color)
            is ColorFilterType.MagicText -> context.getString(FilterStrings.filter_magic_text)
            is ColorFilterType.Color -> context.getString(FilterStrings.filter_color2)
            is ColorFilterType.Grayscale -> context.getString(FilterStrings.filter_grayscale)
            is ColorFilterType.BlackWhite -> context.getString(FilterStrings.filter_black_white)
            is ColorFilterType.None -> context.getString(FilterStrings.filter_none)
        }
    }
}
