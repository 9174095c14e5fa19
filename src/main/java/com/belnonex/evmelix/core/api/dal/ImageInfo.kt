package com.belnonex.evmelix.core.api.dal

import java.io.Serializable

/**
 * Pixel dimensions of an image file; kept with the file, so it is serializable with it.
 */
interface ImageInfo : Serializable {
    val width: Int
    val height: Int
}
