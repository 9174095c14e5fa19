/*
 * Decodes the whole byte array into a Bitmap and, for a positive orientation, rotates it by that
 * value through the shared rotate extension.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_camera.bitmap_factory

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.dorrero.develop.scanbotlibrary.util.bitmap.rotate

class GalleroBitmapFactoryImpl : GalleroBitmapFactory {

    override fun create(bytes: ByteArray, orientation: Int): Bitmap {
        var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // Zero or negative orientations skip rotation, so the decoded bitmap is returned
        // unchanged.
        if (orientation > 0) {
            bitmap = bitmap.rotate(orientation.toFloat())
        }
        return bitmap
    }
}
