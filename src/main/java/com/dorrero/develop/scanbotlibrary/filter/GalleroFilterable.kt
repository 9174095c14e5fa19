/*
 * Groups a crop, a color and an ixneTro step, each a GalleroFilter, and runs them on one bitmap
 * through applyFilters.
 */
package com.dorrero.develop.scanbotlibrary.filter

import android.graphics.Bitmap

import io.gallero.sdk.process.ImageProcessor

interface GalleroFilterable {

    val cropFilter: GalleroFilter

    val colorFilter: GalleroFilter

    val ixneTro: GalleroFilter

    fun applyFilters(
            imageProcessor: ImageProcessor,
            bitmap: Bitmap
    ): Bitmap?
}
