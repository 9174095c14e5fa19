/*
 * Contract for decoding an image from a file or a stream into a nullable Bitmap, either at a
 * default size or bounded by a requested width, height and ScalingStrategy.
 */
package com.belnonex.evmelix.core.utils.thumbnails

import android.graphics.Bitmap
import java.io.File
import java.io.InputStream

interface ImageThumbnailDecoder {
    fun decodeImage(src: File): Bitmap?

    fun decodeImage(src: InputStream): Bitmap?

    fun decodeImage(
        src: File,
        outWidth: Int,
        outHeight: Int,
        scalingStrategy: ScalingStrategy
    ): Bitmap?

    fun decodeImage(
        src: InputStream,
        outWidth: Int,
        outHeight: Int,
        scalingStrategy: ScalingStrategy
    ): Bitmap?
}
