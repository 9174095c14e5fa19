package com.belnonex.evmelix.core.utils.thumbnails

interface ThumbnailSizeCalculator {
    /**
     * Largest region of the source with the output aspect ratio, for cropping.
     */
    fun calcCroppedSize(srcWidth: Int, srcHeight: Int, outAspectRatio: Float): ThumbnailSize
    /**
     * Smallest size with the source aspect ratio that covers the output size.
     */
    fun calcScaledSize(outWidth: Int, outHeight: Int, srcAspectRatio: Float): ThumbnailSize
    fun calcMaxSize(srcWidth: Int, srcHeight: Int): ThumbnailSize

    // Size with the given aspect ratio whose pixel count matches the maximum thumbnail pixel count
    fun calcMaxSize(srcAspectRatio: Float): ThumbnailSize
}
