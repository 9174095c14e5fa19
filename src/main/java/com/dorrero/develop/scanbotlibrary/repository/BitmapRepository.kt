/*
 * Declares storage for bitmaps, each kept under the integer id that create returns.
 */
package com.dorrero.develop.scanbotlibrary.repository

import android.graphics.Bitmap

interface BitmapRepository {
    fun create(bitmap: Bitmap): Int
    fun read(id: Int): Bitmap?
    fun delete(id: Int)
    fun deleteAll()
    fun release()
}
