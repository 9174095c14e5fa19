/*
 * Fixed presets that pair a WebP compression format with a quality value for encoding thumbnails.
 * Each instance picks its format once, from its lossless flag and the running SDK level.
 */
package com.belnonex.evmelix.core.utils.thumbnails

import android.graphics.Bitmap
import android.os.Build

sealed class ThumbnailEncoderOptions(
    lossless: Boolean,
    val quality: Int,
) {
    /**
     * Below R the lossless flag never reaches the format. On those versions only the quality
     * values set the presets apart: 100 for both lossless presets and 99 for LossyMaxQuality.
     */
    val format: Bitmap.CompressFormat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && lossless)
        Bitmap.CompressFormat.WEBP_LOSSLESS
    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !lossless)
        Bitmap.CompressFormat.WEBP_LOSSY
    else
        Bitmap.CompressFormat.WEBP

    class LosslessMaxCompression : ThumbnailEncoderOptions(
        true,
        100
    )

    class LosslessHighCompression : ThumbnailEncoderOptions(
        true,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) 90 else 100
    )

    class LossyMaxQuality : ThumbnailEncoderOptions(
        false,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) 100 else 99
    )

    class LossyHighQuality : ThumbnailEncoderOptions(
        false,
        90
    )
}
