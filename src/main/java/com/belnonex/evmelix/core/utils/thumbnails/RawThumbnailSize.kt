package com.belnonex.evmelix.core.utils.thumbnails

/**
 * A thumbnail size given directly in pixels.
 */
data class RawThumbnailSize(override val width: Int, override val height: Int) : ThumbnailSize
