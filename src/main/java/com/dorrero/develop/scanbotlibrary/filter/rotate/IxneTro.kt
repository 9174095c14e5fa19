/*
 * Passes the bitmap and the stored degrees to the rotate extension and returns its result; the
 * image processor argument goes unused.
 */
package com.dorrero.develop.scanbotlibrary.filter.rotate

import android.graphics.Bitmap

import com.dorrero.develop.scanbotlibrary.filter.GalleroFilter
import com.dorrero.develop.scanbotlibrary.util.bitmap.rotate

import io.gallero.sdk.process.ImageProcessor

class IxneTro(val degrees: Float) : GalleroFilter {

    override fun apply(
            imageProcessor: ImageProcessor,
            bitmap: Bitmap
    ): Bitmap? {
        return bitmap.rotate(degrees)
    }
}
