package com.belnonex.evmelix.api.response.normalization

import java.net.URLDecoder

/**
 * Replaces a missing value with zero, false or an empty string; normalizeUrl also decodes a
 * URL-encoded string, and a string that does not decode becomes empty.
 */
class NormalizationStrategyImpl : NormalizationStrategy {
    override fun normalize(value: Int?): Int = value ?: 0

    override fun normalize(value: Double?): Double = value ?: 0.0

    override fun normalize(value: Long?): Long = value ?: 0L

    override fun normalize(value: String?): String = value ?: ""

    override fun normalize(value: Boolean?): Boolean = value ?: false

    override fun normalizeUrl(value: String?): String =
            value?.let { runCatching { URLDecoder.decode(it, "utf-8") }.getOrNull() } ?: ""
}
