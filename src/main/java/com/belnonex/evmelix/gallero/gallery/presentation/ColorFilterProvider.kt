/*
 * Supplies a fixed list of five color filter types, starting with NONE; each call builds a fresh
 * read-only list.
 */
package com.belnonex.evmelix.gallero.gallery.presentation

import com.dorrero.develop.scanbotlibrary.filter.color.ColorFilterType
import com.dorrero.develop.scanbotlibrary.filter.color.ColorFilterType.BINARIZED
import com.dorrero.develop.scanbotlibrary.filter.color.ColorFilterType.COLOR_DOCUMENT
import com.dorrero.develop.scanbotlibrary.filter.color.ColorFilterType.COLOR_ENHANCED
import com.dorrero.develop.scanbotlibrary.filter.color.ColorFilterType.GRAY
import com.dorrero.develop.scanbotlibrary.filter.color.ColorFilterType.NONE

class ColorFilterProvider
{
    // Callers receive the filters in this order, and ColorFilterToNameMapper has a label for each
    // entry.
    fun getAvailableFilters(): List<ColorFilterType> = listOf(
        NONE,
        BINARIZED,
        COLOR_DOCUMENT,
        COLOR_ENHANCED,
        GRAY,
    )
}
