/*
 * Computes thumbnail dimensions against a pixel budget read once from the screen and capped at a
 * fixed constant. It can shrink a source to that budget, size a given aspect ratio to fill the
 * budget, find a centred-crop size for a target ratio, or find a cover size that reaches a target
 * on both sides.
 */
package com.belnonex.evmelix.core.utils.thumbnails

import android.content.res.Resources
import kotlin.math.pow

class ThumbnailSizeCalculatorImpl : ThumbnailSizeCalculator {

    // Screen pixel count, capped at COMMON_THUMBNAIL_PIXEL_COUNT_RESTRICTION;
    // the cap is also used when the screen size is unknown
    private val maxThumbnailPixelCount = Resources.getSystem()
        .displayMetrics
        .run { widthPixels * heightPixels }
        .let { value ->
            if (value == 0 || value >= COMMON_THUMBNAIL_PIXEL_COUNT_RESTRICTION) {
                COMMON_THUMBNAIL_PIXEL_COUNT_RESTRICTION
            } else {
                value
            }
        }

    override fun calcMaxSize(srcAspectRatio: Float): ThumbnailSize {
        // Solves x*y = budget with x/y = ratio, so x = sqrt(budget*ratio). For example, a budget
        // of 2_097_152 and a ratio of 2 give x = 2048 and y = 1024.
        val x = (maxThumbnailPixelCount * srcAspectRatio).pow(0.5f).toInt()
        val y = (x / srcAspectRatio).toInt()
        return RawThumbnailSize(x, y)
    }

    override fun calcMaxSize(srcWidth: Int, srcHeight: Int): ThumbnailSize {
        val sourcePixelCount = srcWidth * srcHeight
        return if (sourcePixelCount > maxThumbnailPixelCount) {
            // The factor (source/budget)^-0.5 shrinks both sides equally so the area lands on the
            // budget. For example, 4096x2048 is four times 2_097_152, so the factor is 0.5 and the
            // result is 2048x1024.
            val coefficient = (sourcePixelCount / maxThumbnailPixelCount.toFloat()).pow(-0.5f)
            RawThumbnailSize((coefficient * srcWidth).toInt(), (coefficient * srcHeight).toInt())
        } else {
            RawThumbnailSize(srcWidth, srcHeight)
        }
    }

    override fun calcCroppedSize(srcWidth: Int, srcHeight: Int, outAspectRatio: Float): ThumbnailSize {
        val sourceAspectRatio = srcWidth.toFloat() / srcHeight

        // A source narrower than the target keeps its full width and trims its height; otherwise
        // it keeps its full height and trims its width. For example, 1000x1000 cropped to ratio 2
        // gives 1000x500.
        return if (sourceAspectRatio < outAspectRatio) {
            RawThumbnailSize(srcWidth, (srcWidth / outAspectRatio).toInt())
        } else {
            RawThumbnailSize((srcHeight * outAspectRatio).toInt(), srcHeight)
        }
    }

    override fun calcScaledSize(outWidth: Int, outHeight: Int, srcAspectRatio: Float): ThumbnailSize {
        val targetAspectRatio = outWidth.toFloat() / outHeight

        // The result keeps the source ratio, with each side at least as large as the target. For
        // example, a 200x100 target with source ratio 1 gives 200x200.
        return if (srcAspectRatio < targetAspectRatio) {
            RawThumbnailSize(outWidth, (outWidth / srcAspectRatio).toInt())
        } else {
            RawThumbnailSize((outHeight * srcAspectRatio).toInt(), outHeight)
        }
    }

    companion object {
        const val COMMON_THUMBNAIL_PIXEL_COUNT_RESTRICTION = 2_097_152
    }
}
