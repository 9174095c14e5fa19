package com.belnonex.evmelix.core.utils.thumbnails

/**
 * Width and height of a thumbnail in pixels.
 */
interface ThumbnailSize {
    val width: Int
    val height: Int
}
