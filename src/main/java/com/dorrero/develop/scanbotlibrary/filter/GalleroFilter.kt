package com.dorrero.develop.scanbotlibrary.filter

import android.graphics.Bitmap

import io.gallero.sdk.process.ImageProcessor

/**
 * One processing step over a page image; implementations are combined into a pipeline by
 * GalleroFilterable.
 */
interface GalleroFilter {

    /**
     * A null result means the step produced no image, and callers must handle that rather than
     * assume the input passes through.
     */
    fun apply(
            imageProcessor: ImageProcessor,
            bitmap: Bitmap
    ): Bitmap?
}
