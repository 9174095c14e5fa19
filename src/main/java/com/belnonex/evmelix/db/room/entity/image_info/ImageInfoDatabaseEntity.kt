/*
 * Holds a width and height pair that serves as both ImageSize and ImageInfo; each secondary
 * constructor copies just those two values from either source type.
 */
package com.belnonex.evmelix.db.room.entity.image_info

import app.model.ImageSize
import com.belnonex.evmelix.core.api.dal.ImageInfo

data class ImageInfoDatabaseEntity (
        override val width: Int,
        override val height: Int
) : ImageSize, ImageInfo {

    constructor(imageInfo: ImageSize) : this(imageInfo.width, imageInfo.height)

    /** The same copy from the api layer's ImageInfo. */
    constructor(imageInfo: ImageInfo) : this(imageInfo.width, imageInfo.height)
}
