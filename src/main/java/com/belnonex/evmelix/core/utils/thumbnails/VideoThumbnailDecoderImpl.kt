/*
 * Grabs the nearest sync frame at one second into a video through MediaMetadataRetriever and sizes
 * it for a requested thumbnail. Width and height come from metadata and are swapped for 90 or 270
 * degree rotation. When both target sides are smaller than the source, the calculator supplies a
 * cover size for scaling. A CROPPED strategy then cuts a centred region with the target ratio.
 * Failures while opening or decoding are printed and become null, and the retriever is released
 * either way.
 */
package com.belnonex.evmelix.core.utils.thumbnails

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import com.belnonex.evmelix.core.system.SystemVersion

import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.max

class VideoThumbnailDecoderImpl(
    private val thumbnailSizeCalculator: ThumbnailSizeCalculator
) : VideoThumbnailDecoder {

    override fun decodeVideo(src: File): Bitmap? {
        // Passing -1 for both sides skips downscaling and cropping, so the frame keeps the size
        // the retriever delivers.
        return decodeVideo(src, -1, -1, ScalingStrategy.DEFAULT)
    }

    override fun decodeVideo(src: File, outWidth: Int, outHeight: Int, scalingStrategy: ScalingStrategy): Bitmap? {
        val frameTimeMicros = TimeUnit.SECONDS.toMicros(FIRST_SECOND)
        val frame = createThumbnail(src, outWidth, outHeight, frameTimeMicros)
        // Cropping needs both requested sides positive; the crop is centred, as for images.
        if (frame == null || scalingStrategy != ScalingStrategy.CROPPED || outWidth <= 0 || outHeight <= 0) {
            return frame
        }
        // The offset (frame.width - crop.width) / 2 centres the region. For example, a 1920x1080
        // frame cropped to ratio 1 gives 1080x1080 starting at x = 420. max(1, …) keeps each side
        // at least one pixel, since createBitmap rejects zero sizes.
        val crop = thumbnailSizeCalculator.calcCroppedSize(frame.width, frame.height, outWidth.toFloat() / outHeight)
        return Bitmap.createBitmap(frame, (frame.width - crop.width) / 2, (frame.height - crop.height) / 2,
            max(1, crop.width), max(1, crop.height))
    }

    private fun createThumbnail(file: File, outWidth: Int, outHeight: Int, frameTimeMicros: Long): Bitmap? {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        return try {
            mediaMetadataRetriever.setDataSource(file.absolutePath)
            // A null frame is turned into an exception so it follows the same catch path as a
            // decode error and ends as null.
            createThumbnail(mediaMetadataRetriever, outWidth, outHeight, frameTimeMicros)
                ?: throw IllegalArgumentException("Required value was null.")
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        } finally {
            mediaMetadataRetriever.release()
        }
    }

    private fun createThumbnail(
        retriever: MediaMetadataRetriever,
        outWidth: Int,
        outHeight: Int,
        frameTimeMicros: Long
    ): Bitmap? {
        // Missing rotation metadata counts as 0. A non-numeric value makes toInt throw, which the
        // caller's catch turns into null.
        val orientation =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt() ?: 0
        // For 90 or 270 degrees the stored sides are swapped so size checks use display
        // orientation; a 1920x1080 stream rotated 90 is treated as 1080x1920. A missing side
        // becomes -1.
        val srcWidth = if (orientation == 90 || orientation == 270) {
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: -1
        } else {
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: -1
        }
        val srcHeight = if (orientation == 90 || orientation == 270) {
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: -1
        } else {
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: -1
        }
        // A side of -1 never passes the size check, so such videos get the unscaled frame.
        val shouldDownScale = needToDownScale(srcWidth, srcHeight, outWidth, outHeight)
        return if (shouldDownScale) {
            // For example, a 200x200 target from a 1080x1920 source gives 200x355, which the
            // CROPPED step can trim to 200x200.
            val codecDependentScaledSize = thumbnailSizeCalculator.calcScaledSize(
                outWidth,
                outHeight,
                srcWidth / srcHeight.toFloat()
            )
            getScaledFrameAtTime(
                retriever,
                codecDependentScaledSize.width,
                codecDependentScaledSize.height,
                frameTimeMicros
            )
        } else
            retriever.getFrameAtTime(frameTimeMicros, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
    }

    private fun getScaledFrameAtTime(
        retriever: MediaMetadataRetriever,
        width: Int,
        height: Int,
        frameTimeMicros: Long
    ): Bitmap? {
        // From Oreo MR1 the retriever scales the frame itself. Earlier versions decode the full
        // frame and scale it with filtering.
        return if (SystemVersion.greaterOrEqualToOreoMR1()) {
            retriever.getScaledFrameAtTime(
                frameTimeMicros,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                width,
                height
            )
        } else {
            val src =
                retriever.getFrameAtTime(
                    frameTimeMicros,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                ) ?: throw IllegalArgumentException("Required value was null.")
            Bitmap.createScaledBitmap(src, width, height, true)
        }
    }

    private fun needToDownScale(srcWidth: Int, srcHeight: Int, outWidth: Int, outHeight: Int): Boolean {
        // True only when both target sides are positive and smaller than the source. Equal or
        // larger targets keep the frame as is, so this path never upscales.
        return (outWidth > 0 && outHeight > 0) && (outWidth < srcWidth) && (outHeight < srcHeight)
    }

    private companion object {
        const val FIRST_SECOND = 1L
    }
}
