/*
 * Turns a color filter type into its localized label by reading a string resource from the Context
 * passed with each call, so the mapper holds no Context itself.
 */
package com.belnonex.evmelix.gallero.gallery.presentation

import android.content.Context
import com.belnonex.evmelix.R
import com.dorrero.develop.scanbotlibrary.filter.color.ColorFilterType
import com.dorrero.develop.scanbotlibrary.filter.color.ColorFilterType.BINARIZED
import com.dorrero.develop.scanbotlibrary.filter.color.ColorFilterType.COLOR_DOCUMENT
import com.dorrero.develop.scanbotlibrary.filter.color.ColorFilterType.COLOR_ENHANCED
import com.dorrero.develop.scanbotlibrary.filter.color.ColorFilterType.GRAY
import com.dorrero.develop.scanbotlibrary.filter.color.ColorFilterType.NONE

class ColorFilterToNameMapper
{
    fun map(colorFilterType: ColorFilterType, context: Context): String =
        when (colorFilterType)
        {
            NONE            -> context.getString(R.string.gallero_filter_none)
            BINARIZED       -> context.getString(R.string.gallero_filter_binarized)
            COLOR_DOCUMENT  -> context.getString(R.string.gallero_filter_color_document)
            COLOR_ENHANCED  -> context.getString (R.string.gallero_filter_color_enhanced)
            GRAY            -> context.getString(R.string.gallero_filter_gray)
        }
}
