/*
 * Holds two constants for the database entity layer, a numeric key value and a string prefix.
 */
package com.belnonex.evmelix.db.room.entity

object DatabaseConstants {
    const val AUTO_GENERATE_KEY = 0L
    const val EMBEDDED_IMAGE_INFO_PREFIX = "image_"
}
