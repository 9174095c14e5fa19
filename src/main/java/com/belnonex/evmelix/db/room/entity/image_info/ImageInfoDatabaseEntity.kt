package com.belnonex.evmelix.db.room.entity.image_info

import app.model.ImageSize

data class ImageInfoDatabaseEntity (
        override val width: Int,
        override val height: Int
) : ImageSize {

    /**
     * Copies width and height from any ImageSize into this storable form, so data classes compare
     * by size only.
     */
    constructor(imageInfo: ImageSize) : this(imageInfo.width, imageInfo.height)
}
