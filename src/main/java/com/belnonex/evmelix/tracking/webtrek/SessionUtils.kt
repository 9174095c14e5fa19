/*
 * Formats byte counts as whole decimal megabytes.
 */
package com.belnonex.evmelix.tracking.webtrek

import kotlin.math.roundToInt

class SessionUtils {

    private val BYTES_IN_MEGABYTE = 1_000_000F

    fun formatSize(size: Long): String {
        // Example: 2,500,000 bytes becomes 2.5, which roundToInt turns into "3".
        return (size / BYTES_IN_MEGABYTE).roundToInt().toString()
    }

}
