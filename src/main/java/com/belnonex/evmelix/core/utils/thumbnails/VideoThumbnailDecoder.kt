/*
 * Contract for turning a video file into a frame bitmap, optionally sized to a target.
 */
package com.belnonex.evmelix.core.utils.thumbnails

import android.graphics.Bitmap

import java.io.File

interface VideoThumbnailDecoder {
    fun decodeVideo(src: File): Bitmap?

    fun decodeVideo(src: File, outWidth: Int, outHeight: Int, scalingStrategy: ScalingStrategy): Bitmap?
}
