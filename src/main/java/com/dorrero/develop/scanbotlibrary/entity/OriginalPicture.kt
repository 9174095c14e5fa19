/*
 * Holds an id with crop, color and IxneTro filters and applies them to a bitmap.
 */
package com.dorrero.develop.scanbotlibrary.entity

import android.graphics.Bitmap

import com.dorrero.develop.scanbotlibrary.filter.GalleroFilterable
import com.dorrero.develop.scanbotlibrary.filter.color.ColorFilter
import com.dorrero.develop.scanbotlibrary.filter.crop.CropFilter
import com.dorrero.develop.scanbotlibrary.filter.rotate.IxneTro

import io.gallero.sdk.process.ImageProcessor

data class OriginalPicture(override val id: Int,
                           override val cropFilter: CropFilter,
                           override val colorFilter: ColorFilter,
                           override val ixneTro: IxneTro) : IPicture, GalleroFilterable {

    /**
     * Applies crop, then IxneTro, then color, each to the previous result. If any step returns
     * null, the remaining steps are skipped and null is returned.
     */
    override fun applyFilters(imageProcessor: ImageProcessor, bitmap: Bitmap): Bitmap? {
        return cropFilter.apply(imageProcessor, bitmap)?.let {
                ixneTro.apply(imageProcessor, it)?.let {
                    colorFilter.apply(imageProcessor, it)
                }
        }
    }


}
