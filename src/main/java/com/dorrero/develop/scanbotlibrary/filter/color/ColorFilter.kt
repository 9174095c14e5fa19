/*
 * Runs one color filter, chosen by ColorFilterType, over a bitmap by giving the image processor a
 * single filter operation.
 */
package com.dorrero.develop.scanbotlibrary.filter.color

import android.graphics.Bitmap

import com.dorrero.develop.scanbotlibrary.filter.GalleroFilter

import io.gallero.sdk.process.FilterOperation
import io.gallero.sdk.process.ImageProcessor

class ColorFilter(val colorFilterType: ColorFilterType) : GalleroFilter {

    override fun apply(imageProcessor: ImageProcessor, bitmap: Bitmap): Bitmap? {
        // The list holds only this one operation, so whatever the processor returns, null
        // included, is the result.
        return imageProcessor.processBitmap(
                bitmap,
                listOf(FilterOperation(colorFilterType.value))
        )
    }

}
