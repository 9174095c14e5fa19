package com.belnonex.evmelix.util

import android.util.Base64

/**
 * Base64 of a string's UTF-8 bytes, on one line without a trailing line break.
 */
object Base64Util {
    @JvmStatic
    fun encodeToString(value: String): String =
            Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
