package com.belnonex.evmelix.api.response.normalization

/**
 * Turns nullable response values into non-null ones, so callers never see null.
 */
interface NormalizationStrategy {
    fun normalize(value: Int?): Int
    fun normalize(value: Double?): Double
    fun normalize(value: Long?): Long
    fun normalize(value: String?): String
    fun normalize(value: Boolean?): Boolean
    fun normalizeUrl(value: String?): String
}
