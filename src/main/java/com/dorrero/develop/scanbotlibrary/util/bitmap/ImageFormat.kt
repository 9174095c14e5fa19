package com.dorrero.develop.scanbotlibrary.util.bitmap

import android.graphics.Bitmap

/**
 * The formats a scanned picture can be saved in, with the compression format and the file
 * extension (without a dot) of each.
 */
enum class ImageFormat(val compressFormat: Bitmap.CompressFormat, val extension: String) {
    JPEG(Bitmap.CompressFormat.JPEG, "jpg"),
    PNG(Bitmap.CompressFormat.PNG, "png");

    companion object {
        @JvmStatic
        fun getFileExtensionByImageFormat(imageFormat: ImageFormat): String = imageFormat.extension
    }
}
