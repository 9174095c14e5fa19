/*
 * Data class holding nullable width and height integers for an image.
 */
package com.belnonex.evmelix.api.response.entity

data class ImageInfoResponse(
        val width: Int?,
        val height: Int?
)
