/*
 * Crops a bitmap to the selected contour's polygon through the image processor, or returns the
 * bitmap as it is when no polygon is set.
 */
package com.dorrero.develop.scanbotlibrary.filter.crop

import android.graphics.Bitmap

import com.dorrero.develop.scanbotlibrary.entity.SelectedContour
import com.dorrero.develop.scanbotlibrary.filter.GalleroFilter

import io.gallero.sdk.process.CropOperation
import io.gallero.sdk.process.ImageProcessor

data class CropFilter(
        val contour: SelectedContour
) : GalleroFilter {

    override fun apply(imageProcessor: ImageProcessor, bitmap: Bitmap): Bitmap? {
        // A null polygon is the only case that skips the processor; the same bitmap instance is
        // then returned, not a new one.
        return if (contour.polygon != null) {
            imageProcessor.processBitmap(
                    bitmap,
                    listOf(CropOperation(contour.polygon))
            )
        } else {
            // No contour was chosen, so the picture passes through uncropped.
            bitmap
        }
    }

}
