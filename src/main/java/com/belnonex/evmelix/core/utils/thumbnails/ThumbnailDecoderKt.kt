package com.belnonex.evmelix.core.utils.thumbnails

/**
 * Indicates dimension is not set and must be calculated automatically.
 */
const val UNDEFINED_DIMEN = -1
