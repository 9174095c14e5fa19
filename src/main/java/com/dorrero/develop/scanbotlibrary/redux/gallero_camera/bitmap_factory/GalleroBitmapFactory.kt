/*
 * Turns encoded image bytes plus an orientation value into a Bitmap.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_camera.bitmap_factory

import android.graphics.Bitmap

interface GalleroBitmapFactory {
    fun create(bytes: ByteArray, orientation: Int): Bitmap
}
