/*
 * Contract for writing a Bitmap to a file with given encoder options.
 */
package com.belnonex.evmelix.core.utils.thumbnails

import android.graphics.Bitmap
import java.io.File

interface ThumbnailEncoder {
    fun encode(bitmap: Bitmap, file: File, options: ThumbnailEncoderOptions)
}
