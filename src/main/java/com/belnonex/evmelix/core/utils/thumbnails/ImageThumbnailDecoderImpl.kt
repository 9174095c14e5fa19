/*
 * Decodes images into memory-bounded bitmaps in two passes. A bounds-only decode reads the source
 * size, then a sampled RGB_565 decode reads the pixels, optionally cropped to the requested aspect
 * ratio. A file source is opened twice, while a stream source is read fully into a byte array so
 * the same bytes serve both passes. ThumbnailSizeCalculator supplies the crop size and, when no
 * size is requested, the maximum size. An IOException is printed and yields null.
 */
package com.belnonex.evmelix.core.utils.thumbnails

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.max
import kotlin.math.min

/**
 * A not OOM-prone implementation of BitmapFactory
 */
@Suppress("TooManyFunctions")
class ImageThumbnailDecoderImpl(
    private val thumbnailSizeCalculator: ThumbnailSizeCalculator
) : ImageThumbnailDecoder {

    /**
     * UNDEFINED_DIMEN is -1, so neither requested size is positive. initOptions then falls back to
     * calcMaxSize, and initDecodeRegion keeps the whole image.
     */
    override fun decodeImage(src: File): Bitmap? {
        return decodeImage(src, UNDEFINED_DIMEN, UNDEFINED_DIMEN, ScalingStrategy.DEFAULT)
    }

    override fun decodeImage(src: InputStream): Bitmap? {
        return decodeImage(src, UNDEFINED_DIMEN, UNDEFINED_DIMEN, ScalingStrategy.DEFAULT)
    }

    override fun decodeImage(
        src: File,
        outWidth: Int,
        outHeight: Int,
        scalingStrategy: ScalingStrategy
    ): Bitmap? {
        // The first pass reads only the header for outWidth and outHeight, and the second pass
        // reopens the file from its start.
        return try {
            val options = getBitmapOptionsWithImageSize {
                BitmapFactory.decodeFile(src.path, it)
            }

            FileInputStream(src).buffered()
                .use { imageInputStream ->
                    decodeImage(
                        imageInputStream,
                        options.outWidth,
                        options.outHeight,
                        outWidth,
                        outHeight,
                        scalingStrategy
                    )
                }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    override fun decodeImage(
        src: InputStream,
        outWidth: Int,
        outHeight: Int,
        scalingStrategy: ScalingStrategy
    ): Bitmap? {
        return try {
            // A stream cannot in general be rewound, so it is buffered whole. This method does not
            // close src.
            val bytes: ByteArray = src.readBytes()
            val options = getBitmapOptionsWithImageSize {
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size, it)
            }

            ByteArrayInputStream(bytes).buffered()
                .use { imageInputStream ->
                    decodeImage(
                        imageInputStream,
                        options.outWidth,
                        options.outHeight,
                        outWidth,
                        outHeight,
                        scalingStrategy
                    )
                }

        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    @Suppress("LongParameterList")
    private fun decodeImage(
        src: InputStream,
        width: Int,
        height: Int,
        reqWidth: Int,
        reqHeight: Int,
        strategy: ScalingStrategy
    ): Bitmap? {
        // The sample size shrinks the decoded bitmap by a power of two, while the region stays in
        // source pixel coordinates.
        val options = initOptions(width, height, reqWidth, reqHeight)
        val region = initDecodeRegion(width, height, reqWidth, reqHeight, strategy)

        val bitmap = BitmapFactory.decodeStream(
            src,
            null,
            options
        ) ?: return null
        // A region that covers the whole image is returned as decoded; a smaller one is cut out
        // of the sampled bitmap, so every format BitmapFactory reads can be cropped.
        if (region == Rect(0, 0, width, height)) {
            return bitmap
        }
        // The scale maps source coordinates onto the sampled bitmap. For example, a 4000x3000
        // source sampled by 4 decodes to 1000x750, giving a scale of 0.25, so a region left of 500
        // becomes 125.
        val scaleX = bitmap.width.toFloat() / width
        val scaleY = bitmap.height.toFloat() / height
        val left = (region.left * scaleX).toInt()
        val top = (region.top * scaleY).toInt()
        // Each size is capped at the space remaining in the bitmap and raised to at least 1, so
        // rounding cannot push createBitmap past its bounds or to zero.
        val cropped = Bitmap.createBitmap(
            bitmap,
            left,
            top,
            max(1, min(bitmap.width - left, (region.width() * scaleX).toInt())),
            max(1, min(bitmap.height - top, (region.height() * scaleY).toInt()))
        )
        // createBitmap can hand back the same instance, so the source is recycled only when a new
        // bitmap was made.
        if (cropped !== bitmap) {
            bitmap.recycle()
        }
        return cropped
    }

    /**
     * With inJustDecodeBounds set, the decode fills only outWidth and outHeight, and the lambda's
     * returned bitmap is ignored.
     */
    private fun getBitmapOptionsWithImageSize(decode: (BitmapFactory.Options) -> Bitmap?): BitmapFactory.Options {
        return BitmapFactory.Options().also {
            it.inJustDecodeBounds = true
            decode(it)
        }
    }

    @Suppress("LongParameterList")
    private fun initDecodeRegion(
        width: Int,
        height: Int,
        reqWidth: Int,
        reqHeight: Int,
        strategy: ScalingStrategy
    ): Rect {
        // Cropping applies only with CROPPED and both requested sizes positive. Otherwise the
        // full-image region makes the caller return the sampled bitmap uncropped.
        return if (strategy == ScalingStrategy.CROPPED && reqWidth > 0 && reqHeight > 0) {
            val crop = thumbnailSizeCalculator.calcCroppedSize(
                width,
                height,
                reqWidth.toFloat() / reqHeight
            )
            // The crop is centred. For example, if calcCroppedSize returns 3000x3000 for a
            // 4000x3000 image, startX is 500, startY is 0 and the region is (500, 0, 3500, 3000).
            val startX = max(0, (width - crop.width) / 2)
            val startY = max(0, (height - crop.height) / 2)
            Rect(
                startX,
                startY,
                min(width, crop.width) + startX,
                min(height, crop.height) + startY
            )
        } else {
            Rect(0, 0, width, height)
        }
    }

    private fun initOptions(
        width: Int,
        height: Int,
        reqWidth: Int,
        reqHeight: Int
    ): BitmapFactory.Options {
        return BitmapFactory.Options().apply {
            // RGB_565 stores two bytes per pixel and has no alpha channel, half the memory of
            // ARGB_8888.
            inPreferredConfig = Bitmap.Config.RGB_565
            inJustDecodeBounds = false

            // Calculate sample size
            inSampleSize = if (reqWidth > 0 || reqHeight > 0) {
                // Decode a resized bitmap with the specified size as a maximum
                calcSampleSize(width, height, reqWidth, reqHeight)
            } else {
                // Decode only a resized version of the bitmap
                val maxSize = thumbnailSizeCalculator.calcMaxSize(width, height)
                // The same power-of-two search is used here, with the calculator's size standing
                // in for a request.
                calcSampleSize(width, height, maxSize.width, maxSize.height)
            }
        }
    }

    private fun calcSampleSize(
        width: Int,
        height: Int,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        var inSampleSize = 1

        // A source already within the request keeps a sample size of 1. A requested side of -1
        // never stops the loop, because any non-negative half passes that check, so only the
        // positive side limits the sample size.
        if (height > reqHeight || width > reqWidth) {

            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight
                && halfWidth / inSampleSize >= reqWidth
            ) {
                // For example, with 4000x3000 and a 500x500 request, the halves are 2000x1500. The
                // sample size goes 1 to 2 to 4 and stops there, because 1500/4 is 375, so the
                // bitmap decodes at 1000x750.
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }
}
