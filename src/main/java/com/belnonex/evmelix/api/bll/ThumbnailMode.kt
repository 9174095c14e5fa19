/*
 * Two modes, each holding its lowercase text form in value.
 */
package com.belnonex.evmelix.api.bll

enum class ThumbnailMode(val value: String) {

    CONTAIN("contain"),

    COVER("cover")
}
