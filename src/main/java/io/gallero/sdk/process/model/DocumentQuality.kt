/*
 * Quality levels are ordered from NO_DOCUMENT up to EXCELLENT, and each one converts to and from
 * its constant name as a JSON string.
 */
package io.gallero.sdk.process.model

enum class DocumentQuality {
    NO_DOCUMENT, VERY_POOR, POOR, REASONABLE, GOOD, EXCELLENT;

    fun toJson(): String = name

    companion object {
        /**
         * valueOf needs the exact, case-sensitive name and throws IllegalArgumentException
         * otherwise, so parse(toJson()) returns the same constant.
         */
        fun parse(json: String): DocumentQuality = valueOf(json)

        @Suppress("unused") @JvmStatic fun fromJson(s: String): DocumentQuality = parse(s)
    }
}
